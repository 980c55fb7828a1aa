/*
 * Presents an order summary in a bottom drawer dialog and starts payment from its pay button. The
 * constructor inflates the layout, looks up the views and then attaches a PayButtonListener.
 * showOrder must run before the button is tapped, because the payment classes in this package read
 * orderData, context, payType and callback directly from this instance. postRequest is the common
 * path for their server calls.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.OrderPayAdapter;
import com.garsator.yimi.app.b.bean.OrderPayAllBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;

public class OrderPayView extends BottomDrawerDialog{

    private WrapHeightListView orderList;
    private TextView totalText,discountText;
    private MyBtn payButton;
    private OrderPayAdapter adapter;
    private View rootView;
    /**
     * Set only by showOrder, and null until then.
     */
    OrderPayAllBean orderData;
    Context context;
    String payType;
    /**
     * Optional; every caller checks it for null before calling back().
     */
    BackListener callback;
    public OrderPayView(Context context,String payType) {
        super(context);
        this.context = context;
        this.payType = payType;
        rootView = View.inflate( context,R.layout.layout_order_pay,null);
        setContentView(rootView);
        // initDialog must run before bindEvents, since payButton is assigned there.
        initDialog();
        bindEvents();
    }

    public void setCallback(BackListener callback) {
        this.callback = callback;
    }

    public interface BackListener{
        public void back();
    }

    private void initDialog() {
        orderList = (WrapHeightListView)rootView.findViewById(R.id.lv_order);
        totalText = (TextView)rootView.findViewById(R.id.tv_total);
        discountText = (TextView)rootView.findViewById(R.id.tv_discount);
        payButton = (MyBtn)rootView.findViewById(R.id.bt_pay);

    }

    private void bindEvents() {
        payButton.setOnClickListener(new PayButtonListener(this));
    }

    protected void postRequest(String url, JsonObject json, HttpCallback callback) {
        // Each request wraps the given JSON with the current user's token, user id and user type,
        // bypasses the cache, and is tagged with this class's name.
        RequestManager requestManager = RequestManager.getInstance();
        UserInfo info = UserInfo.getInstance();
        requestManager.requestWithoutCache(context, url,
                requestManager.buildRequestJson(json, info.getToken(), info.getUserid(), info.getUserType()),
                callback, getClass().getName());
    }

    public void showOrder(OrderPayAllBean data) {
        orderData = data;

        // The totals are shown through string concatenation, that is, in their plain toString
        // form.
        totalText.setText(data.getTotal()+"");
        discountText.setText(data.getDiscount() + "");
        adapter = new OrderPayAdapter(context,data.getDatas());
        orderList.setAdapter(adapter);
        // The button shows the number of order entries, for example 0 for an empty list.
        payButton.setText(data.getDatas().size()+"");

    }

}
