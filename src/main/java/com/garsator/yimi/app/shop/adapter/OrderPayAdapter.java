/*
 * Feeds a list view with payment rows, one per OrderPayBean, showing order code, owner and amount.
 * getView inflates a row only when no recycled view is given, keeps its three text views in a
 * ViewHolder stored as the view's tag, and rebinds all three texts from the bean at that position
 * on every call.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.OrderPayBean;

import java.util.List;

public class OrderPayAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as passed in, so later changes to the list show once the view asks again. A null list
     * would throw in getCount.
     */
    private List<OrderPayBean> payList;

    static class ViewHolder {
        TextView tvBelong;
        TextView tvOrderCode;
        TextView tvPrice;
    }

    public OrderPayAdapter(Context context, List<OrderPayBean> payList) {
        this.context = context;
        this.payList = payList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.payList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.payList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a view is reused, this fresh holder is replaced by the one in the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_layout_order_pay, null);
            holder.tvOrderCode = (TextView) convertView.findViewById(R.id.tv_orderCode);
            holder.tvBelong = (TextView) convertView.findViewById(R.id.tv_belong);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderPayBean bean = this.payList.get(position);
        holder.tvOrderCode.setText(bean.getOrderCode());
        holder.tvBelong.setText(bean.getOrderBelong());
        // The amount is shown as given with a ¥ prefix, for example 12.50 becomes ¥12.50.
        holder.tvPrice.setText("¥" + bean.getOrderPayPri());
        return convertView;
    }
}
