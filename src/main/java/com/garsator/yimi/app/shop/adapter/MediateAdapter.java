/*
 * Shows mediation records in a list by inflating mediate_item rows, filling their text views from
 * a MediateBean, and handing taps to listener objects that receive the adapter and the bean.
 * onCreateViewHolder and onBindViewHolder only delegate to the create and bind helpers. Those
 * helpers assume that the holder is a MyViewHolder and that the item is a MediateBean. The mediate
 * state codes "1" to "3" pick the platform result text, and only code "3" turns tvDo into a
 * complaint action.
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
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.MediateBean;

public class MediateAdapter extends BaseViewHolderAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createMediateHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this class only returns MyViewHolder
        // instances.
        bindMediateHolder((MyViewHolder) holder, position);
    }

    public MediateAdapter(Context context) {
        super(context);
    }

    protected static class MyViewHolder extends BaseViewHolder {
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
        TextView tvState;
        @Bind(R.id.tv_do)
        TextView tvDo;
        @Bind(R.id.tv_applyTime)
        TextView tvApplyTime;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindMediateHolder(MyViewHolder holder, int position) {
        // If the item at this position is not a MediateBean, the cast throws ClassCastException
        // before any view is touched.
        final MediateBean bean = (MediateBean) getItem(position);
        holder.tvApplyTime.setText(("申请时间：" + bean.getApplyTime()));
        holder.tvServiceId.setText(bean.getCustomerServiceId());
        holder.tvOrderId.setText(bean.getOrderId());
        holder.tvGoodName.setText(bean.getGoodsName());
        holder.tvGoodNum.setText("x" + bean.getBuyNum());
        holder.tvDetailedGoodName.setText(bean.getGoodsName());
        holder.tvDetailedGoodNum.setText("x" + bean.getBuyNum());
        // "1" means pending mediation, "2" agreed and "3" rejected. Any other value, including
        // null, leaves tvState with whatever text it already had.
        if ("1".equals(bean.getMediateState())) {
            holder.tvState.setText("平台处理结果：待调解");
        } else if ("2".equals(bean.getMediateState())) {
            holder.tvState.setText("平台处理结果：同意");
        } else if ("3".equals(bean.getMediateState())) {
            holder.tvState.setText("平台处理结果：驳回");
        }
        // The visibility branch uses the same state. For "3" the row offers a complaint action
        // bound to this bean. For any other value tvDo is made INVISIBLE, so it still takes up its
        // space in the row.
        if (!"3".equals(bean.getMediateState())) {
            holder.tvDo.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDo.setVisibility(View.VISIBLE);
            holder.tvDo.setText("投诉");
            holder.tvDo.setOnClickListener(new ComplaintClickListener(this, bean));
        }
        // A new listener is set on each bind and replaces the previous one, so a tap reports the
        // bean currently shown.
        holder.getItemView().setOnClickListener(new MediateDetailClickListener(this, bean));
    }

    public MyViewHolder createMediateHolder(ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // root without adding the row to the parent.
        View v = LayoutInflater.from(context).inflate(R.layout.mediate_item, parent, false);
        return new MyViewHolder(v);
    }
}
