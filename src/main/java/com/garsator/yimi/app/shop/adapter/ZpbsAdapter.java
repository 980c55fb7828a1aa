/*
 * Turns a list of RetailBean orders into rows showing order id, state text, total, discount, goods
 * and free gifts, without buyer contact or delivery time. The state text from Order2String chooses
 * the action: "待发货" rows get a button that opens the order for picking, and "待收货" rows with status
 * "4" get a scan button. Any other state hides the action area. Tapping the row opens the detail
 * view, and postRequest sends JSON wrapped with the current user's credentials.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.RetailBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.b.util.Order2String;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

public class ZpbsAdapter extends BaseViewHolderAdapter {
    private final String orderType;
    /**
     * Replaced on every bind, so it refers only to the last bound row's goods adapter.
     */
    private OrderGoodsAdapter2 goodsAdapter;
    private PresentGoodAdapter presentAdapter;

    public ZpbsAdapter(Context context, String orderType) {
        super(context);
        this.orderType = orderType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public void bindItem(MyViewHolder holder, final int position) {
        final RetailBean item = (RetailBean) getItem(position);

        holder.tvOrderId.setText("订单编号:" + item.getOrderCode());
        // The branches below compare this text with fixed strings, so they rely on Order2String
        // returning exactly those values.
        String orderState = Order2String.toOrderString(item.getOrderStatus(), item.getPayMethod(), "-1");
        holder.tvOrderState.setText(orderState);

        holder.tvTotal.setText("总价：¥" + StringUtils.formatMoney(item.getTotalMoney()));

        // Always cleared, so this row never shows a service fee whatever the item holds.
        holder.tvService.setText("");

        holder.tvDiscount.setText("优惠金额：¥" + StringUtils.formatMoney(item.getDiscountMoney()));

        // Each branch sets rlDo visibility, so recycled rows never keep a previous row's action.
        if ("待发货".equals(orderState)) {
            holder.rlDo.setVisibility(View.VISIBLE);
            holder.tvDo.setText("配货");
            // The listener receives this row's item, so the opened order is the one shown when the
            // button was bound.
            holder.tvDo.setOnClickListener(new ZpbsOpenDetailListener(this, item));
        } else if ("待收货".equals(orderState)) {
            // Only raw status "4" gets the scan action; other statuses that map to "待收货" hide the
            // action area.
            if ("4".equals(item.getOrderStatus())) {
                holder.rlDo.setVisibility(View.VISIBLE);
                holder.tvDo.setText("扫码签收");
                holder.tvDo.setOnClickListener(new ZpbsScanListener(this));
            } else {
                holder.rlDo.setVisibility(View.GONE);

            }
        } else {
            holder.rlDo.setVisibility(View.GONE);
        }

        goodsAdapter = new OrderGoodsAdapter2(context, item.getGoodsList());
        holder.lvGoods.setAdapter(goodsAdapter);
        holder.lvGoods.setClickable(false);
        holder.lvGoods.setPressed(false);
        // Disabling the nested list stops its own item taps, so touches on the goods do not act
        // independently of the row.
        holder.lvGoods.setEnabled(false);

        // 赠品
        if (item.getPresentGoods() != null) {
            presentAdapter = new PresentGoodAdapter(context, item.getPresentGoods());
            holder.lvPresent.setAdapter(presentAdapter);
            holder.lvPresent.setClickable(false);
            holder.lvPresent.setPressed(false);
            holder.lvPresent.setEnabled(false);
        } else {
            // Clearing the adapter keeps a recycled row from showing the previous order's gifts.
            holder.lvPresent.setAdapter(null);
        }

        // 查看详情
        holder.getItemView().setOnClickListener(new ZpbsViewDetailListener(this, item));
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // Inflates zpbs_item with attachToRoot false, so the parent is used only to resolve layout
        // params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.zpbs_item, parent, false);
        MyViewHolder holder = new MyViewHolder(contentView);
        return holder;
    }

    /**
     * Adds the user's token, id and type to the body and sends it without cache; the tag is the
     * runtime class name.
     */
    protected void postRequest(String url, JsonObject json, HttpCallback callback) {
        RequestManager mgr = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        mgr.requestWithoutCache(context, url, mgr.buildRequestJson(json, userInfo.getToken(),
                userInfo.getUserid(), userInfo.getUserType()), callback, getClass().getName());
    }

    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_orderId)
        TextView tvOrderId;
        @Bind(R.id.tv_orderState)
        TextView tvOrderState;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_service)
        TextView tvService;
        @Bind(R.id.tv_do)
        TextView tvDo;
        @Bind(R.id.lv_goods)
        WrapHeightListView lvGoods;
        @Bind(R.id.lv_present)
        WrapHeightListView lvPresent;
        @Bind(R.id.rl_do)
        RelativeLayout rlDo;

        public MyViewHolder(View contentView) {
            super(contentView);
        }
    }
}
