/*
 * Lists complaints from my_complaint_item rows. Each row is filled from a
 * MyComplaintBean.Complaint with its code, content, time and a handled or unhandled label. The
 * adapter callbacks only delegate to the create and bind helpers. A row tap passes the adapter and
 * the complaint to MyComplaintClickListener.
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
import com.garsator.yimi.app.b.bean.MyComplaintBean;

public class MyComplaintAdapter extends BaseViewHolderAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createComplaintHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindComplaintHolder((MyViewHolder) holder, position);
    }

    public MyComplaintAdapter(Context context) {
        super(context);
    }

    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_serviceId)
        TextView tvServiceId;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindComplaintHolder(MyViewHolder holder, int position) {
        // getItem must return a MyComplaintBean.Complaint at this position, or the cast throws.
        final MyComplaintBean.Complaint bean = (MyComplaintBean.Complaint) getItem(position);
        holder.tvServiceId.setText(bean.getCode());
        // Status "0" shows "handled" in common_text_gray_color. Every other value, null included,
        // shows "unhandled" in btn_normal. Each branch sets both colour and text, so neither is
        // left over from an earlier item.
        if ("0".equals(bean.getStatus())) {
            holder.tvState.setTextColor(context.getResources().getColor(R.color.common_text_gray_color));
            holder.tvState.setText("已处理");
        } else {
            holder.tvState.setTextColor(context.getResources().getColor(R.color.btn_normal));
            holder.tvState.setText("未处理");
        }
        holder.tvDetail.setText(bean.getComplaintsContent());
        holder.tvTime.setText(bean.getComplaintsTime());
        holder.getItemView().setOnClickListener(new MyComplaintClickListener(this, bean));
    }

    public MyViewHolder createComplaintHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.my_complaint_item, parent, false);
        return new MyViewHolder(v);
    }
}
