/*
 * Shows followed goods as rows with image and name. When an item's isUp is 0, the name is greyed
 * and the iv_isUp image is shown. onCreateViewHolder saves the name view's starting colours so
 * that onBindViewHolder can restore them for other values. Each row gets click and long-click
 * listeners built from this adapter and the item. request posts a JSON body carrying the current
 * user's token, id and type through RequestManager without cache.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;

/**
 * 关注商品的Adapter
 */
public class GoodFavariteAdapter extends BaseViewHolderAdapter<GoodsBean, GoodFavariteAdapter.MyViewHolder> {

    LocalBroadcastManager broadcastManager;

    public GoodFavariteAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        GoodsBean item = getItem(position);

        broadcastManager = LocalBroadcastManager.getInstance(context);

        // isUp 0 greys the name and shows iv_isUp. Any other value hides it and restores the saved
        // colours, so a reused row that was greyed does not stay grey.
        if (item.getIsUp() == 0) {
            holder.iv_isUp.setVisibility(View.VISIBLE);
            holder.tvGoodName.setTextColor(context.getResources().getColor(R.color.text_gray_light));
        } else {
            holder.iv_isUp.setVisibility(View.GONE);
            holder.tvGoodName.setTextColor(holder.defaultNameColors);
        }

        holder.tvGoodName.setText(item.getName());
        ImageLoaderManager.getManager().displayRounded(item.getImageUrl(), holder.ivImage, 0, 0, R.drawable.default_goods);
        // Both listeners are replaced on every bind, so a reused row acts on the item it now
        // shows.
        holder.getItemView().setOnClickListener(new GoodsClickListener(this, item));
        holder.getItemView().setOnLongClickListener(new GoodsLongClickListener(this, item));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_favarite_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The colours are captured from the freshly inflated row before any bind changes them. The
        // restore branch in onBindViewHolder depends on this.
        viewHolder.defaultNameColors = viewHolder.tvGoodName.getTextColors();
        return viewHolder;
    }

    /**
     * Builds the body from params plus the UserInfo singleton's token, user id and user type, then
     * sends it uncached to the callback. The last argument is getClass().getName(), so a subclass
     * passes its own class name.
     */
    protected void request(String requestURL, JsonObject params, HttpCallback requestCallBack) {
        RequestManager helper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String body = helper.buildRequestJson(params, userInfo.getToken(),
                userInfo.getUserid(), userInfo.getUserType());
        helper.requestWithoutCache(context, requestURL, body, requestCallBack, getClass().getName());
    }


    protected static class MyViewHolder extends BaseViewHolder {
        /**
         * 商品图片
         */
        @Bind(R.id.iv_image)
        ImageView ivImage;
        /**
         * 商品名称
         */
        @Bind(R.id.tv_goodName)
        TextView tvGoodName;
        @Bind(R.id.iv_isUp)
        ImageView iv_isUp;
        /**
         * Null until onCreateViewHolder sets it.
         */
        ColorStateList defaultNameColors;

        public MyViewHolder(View view) {
            super(view);
        }


    }
}
