/*
 * Lists messages by inflating message_manage_item rows. Each title and time is coloured by the
 * bean's read flag before their text and a click listener are set. The listener receives the
 * adapter and the MessageBean. The framework callbacks only delegate to createMessageHolder and
 * bindMessageHolder, which expect MyViewHolder holders and MessageBean items.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.MessageBean;

public class MessageManageAdapter extends BaseViewHolderAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createMessageHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindMessageHolder((MyViewHolder) holder, position);
    }

    public MessageManageAdapter(Context context) {
        super(context);
    }

    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindMessageHolder(MyViewHolder holder, int position) {
        final MessageBean bean = (MessageBean) getItem(position);
        // Only the exact string "1" selects the text_default and text_gray pair. Any other value,
        // null included, gets text_gray_light for both views. Both branches set both colours, so a
        // colour from an earlier bind never remains.
        if ("1".equals(bean.getIsRead())) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
        }
        holder.tvTitle.setText(bean.getMessageTitle());
        holder.tvTime.setText(bean.getMessageTime());
        // The listener is replaced on every bind, so it always carries the bean now shown in the
        // row.
        holder.getItemView().setOnClickListener(new MessageDetailClickListener(this, bean));
    }

    public MyViewHolder createMessageHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the row is not
        // added to it here.
        View v = LayoutInflater.from(context).inflate(R.layout.message_manage_item, parent, false);
        return new MyViewHolder(v);
    }
}
