/*
 * Lists the goods of an order. Each row shows the name, specification, price, count and image,
 * plus a non-interactive grid of promotion labels built by GoodsActivityAdapter. Rows reuse
 * recycled views through a holder kept in the tag, and the return panel is hidden on every row.
 * postRequest wraps a JSON body with the user's token, id and type from the UserInfo singleton and
 * sends it through RequestManager without cache.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;

import java.util.List;

public class OrderGoodsAdapter2 extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<GoodsBean> goods;
	/**
	 * Holds only the grid adapter created in the most recent getView call; each row's grid keeps
	 * its own reference.
	 */
	private GoodsActivityAdapter activityAdapter;
    public OrderGoodsAdapter2(Context context, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The fresh holder is kept only when inflating; recycled views supply their own from the
        // tag.
        OrderGoodsHolder holder = new OrderGoodsHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.my_order_goods_item, null);
            holder.goodNameView = (TextView) view.findViewById(R.id.tv_goodName);
            holder.attributeView = (TextView) view.findViewById(R.id.tv_attribute);
            holder.priceView = (TextView) view.findViewById(R.id.tv_goodPrice);
            holder.countView = (TextView) view.findViewById(R.id.tv_count);
            holder.activityGrid = (GridView) view.findViewById(R.id.gv_activity);
            holder.returnLayout = (LinearLayout) view.findViewById(R.id.rl_return);
            holder.buttonOne = (Button) view.findViewById(R.id.button_one);
            holder.buttonTwo = (Button) view.findViewById(R.id.button_two);
            holder.buttonThree = (Button) view.findViewById(R.id.button_three);
            holder.goodImage = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else {
            holder = (OrderGoodsHolder) view.getTag();
        }
        GoodsBean good = goods.get(i);
        holder.goodNameView.setText(good.getName());
        holder.attributeView.setText("规格："+good.getSpecification());
        holder.priceView.setText("¥ "+ StringUtils.formatMoney(good.getMoney()));
		holder.countView.setText("x"+good.getBuyNum());
		// The grid adapter is replaced when the activity list is non-null and cleared otherwise. The presell flag
		// is passed so the grid can add the 预 label.
		if(good.getActivityList()!=null){
			activityAdapter = new GoodsActivityAdapter(context, good.getActivityList(),good.getIsProdPresell());
			holder.activityGrid.setAdapter(activityAdapter);
		} else {
			holder.activityGrid.setAdapter(null);
		}
        //设置grid不响应点击、不能选中
        holder.activityGrid.setClickable(false);
        holder.activityGrid.setPressed(false);
        holder.activityGrid.setEnabled(false);
        // Hidden on every bind, so a reused view does not carry over a visible return panel.
        holder.returnLayout.setVisibility(View.GONE);
        ImageLoaderManager.getManager().displayRounded(good.getImageUrl(), holder.goodImage,0, 0, R.drawable.default_goods);
        return view;
    }

    /**
     * Caches each row's child views so that getView does not look them up again when a view is
     * recycled.
     */
    static class OrderGoodsHolder {
        TextView goodNameView;
        TextView attributeView;
        TextView priceView;
        TextView countView;
        GridView activityGrid;
        LinearLayout returnLayout;
        Button buttonOne;
        Button buttonTwo;
        Button buttonThree;
        Button buttonFour;
        ImageView goodImage;
    }

    /**
     * Builds the request string from the body and the current user's token, user id and user type,
     * then sends it without cache. The last argument is the runtime class name, which is the
     * subclass's name when a subclass calls this method.
     */
    protected void postRequest(String url, JsonObject body, HttpCallback callback) {
        RequestManager manager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String data = manager.buildRequestJson(body, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        manager.requestWithoutCache(context, url, data, callback, this.getClass().getName());
    }
}
