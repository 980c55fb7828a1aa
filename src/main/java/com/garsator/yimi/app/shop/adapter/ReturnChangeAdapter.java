/*
 * Turns after-sale return or exchange requests into list rows and sends network requests for the
 * screen. The type string fixed at construction picks exchange presentation ("2") or return
 * presentation (anything else). Each bean's state, orderStatus, isEffective and isMediateOrder
 * then decide the status text and which action buttons show. onCreateViewHolder inflates a row,
 * onBindViewHolder passes it to bindItem, and bindItem fills it and attaches listeners that
 * receive this adapter and the bean. postRequest adds the current user's token, id and type to a
 * JSON request before sending it.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ReturnChangeBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.shop.view.orderview.AfterSaleOrderFreeView;

public class ReturnChangeAdapter extends BaseViewHolderAdapter {
    /**
     * Any value other than "2", null included, falls into the return branches of every type check
     * below.
     */
    String type;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a MyViewHolder.
        bindItem((ReturnChangeAdapter.MyViewHolder) holder, position);
    }

    public ReturnChangeAdapter(Context context, String type) {
        super(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.type = type;
    }

    /**
     * Visibilities are set on each bind because holders are reused between positions. The blocks
     * run in a fixed order: texts by type, status and buttons by state, listeners, the mediation
     * button, the button bar, then gifts.
     */
    public void bindItem(ReturnChangeAdapter.MyViewHolder holder, final int position) {
        ReturnChangeBean bean = (ReturnChangeBean) getItem(position);
        holder.tvApplyTime.setText("申请时间：" + bean.getApplyTime());
        holder.tvServiceId.setText(bean.getCustomerServiceId());
        holder.tvOrderId.setText(bean.getOrderCode());
        holder.tvGoodName.setText(bean.getGoodsName());
        holder.tvGoodNum.setText("x" + bean.getBuyNum());
        holder.tvDetailedGoodName.setText(bean.getGoodsName());
        holder.tvDetailedGoodNum.setText("x" + bean.getBuyNum());
        // Only one status view shows, tvChangeState for exchanges and tvState for returns, so
        // later branches often set both texts and the visible one wins.
        if ("2".equals(type)) {
            holder.tvDetailed.setText("换货明细");
            holder.tvChangeState.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.tvDetailed.setText("退货明细");
            holder.tvChangeState.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
        }
        // In state "1" the visible button offers cancelling: tvChange for exchanges and tvReturn
        // for returns. States "2", "3", "5" and "6" hide both buttons.
        if ("1".equals(bean.getState())) {
            holder.tvState.setText("状态：审核中");
            holder.tvChangeState.setText("状态：审核中");
            if ("2".equals(type)) {
                holder.tvChange.setVisibility(View.VISIBLE);
                holder.tvChange.setText("取消换货");
                holder.tvReturn.setVisibility(View.GONE);
            } else {
                holder.tvChange.setVisibility(View.GONE);
                holder.tvReturn.setVisibility(View.VISIBLE);
                holder.tvReturn.setText("取消退货");
            }
        } else if ("2".equals(bean.getState())) {
            holder.tvChange.setVisibility(View.GONE);
            holder.tvReturn.setVisibility(View.GONE);
            if ("2".equals(type)) {
                holder.tvState.setText("状态：等待供应商发货");
                holder.tvChangeState.setText("状态：等待供应商发货");
            } else {
                holder.tvState.setText("状态：同意");
            }
        } else if ("3".equals(bean.getState())) {
            holder.tvState.setText("状态：不同意");
            holder.tvChangeState.setText("状态：不同意");
            holder.tvChange.setVisibility(View.GONE);
            holder.tvReturn.setVisibility(View.GONE);
        } else if ("4".equals(bean.getState())) {
            holder.tvState.setText("状态：取消");
            holder.tvChangeState.setText("状态：取消");
            if ("2".equals(type)) {
                holder.tvChange.setVisibility(View.VISIBLE);
                holder.tvChange.setText("换货");
                holder.tvReturn.setVisibility(View.GONE);
            } else {
                holder.tvChange.setVisibility(View.GONE);
                holder.tvReturn.setVisibility(View.VISIBLE);
                holder.tvReturn.setText("退货");
            }
        } else if ("5".equals(bean.getState())) {
            holder.tvState.setText("状态：确认退货");
            holder.tvChange.setVisibility(View.GONE);
            holder.tvReturn.setVisibility(View.GONE);
        } else if ("6".equals(bean.getState())) {
            holder.tvState.setText("状态：退款成功");
            holder.tvChange.setVisibility(View.GONE);
            holder.tvReturn.setVisibility(View.GONE);
        } else if ("7".equals(bean.getState())) {
            if ("2".equals(type)) {
                // Exchange rows in state "7" are refined by orderStatus. Only "1" or "4" with
                // isEffective "0" shows both buttons at once. For example, orderStatus "4" with
                // isEffective "1" gets the same review text as state "1" but no buttons. An
                // unmatched orderStatus gets the default label with both hidden.
                if ("1".equals(bean.getOrderStatus()) || "4".equals(bean.getOrderStatus())) {
                    if ("0".equals(bean.getIsEffective())) {
                        holder.tvChange.setVisibility(View.VISIBLE);
                        holder.tvChange.setText("换货");
                        holder.tvReturn.setVisibility(View.VISIBLE);
                        holder.tvReturn.setText("退货");
                        holder.tvState.setText("状态：供应商已发货，请等待收货");
                        holder.tvChangeState.setText("状态：供应商已发货，请等待收货");
                    } else {
                        holder.tvChange.setVisibility(View.GONE);
                        holder.tvReturn.setVisibility(View.GONE);
                        holder.tvState.setText("状态：审核中");
                        holder.tvChangeState.setText("状态：审核中");
                    }
                } else if ("21".equals(bean.getOrderStatus()) || "51".equals(bean.getOrderStatus())) {
                    holder.tvState.setText("状态：已收货");
                    holder.tvChangeState.setText("状态：已收货");
                    holder.tvChange.setVisibility(View.GONE);
                    holder.tvReturn.setVisibility(View.GONE);
                } else if ("2".equals(bean.getOrderStatus()) || "5".equals(bean.getOrderStatus())) {
                    holder.tvState.setText("状态：已签收");
                    holder.tvChangeState.setText("状态：已签收");
                    holder.tvChange.setVisibility(View.GONE);
                    holder.tvReturn.setVisibility(View.GONE);
                } else if ("13".equals(bean.getOrderStatus())) { // 关闭
                    holder.tvState.setText("状态：关闭");
                    holder.tvChangeState.setText("状态：关闭");
                    holder.tvChange.setVisibility(View.GONE);
                    holder.tvReturn.setVisibility(View.GONE);
                } else {
                    holder.tvState.setText("状态：供应商同意换货，请等待处理");
                    holder.tvChangeState.setText("状态：供应商同意换货，请等待处理");
                    holder.tvChange.setVisibility(View.GONE);
                    holder.tvReturn.setVisibility(View.GONE);
                }
            } else {
                holder.tvChange.setVisibility(View.GONE);
                holder.tvReturn.setVisibility(View.GONE);
            }
        }
        // Listeners are recreated on each bind so they carry this position's bean, not one from
        // the holder's earlier use. tvDo gets its listener even while hidden.
        holder.tvDo.setOnClickListener(new ApplyMediateClickListener(this, bean));
        holder.tvReturn.setOnClickListener(new ReturnChangeClickListener(this, holder, bean));
        holder.tvChange.setOnClickListener(new ReturnChangeClickListener2(this, holder, bean));
        if ("1".equals(bean.getState())) {
            holder.tvDo.setVisibility(View.GONE);
        } else if ("2".equals(bean.getState())) {
            holder.tvDo.setVisibility(View.GONE);
        } else if ("3".equals(bean.getState())) {
            // The mediation button shows only for state "3" with isMediateOrder not "0". A null
            // isMediateOrder fails the equals check and so shows it.
            if ("0".equals(bean.getIsMediateOrder())) {
                holder.tvDo.setVisibility(View.GONE);
            } else {
                holder.tvDo.setVisibility(View.VISIBLE);
                holder.tvDo.setText("申请调解");
            }
        } else {
            holder.tvDo.setVisibility(View.GONE);
        }
        // This reads visibilities set above, so it must stay after them. For example, type "2",
        // state "3" and isMediateOrder "0" leave tvDo and tvChange GONE, which hides the bar.
        // Return lists always keep the bar visible.
        if ("2".equals(type)) {
            if (holder.tvDo.getVisibility() == View.VISIBLE || holder.tvChange.getVisibility() == View.VISIBLE) {
                holder.tvBtns.setVisibility(View.VISIBLE);
            } else {
                holder.tvBtns.setVisibility(View.GONE);
            }
        } else {
            holder.tvBtns.setVisibility(View.VISIBLE);
        }
        // A null or empty gift list hides the section. Otherwise the panel is emptied before
        // setChildViews, so it starts without children from the row this holder showed before.
        if (bean.getGiftList() != null && bean.getGiftList().size() != 0) {
            holder.freeLayout.setVisibility(View.VISIBLE);
            holder.freePanel.removeAllViews();
            holder.freePanel.setChildViews(bean.getGiftList());
        } else {
            holder.freeLayout.setVisibility(View.GONE);
        }

        holder.getItemView().setOnClickListener(new ReturnChangeDetailClickListener(this, bean));


    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // With attachToRoot false, the root takes layout params from parent without being added to
        // it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.return_change_item, parent, false);
        ReturnChangeAdapter.MyViewHolder holder = new ReturnChangeAdapter.MyViewHolder(itemView);

        return holder;
    }

    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_detailed)
        TextView tvDetailed; // 退货 、换货明细
        @Bind(R.id.tv_serviceId)
        TextView tvServiceId;
        @Bind(R.id.tv_orderId)
        TextView tvOrderId;
        @Bind(R.id.tv_goodName)
        TextView tvGoodName;
        @Bind(R.id.tv_goodNum)
        TextView tvGoodNum;
        @Bind(R.id.tv_detailed_goodName)
        TextView tvDetailedGoodName;
        @Bind(R.id.tv_detailed_goodNum)
        TextView tvDetailedGoodNum;
        @Bind(R.id.tv_state)
        TextView tvState; // 状态 审核中、已同意、已 拒绝
        @Bind(R.id.tv_change_state)
        TextView tvChangeState;
        @Bind(R.id.tv_do)
        TextView tvDo; // 第三种状态时候
        @Bind(R.id.tv_applyTime)
        TextView tvApplyTime;
        @Bind(R.id.tv_change)
        TextView tvChange;
        @Bind(R.id.tv_return)
        TextView tvReturn;
        @Bind(R.id.tv_btns)
        LinearLayout tvBtns;

        @Bind(R.id.free_layout)
        RelativeLayout freeLayout;
        @Bind(R.id.free_panel)
        AfterSaleOrderFreeView freePanel;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    LocalBroadcastManager localBroadcastManager;


    // ///////////////////////////////////////////////////////网络交互////////////////////////////////////////////////////////
    protected void postRequest(String url, JsonObject requestJson, HttpCallback callback) {
        // The instances are fetched on every call, so the token and user fields are whatever
        // UserInfo holds at send time.
        RequestManager conn = RequestManager.getInstance();
        UserInfo user = UserInfo.getInstance();
        String params = conn.buildRequestJson(requestJson, user.getToken(), user.getUserid(), user.getUserType());
        // The runtime class name is passed last, so a subclass sends its own name rather than
        // ReturnChangeAdapter.
        conn.requestWithoutCache(context, url, params, callback, getClass().getName());
    }
}
