/*
 * Shows shopping-cart goods as rows with image, name, buy count and a badge chosen between an
 * invalid and a sold-out drawable. The caller's list is used as the adapter's items.
 * onCreateViewHolder inflates item_disabled_list into a MyViewHolder, and onBindViewHolder fills
 * it from getItem(position), asking CartHelper for each item's status to pick the badge.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.c.CartHelper;
import com.garsator.yimi.app.widget.view.AutoSplitTextView;

import java.util.List;

public class DisabledGoodsListAdapter extends BaseViewHolderAdapter<ShoppingCartBean.GoodsListBean, DisabledGoodsListAdapter.MyViewHolder> {

    /**
     * Stores the caller's list reference without copying, so later changes to that list appear
     * once the adapter is notified.
     */
    public DisabledGoodsListAdapter(Context context,List<ShoppingCartBean.GoodsListBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ShoppingCartBean.GoodsListBean item = getItem(position);
        holder.tvName.setText(item.getGoodsName());
        // For example, buy number 3 is shown as "x3".
        holder.tvNum.setText("x" + item.getBuyNum());
        ImageLoaderManager.getManager().displayRounded(item.getImageUrl(), holder.ivGoods, 0, 0, R.drawable.default_goods);
        // Status 1 shows the invalid badge. Every other status, including unexpected codes, shows
        // the sold-out badge.
        if (CartHelper.getInstance().getGoodsStatus(item) == 1) {
            holder.ivInvalid.setImageResource(R.drawable.invalid);
        } else {
            holder.ivInvalid.setImageResource(R.drawable.soldout);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_disabled_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Filled by the binder above. The layout's tv_name must be an AutoSplitTextView, or the cast
     * there throws.
     */
    protected static class MyViewHolder  extends BaseViewHolder {
        @Bind(R.id.iv_goods)
        ImageView ivGoods;

        @Bind(R.id.iv_invalid)
        ImageView ivInvalid;

        @Bind(R.id.tv_num)
        TextView tvNum;

        @Bind(R.id.tv_name)
        AutoSplitTextView tvName;

        public MyViewHolder(View view) {
            super(view);
        }

    }
}
