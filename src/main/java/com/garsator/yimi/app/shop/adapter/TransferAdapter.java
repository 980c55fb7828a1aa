/*
 * Turns a list of TransferBean items into rows whose state text, action button and time line
 * depend on the delivery type fixed at construction and on each item's status or pick-up flag.
 * onCreateViewHolder inflates transfer_item into a MyViewHolder, and onBindViewHolder casts it
 * back and hands it to bindItem, which writes every line for the row. The action button gets a
 * click listener built around this adapter: a scan listener for unsigned "ztd" rows, a deliver
 * listener carrying the item for pending "sh" rows. postRequest sends a JSON body wrapped with the
 * current user's token, id and type, and ActionListener is the hook the delivery callback
 * notifies.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.TransferBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;

public class TransferAdapter extends BaseViewHolderAdapter {
    /**
     * Only "sh" and "ztd" are checked; any other value sets the id, consignee and phone lines and
     * hides the address, and leaves state, button and time as the layout or an earlier bind left
     * them.
     */
    private String deliveryType;
    /**
     * Package-private and null until setListener is called; nothing in this class calls it.
     */
    ActionListener listener;

    public ActionListener getListener() {
        return listener;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public TransferAdapter(Context context, String deliveryType) {
        super(context);
        this.deliveryType = deliveryType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        bindItem((MyViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public void bindItem(MyViewHolder holder, int position) {
        // getItem returns an untyped item; anything other than a TransferBean throws
        // ClassCastException here.
        TransferBean item = (TransferBean) getItem(position);

        // Plain string concatenation, so a null getter result shows as the text "null" after the
        // label.
        holder.tvOrderId.setText("订单编号:" + item.getOrderCode());
        holder.tvConsignee.setText("收货人:" + item.getBuyName());
        holder.tvPhone.setText("联系电话:" + item.getPhone());

        // Only "sh" shows the address line. The text itself is written here and in the "ztd"
        // status-"4" branch.
        if ("sh".equals(deliveryType)) {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText("收货地址:" + item.getReceiptAddress());
        } else {
            holder.tvAddress.setVisibility(View.GONE);
        }

        // For "ztd", only status "4" counts as unsigned; every other status, null included, takes
        // the signed branch.
        if ("ztd".equals(deliveryType)) {
            if ("4".equals(item.getOrderStatus())) {
                // 待收货
                holder.tvOrderState.setText("未签收");
                holder.tvDo.setVisibility(View.VISIBLE);
                holder.tvDo.setText("扫码签收");
                holder.tvTime.setVisibility(View.GONE);
                holder.tvAddress.setText("收货地址:" + item.getReceiptAddress());

                // A new listener is set on every bind, replacing the one left by the holder's
                // previous item; the signed branch hides the button but keeps its old listener.
                holder.tvDo.setOnClickListener(new TransferScanListener(this));
            } else {
                holder.tvOrderState.setText("已签收");
                holder.tvDo.setVisibility(View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so the time line appears only when a
                // send time has text.
                if (TextUtils.isEmpty(item.getSendTime())) {
                    holder.tvTime.setVisibility(View.GONE);
                } else {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText("送货时间:" + item.getSendTime());
                }
            }
        }

        if ("sh".equals(deliveryType)) {

            // Pick-up flag "0" means picked up; any other value, including null, shows the pending
            // state and the deliver button.
            if ("0".equals(item.getIsPickUp())) {
                holder.tvOrderState.setText("已提货");
                holder.tvDo.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getSendTime())) {
                    holder.tvTime.setVisibility(View.GONE);
                } else {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    holder.tvTime.setText("送货时间:" + item.getSendTime());
                }
            } else {
                holder.tvOrderState.setText("待提货");
                holder.tvDo.setVisibility(View.VISIBLE);
                holder.tvDo.setText("业务员提货");
                holder.tvTime.setVisibility(View.GONE);

                // The listener receives this row's item, so a tap acts on the order shown, not on
                // whatever the holder shows later.
                holder.tvDo.setOnClickListener(new TransferDeliverListener(this, item));
            }
        }
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the list without adding the view to it here.
        View contentView = LayoutInflater.from(context).inflate(R.layout.transfer_item, parent, false);
        MyViewHolder holder = new MyViewHolder(contentView);
        return holder;
    }

    /**
     * Fields are package-private so the generated binder can assign them by resource id.
     */
    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_orderId)
        TextView tvOrderId;
        @Bind(R.id.tv_orderState)
        TextView tvOrderState;
        @Bind(R.id.tv_consignee)
        TextView tvConsignee;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_do)
        TextView tvDo;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(View contentView) {
            super(contentView);
        }
    }

    /**
     * Wraps the caller's JSON with the current user's token, user id and user type, and sends it
     * without caching; the tag is the runtime class name.
     */
    protected void postRequest(String url, JsonObject json, HttpCallback callback) {
        RequestManager mgr = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        mgr.requestWithoutCache(context, url, mgr.buildRequestJson(json, userInfo.getToken(),
                userInfo.getUserid(), userInfo.getUserType()), callback, getClass().getName());
    }

    /**
     * Told by DeliverResponseCallback once a delivery succeeds.
     */
    public interface ActionListener{
        /**
         * Takes no arguments, so a listener learns only that an action finished, not which order
         * it was.
         */
        public void onAction();
    }
}
