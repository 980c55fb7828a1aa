/*
 * Binds grab-able orders into list rows: consignee, phone, address, the total with any fee, an
 * optional delivery time and discount, a nested goods list and gift lines. Each row's grab button
 * gets a GrabClickListener that reads the listener field when clicked, so setListener takes effect
 * for rows that are already bound.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.OperOrderBean;
import com.garsator.yimi.app.ui.fragment.operorder.OrderItemListener;
import com.garsator.yimi.app.widget.view.MyBtn;

import java.util.List;

public class OperOrderAdapter extends LayoutListAdapter<OperOrderBean>{

    private Fragment fragment;
    /**
     * Package-visible so GrabClickListener can read it; while it is null, grab clicks are ignored.
     */
    OrderItemListener listener;

    public OperOrderAdapter(Context context, List<OperOrderBean> items, int layout,Fragment fragment) {
        super(context, items, layout);
        this.fragment = fragment;
    }

    public void setListener(OrderItemListener l) {
        this.listener = l;
    }

    @Override
    public void convert(ViewHolder holder, final OperOrderBean bean, final int position) {
        MyBtn optBtn = (MyBtn) holder.findView(R.id.btn_opt_order);
        optBtn.setText(context.getString(R.string.grab_order));
        optBtn.setOnClickListener(new GrabClickListener(this, position, bean));

        holder.setText2(R.id.txt_order_consignee, String.format(context.getResources().getString(R.string.order_consignee), bean.consignee));
        holder.setText2(R.id.txt_order_phone, bean.consigneeNumber);
        holder.setText2(R.id.txt_deliver_address, String.format(context.getResources().getString(R.string.order_delivergoods), bean.receiptAddress));
        String total = StringUtils.formatCurrency(bean.totalMoney);
        // quickTransportExpenses takes priority over serviceExpenses, and a fee of exactly "0.00"
        // shows the plain total. For example, an empty quickTransportExpenses and a
        // serviceExpenses of "5" show the total followed by "（含服务费: ", the formatted 5 and "）".
        if (!TextUtils.isEmpty(bean.quickTransportExpenses)) {
            if ("0.00".equals(bean.quickTransportExpenses)) {
                holder.setText2(R.id.txt_total_price, total);
            }else{
                holder.setText2(R.id.txt_total_price,  total+"（含服务费: "+ StringUtils.formatCurrency(bean.quickTransportExpenses)+"）");
            }
        }else if(!TextUtils.isEmpty(bean.serviceExpenses)){
            if ("0.00".equals(bean.serviceExpenses)) {
                holder.setText2(R.id.txt_total_price, total);
            }else{
                holder.setText2(R.id.txt_total_price,  total+"（含服务费: "+StringUtils.formatCurrency(bean.serviceExpenses)+"）");
            }
        }else{

            holder.setText2(R.id.txt_total_price, total);
        }
        if (!TextUtils.isEmpty(bean.receiveTime)) {
            holder.findView(R.id.lin_receive_time).setVisibility(View.VISIBLE);
            holder.setText2(R.id.txt_receive_time, bean.receiveTime + "送达");
        } else {
            holder.findView(R.id.lin_receive_time).setVisibility(View.GONE);
        }

        // The discount panel shows only when the string is non-empty and not exactly "0.00", so a
        // value such as "0" still shows it.
        if(!"0.00".equals(bean.discountMoney)&&!TextUtils.isEmpty(bean.discountMoney)){
            holder.findView(R.id.lin_discount).setVisibility(View.VISIBLE);
            holder.setText2(R.id.txt_discount, StringUtils.formatCurrency(bean.discountMoney));
        }else{
            holder.findView(R.id.lin_discount).setVisibility(View.GONE);
        }

        holder.findView(R.id.address_color_line).setVisibility(View.GONE);
        // A new goods adapter is set on every bind, so the nested list always shows this bean's
        // goods.
        final ListView goodsView = (ListView) holder.findView(R.id.list_goods);
        goodsView.setAdapter(new OperOrderGoodsAdapter(this.context, bean.goodsList, R.layout.item_confrimorder_goods));
        LinearLayout free = (LinearLayout) holder.findView(R.id.free_panel);
        // Cleared first because the row view is reused and gift lines from earlier binds would
        // otherwise accumulate.
        free.removeAllViews();
        addPresentGoods(free, bean.presentGoods);
    }
    /**
     * Inflates one line per gift into the given layout, in list order, and adds nothing for null
     * or empty data. The prefix comes from actType: empty gives 【赠品】, 3 gives 【买赠】 and 2 gives
     * 【满赠】. Any other number leaves the inflated name text, and a non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    public void addPresentGoods(LinearLayout final_ll, List<ConfirmOrderBean.PresentBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ConfirmOrderBean.PresentBean bean = data.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_confirmorder_free, null);
            TextView goodName = (TextView) view.findViewById(R.id.txt_free_name), activityNum = (TextView) view.findViewById(R.id.txt_free_num);
            if (TextUtils.isEmpty(bean.actType)) {
                goodName.setText("【赠品】 " + bean.goodsName);
            } else if (Integer.parseInt(bean.actType) == 3) {
                goodName.setText("【买赠】 "+bean.goodsName);
            } else if (Integer.parseInt(bean.actType) == 2) {
                goodName.setText("【满赠】 "+bean.goodsName);
            }
            activityNum.setText("×" + bean.presentNum + "");
            final_ll.addView(view, i);
        }
    }
}
