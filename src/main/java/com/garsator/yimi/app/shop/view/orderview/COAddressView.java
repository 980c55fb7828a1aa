/*
 * Shows the consignee, phone and delivery address on the order confirmation screen. Each
 * constructor inflates the address layout into this view and hides it. setData fills the three
 * text views from an OrderAddress and only then makes the block visible, so the block stays hidden
 * until an address has been supplied.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

/**
 * @description: 确认订单页面 地址View
 */
public class COAddressView extends LinearLayout {
    private TextView consigneeView;
    private TextView phoneView;
    private TextView addressView;
    private ViewGroup container;

    public COAddressView(Context context) {
        super(context);
        initViews(context);
    }

    public COAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public COAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, inflate returns this view itself, so container is this whole
        // view, which is hidden here and shown again in setData.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_address, this,
                true);
        consigneeView = (TextView) container.findViewById(R.id.txt_order_consignee);
        phoneView = (TextView) container.findViewById(R.id.txt_order_phone);
        addressView = (TextView) container.findViewById(R.id.txt_deliver_address);
        container.setVisibility(GONE);
    }

    public void setData(ConfirmOrderBean.OrderAddress data){
        // The resource strings are format patterns whose placeholders take userName and
        // deliveryAddress, while the phone number is shown as it is.
        String receiverStr = String.format(getResources().getString(R.string
                .order_consignee), data.userName);
        consigneeView.setText(receiverStr);
        phoneView.setText(data.telephone);
        String addressStr = String.format(getResources().getString(R.string.order_delivergoods),
                data.deliveryAddress);
        addressView.setText(addressStr);
        container.setVisibility(VISIBLE);
    }
}
