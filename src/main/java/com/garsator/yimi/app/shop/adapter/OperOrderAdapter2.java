/*
 * Binds each order in an order-taking list: a take-order button, the consignee's name and phone,
 * the delivery address, a formatted total, an optional discount line, a nested goods ListView and
 * a panel of gift rows. Button clicks go through OperOrderClickListener to the OrderItemListener
 * set with setCallback, together with the row position and the bean. Because row views are
 * recycled, convert resets every part it touches on each bind; for example, it clears the gift
 * panel before adding rows.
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

public class OperOrderAdapter2 extends LayoutListAdapter<OperOrderBean> {

    private Fragment fragment;

    public OperOrderAdapter2(Context context, List<OperOrderBean> lists, int layoutId, Fragment fragment) {
        super(context, lists, layoutId);
        this.fragment = fragment;
    }

    /**
     * The callback may be left unset; clicks are then ignored.
     */
    public void setCallback(OrderItemListener callback) {
        this.callback = callback;
    }

    /**
     * OperOrderClickListener reads this field at click time, so a callback set after binding still
     * takes effect.
     */
    OrderItemListener callback;

    @Override
    public void convert(ViewHolder holder, OperOrderBean bean, int position) {
        // 操作按钮
        MyBtn optOrderBtn = (MyBtn) holder.findView(R.id.btn_opt_order);

        optOrderBtn.setText(context.getString(R.string.take_order));
        // A fresh listener on each bind ties the button to this row's current position and bean,
        // replacing any listener left from an earlier row.
        optOrderBtn.setOnClickListener(new OperOrderClickListener(this, position, bean));
        // 收货人姓名
        holder.setText2(R.id.txt_order_consignee,
                String.format(context.getResources().getString(R.string.order_consignee), bean.consignee));
        // 收货人电话
        holder.setText2(R.id.txt_order_phone, bean.consigneeNumber);
        // The address is placed into the order_delivergoods format string.
        holder.setText2(R.id.txt_deliver_address,
                String.format(context.getResources().getString(R.string.order_delivergoods), bean.receiptAddress));
        // 订单总额
        String totalPrice = StringUtils.formatCurrency(bean.totalMoney);
        // 收货时间
        holder.findView(R.id.lin_receive_time).setVisibility(View.GONE);
        holder.setText2(R.id.txt_total_price, totalPrice);
        // 优惠金额
        if ("0.00".equals(bean.discountMoney) || TextUtils.isEmpty(bean.discountMoney)) {
            holder.findView(R.id.lin_discount).setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly because a recycled row may have been hidden by a previous
            // bind.
            holder.findView(R.id.lin_discount).setVisibility(View.VISIBLE);
            holder.setText2(R.id.txt_discount,
                    StringUtils.formatCurrency(bean.discountMoney));
        }
        // 地址底下的线条
        holder.findView(R.id.address_color_line).setVisibility(View.GONE);
        // 订单商品列表
        ListView listView = (ListView) holder.findView(R.id.list_goods);
        // A new goods adapter is built on every bind from this order's goodsList.
        listView.setAdapter(new OperOrderGoodsAdapter(context, bean.goodsList, R.layout.item_confrimorder_goods));
        LinearLayout freeLayout = (LinearLayout) holder.findView(R.id.free_panel);
        // The panel is cleared first so a recycled row does not keep the gift rows of the order it
        // showed before.
        freeLayout.removeAllViews();
        addPresentGoods(freeLayout, bean.presentGoods);
    }

    /**
     * 加载赠品
     */
    public void addPresentGoods(LinearLayout layout, List<ConfirmOrderBean.PresentBean> present) {
        // A null or empty gift list adds nothing, which leaves the panel empty.
        if (present == null || present.size() == 0) {
            return;
        }
        // Each gift gets a freshly inflated row, added at index i so the rows follow list order.
        for (int i = 0; i < present.size(); i++) {
            ConfirmOrderBean.PresentBean pre = present.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_confirmorder_free, null);
            TextView txtFreeName = (TextView) view.findViewById(R.id.txt_free_name);
            TextView txtFreeNum = (TextView) view.findViewById(R.id.txt_free_num);
            // actType must be empty or an integer string, because Integer.parseInt throws
            // otherwise. Every matched branch shows the goods name; any other number leaves the
            // layout's own text.
            if (TextUtils.isEmpty(pre.actType)) {
                txtFreeName.setText(pre.goodsName + "");
            } else if (Integer.parseInt(pre.actType) == 3) {
                txtFreeName.setText(pre.goodsName + "");
            } else if (Integer.parseInt(pre.actType) == 2) {
                txtFreeName.setText(pre.goodsName + "");
            }
            // Concatenating with "" hands setText a String whatever type presentNum has, so it is
            // never taken as a resource id.
            txtFreeNum.setText(pre.presentNum + "");
            layout.addView(view, i);
        }
    }
}
