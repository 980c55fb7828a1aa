/*
 * Adapts refund records into list rows that show the service number, order number, formatted
 * refund amount, state label, goods name and quantity. onCreateViewHolder inflates the row layout
 * into a MyViewHolder filled by its generated binder. onBindViewHolder writes the record at the
 * position into it. It then attaches a RefundDetailClickListener, built from this adapter and that
 * record, to the whole row.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.RefundBean;

/**
 * 功能：退款管理的访配器
 */
public class RefundManageAdapter extends BaseViewHolderAdapter<RefundBean, RefundManageAdapter.MyViewHolder> {

    public RefundManageAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the parent with attach set to false applies the root's layout parameters but
        // leaves adding the row to the list itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.refund_manage_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The record is kept so the click listener created at the end can use it.
        final RefundBean refundBean = (RefundBean) getItem(position);
        //退货服务单号
        holder.tvServiceId.setText(refundBean.getDrawbackApplicationId());
        //订单流水号
        holder.tvOrderId.setText(refundBean.getOrderCode());
        //退款金额
        holder.tvRefund.setText("¥"+ StringUtils.formatMoney(refundBean.getDrawbackMoney()));
        //状态
        if ("1".equals(refundBean.getState())) {
            // Only states "1" to "7" set a label; any other state, including null, leaves the view
            // as it was, so a recycled row keeps its earlier label.
            holder.tvRefundState.setText("状态：审核中");
        } else if ("2".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：同意");
        } else if ("3".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：不同意");
        } else if ("4".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：取消");
        } else if ("5".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：确认退货");
        } else if ("6".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：退款成功");
        }else if ("7".equals(refundBean.getState())) {
            holder.tvRefundState.setText("状态：确认换货");
        }
        //商品名称
        holder.tvDetailedGoodName.setText(refundBean.getGoodsName());
        //商品数量
        holder.tvDetailedGoodNum.setText("x" + refundBean.getBuyNum());
        // The listener is replaced on each bind, so a recycled row opens the record it was bound
        // to last.
        holder.getItemView().setOnClickListener(new RefundDetailClickListener(this,refundBean));
    }

    /**
     * Static holder whose six views are assigned by its generated ViewBinder.
     */
    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_serviceId)
        TextView tvServiceId;
        @Bind(R.id.tv_orderId)
        TextView tvOrderId;
        @Bind(R.id.tv_detailed_goodName)
        TextView tvDetailedGoodName;
        @Bind(R.id.tv_detailed_goodNum)
        TextView tvDetailedGoodNum;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.tv_refundState)
        TextView tvRefundState;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
