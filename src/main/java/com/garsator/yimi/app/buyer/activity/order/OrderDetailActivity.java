/*
 * Shows one order's details and handles the buyer's follow-up actions from its buttons. initView
 * registers a local broadcast receiver, reads the order identifiers from the launching Intent and
 * requests the order detail; the views it fills are bound through the generated binder. Clicks on
 * the customer service row, the two action buttons and the delete button go through viewsClicked,
 * which opens other screens, shows dialogs or posts requests. Responses for receipt confirmation
 * and the pre-pay order list come back through onRequestSuccess, while the detail and cart
 * requests carry their own callbacks. The receiver registered in initView is unregistered in
 * onDestroy.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.bean.OrderPayAllBean;
import com.garsator.yimi.app.b.bean.OrderPayBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.CancelOrderDialog;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.OrderPayView;
import com.garsator.yimi.app.widget.view.WrapHeightListView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_consignee)
    public TextView tv_consignee;//姓名
    @Bind(R.id.tv_phone)
    public TextView tv_phone;//电话
    @Bind(R.id.tv_address)
    public TextView tv_address;//地址
    @Bind(R.id.tv_shopName)
    public TextView tv_shopName;//店铺名字
    @Bind(R.id.tv_orderState)
    public TextView tv_orderState;//订单状态
    @Bind(R.id.layout_btns)
    public LinearLayout layoutBtns;
    @Bind(R.id.lv_goods)
    public WrapHeightListView lv_goods;

    @Bind(R.id.tv_freight)
    public TextView tv_freight;  //运费

    @Bind(R.id.tv_shopCoupon)
    public TextView tv_shopCoupon;//商家优惠券名称
    @Bind(R.id.tv_shopCouponDiscount)
    public TextView tv_shopCouponDiscount;//商家优惠券金额
    @Bind(R.id.rl_shopCoupon)
    public RelativeLayout rl_shopCoupon;//商家优惠券layout

    @Bind(R.id.tv_shopActivityName)
    public TextView tv_shopActivityName;//商家活动名称
    @Bind(R.id.tv_shopActivityDiscount)
    public TextView tv_shopActivityDiscount;//商家活动金额
    @Bind(R.id.rl_shopActivity)
    public RelativeLayout rl_shopActivity;//商家活动Layout

    @Bind(R.id.tv_platformCouponName)
    public TextView tv_platformCouponName;//平台代金券名称
    @Bind(R.id.tv_platformCouponDiscount)
    public TextView tv_platformCouponDiscount;//平台代金券额度
    @Bind(R.id.rl_platformCoupon)
    public RelativeLayout rl_platformCoupon;//平台代金券Layout

    @Bind(R.id.tv_realTotal)
    public TextView tv_realTotal;//实付金额
    @Bind(R.id.tv_payMethod)
    public TextView tv_payMethod;//支付方式
    @Bind(R.id.tv_orderId)
    public TextView tv_orderId;//订单编号
    @Bind(R.id.tv_createTime)
    public TextView tv_createTime;//下单时间
    @Bind(R.id.tv_mark)
    public TextView tv_mark;//备注
    @Bind(R.id.tv_payTime)
    public TextView tv_payTime;//付款时间
    @Bind(R.id.tv_sendTime)
    public TextView tv_sendTime;//发货时间
    @Bind(R.id.tv_receiveTime)
    public TextView tv_receiveTime;//收货时间
    @Bind(R.id.tv_closeTime)
    public TextView tv_closeTime;//交易关闭时间
    @Bind(R.id.rl_payType)
    public RelativeLayout rl_payType;
    @Bind(R.id.tv_payType)
    public TextView tv_payType;
    @Bind(R.id.tv_orderTotal)
    public TextView tv_orderTotal;

    @Bind(R.id.rl_customerService)
    public RelativeLayout rl_customerService;//联系客服Layout
    @Bind(R.id.rl_freight)
    public RelativeLayout rl_freight;//运费
    @Bind(R.id.tv_total)
    public TextView tv_total;//实付金额
    @Bind(R.id.tv_discount)
    public TextView tv_discount;//优惠金额
    @Bind(R.id.button_one)
    public Button button_one;
    @Bind(R.id.button_two)
    public Button button_two;
    @Bind(R.id.after_sale_status)
    public TextView after_sale_status;//售后状态
    @Bind(R.id.button_del)
    public Button btnDel;
    @Bind(R.id.sv)
    public ScrollView sv;
    @Bind(R.id.lv_present)
    public WrapHeightListView lvPresent;//赠品
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
    private String orderId;


    OrderDetailBean orderDetail;
    private static final String DETAIL_SOURCE="detail";
    /**
     * serviceState selects which branch the action buttons take in viewsClicked, and orderCode is
     * the key sent by confirmReceipt and loadPayList and matched against the pre-pay list.
     */
    String serviceState,shopName,shopId,orderCode,customerType,customerState,isNewOrder,dialogTitle;
    OrderGoodsAdapter goodsAdapter;
    PresentGoodAdapter orderAdapter;
    OrderPayView orderPayDialog;
    /**
     * Both managers come from LocalBroadcastManager.getInstance, which returns one instance per
     * process, so they point at the same object; receiverManager handles the receiver and
     * localBroadcastManager does the sending.
     */
    private LocalBroadcastManager receiverManager;
    LocalBroadcastManager localBroadcastManager;
    /**
     * The button_one branches that call addToCart walk this list and send one request per entry.
     */
    List<NewOrderBean.GoodBean> goodsList=new ArrayList<NewOrderBean.GoodBean>();
    @Override
    public void initView() {
        // The receiver is registered before the detail request goes out, so a refresh broadcast
        // sent while that request is pending already reaches it.
        localBroadcastManager=LocalBroadcastManager.getInstance(this);
        receiverManager=LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.refreshDetail");
        receiverManager.registerReceiver(refreshReceiver,intentFilter);
        setTitle("");
        showBackButton();
        showMessageDialog("");
        // getStringExtra returns null for a missing extra, and orderId is passed on to
        // loadOrderDetail without a check.
        orderId = getIntent().getStringExtra("orderId");
        customerType=getIntent().getStringExtra("customerType");
        customerState=getIntent().getStringExtra("customerState");
        isNewOrder=getIntent().getStringExtra("isNewOrder");
        statusView = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_error, R.string.error_view_hint);
        loadOrderDetail(orderId);
    }

    @Override
    public void onDestroy(){
        // super.onDestroy runs first, then the receiver registered in initView is removed from the
        // same manager instance.
        super.onDestroy();
        receiverManager.unregisterReceiver(refreshReceiver);
    }
    /**
     * Created by the field initializer when the activity is constructed, so it already exists when
     * initView registers it; it is given this activity.
     */
    private BroadcastReceiver refreshReceiver = new OrderDetailFinishReceiver(this);

    @OnClick({R.id.rl_customerService,R.id.button_two,R.id.button_one,R.id.button_del})
    void viewsClicked(View view){
        // A click that ClickUtil judges too close to the previous one returns before any Intent or
        // request is made.
        if (ClickUtil.isFastDoubleClick()){
            return;
        }
        int id=view.getId();
        // One Intent is created per click, but only the branches that open another screen fill it
        // and start it.
        Intent intent=new Intent();
        switch (id){
            case R.id.rl_customerService:
                intent.setClass(OrderDetailActivity.this, ChatLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.button_del:
                // Reads orderDetail, which must already hold the loaded order when the delete
                // button is pressed.
                showDeleteConfirm(orderDetail.getOrderCode());
                break;
            case R.id.button_one:
                // The serviceState branches are tested top to bottom and only the first match
                // runs, so their order decides which action is taken.
                if("".equals(serviceState)){
                    loadPayList();
                }
                else if("".equals(serviceState)){
                    confirmReceipt();
                }
                else if("".equals(serviceState)){
                    // With pay method "1", findViews builds a CancelOrderDialog; otherwise the
                    // current button label decides between ComplaintActivity, opened with an empty
                    // customerServiceId, and RefundActivity, opened with the whole order.
                    if ("1".equals(orderDetail.getPayMethod())) {
                        findViews();
                    } else {
                        if(button_one.getText().toString().equals("")){
                            intent.setClass(this,ComplaintActivity.class);
                            intent.putExtra("customerServiceId", "");
                            intent.putExtra("orderCode",orderDetail.getOrderCode());
                            startActivity(intent);
                        }else {
                            intent.setClass(this, RefundActivity.class);
                            intent.putExtra("order", orderDetail);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("source", "orderDetail");
                            startActivity(intent);
                        }
                    }
                }
                else if("".equals(serviceState)){
                    // Only the last entry is sent with hasResult true: for three goods the flags
                    // go false, false, true, so the callback can single out the final request. An
                    // empty goodsList sends nothing.
                    for (int i=0;i<goodsList.size();i++){
                        if (i==goodsList.size()-1) {
                            addToCart(true,goodsList.get(i).getPriceId(),Integer.valueOf(goodsList.get(i).getBuyNum()));
                        }else {
                            addToCart(false,goodsList.get(i).getPriceId(),Integer.valueOf(goodsList.get(i).getBuyNum()));
                        }
                    }
                }
                else if ("".equals(serviceState)){
                    for (int i=0;i<goodsList.size();i++) {
                        if (i == goodsList.size() - 1) {
                            addToCart(true,goodsList.get(i).getPriceId(),Integer.valueOf(goodsList.get(i).getBuyNum()));
                        } else {
                            addToCart(false,goodsList.get(i).getPriceId(),Integer.valueOf(goodsList.get(i).getBuyNum()));
                        }
                    }
                }
                break;
            case R.id.button_two:
                // Three of these branches open ComplaintActivity with the order code and an empty
                // customerServiceId, one builds the cancel dialog and the last opens
                // EvaluateActivity with the full order.
                if("".equals(serviceState)){
                    findViews();
                }
                else if("".equals(serviceState)){
                    intent.setClass(this,ComplaintActivity.class);
                    intent.putExtra("customerServiceId", "");
                    intent.putExtra("orderCode",orderDetail.getOrderCode());
                    startActivity(intent);
                }
                else if("".equals(serviceState)) {
                    intent.setClass(this,ComplaintActivity.class);
                    intent.putExtra("customerServiceId", "");
                    intent.putExtra("orderCode",orderDetail.getOrderCode());
                    startActivity(intent);
                }
                else if("".equals(serviceState)){
                    intent.setClass(this,ComplaintActivity.class);
                    intent.putExtra("customerServiceId", "");
                    intent.putExtra("orderCode",orderDetail.getOrderCode());
                    startActivity(intent);
                }
                //评价
                else if("".equals(serviceState)){
                    intent.setClass(this, EvaluateActivity.class);
                    intent.putExtra("order", orderDetail);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("source", "orderDetail");
                    startActivity(intent);
                }
                break;


        }
    }
    private void showDeleteConfirm(String orderCode) {
        // DeleteOrderCallback is given this activity and the order code captured when the dialog
        // opens.
        DialogHelper.showConfirmDialog(OrderDetailActivity.this, 0, null, "", "", new String[] {}, new DeleteOrderCallback(OrderDetailActivity.this, orderCode));
    }
    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // The progress dialog is dismissed for every response before the URL checks; the two
        // checks run independently, not as an else-if chain.
        dismissMessageDialog();

        // After a confirmed receipt, the server message is shown, the refreshList action is
        // broadcast over the local manager and this screen finishes.
        if("http://api.shop.example/customerOrder/affirmOrderReceiving".equals(response.getUrl())){
            dismissMessageDialog();
            showToast(response.getMessage());
            Intent intent=new Intent();
            intent.setAction("com.garsator.yimi.app.b.refreshList");
            localBroadcastManager.sendBroadcast(intent);
            finish();
        }
        if("http://api.shop.example/order/orderListBeforePay".equals(response.getUrl())){
            // Gson's getAsJsonObject and getAsJsonArray throw when an element has another shape,
            // so the response must carry collectOrderList as an object holding a payOrderLisInfo
            // array.
            JsonObject result=response.getData().getAsJsonObject();
            // The pay dialog is created and shown before its content is filled; showOrder and
            // setCallback follow only after all entries are parsed.
            orderPayDialog=new OrderPayView(OrderDetailActivity.this,dialogTitle);
            orderPayDialog.show();
            OrderPayAllBean orderPayAllBean=new OrderPayAllBean();
            JsonObject orderList=result.get("collectOrderList").getAsJsonObject();
            JsonArray orderListInfo=orderList.get("payOrderLisInfo").getAsJsonArray();
            List<OrderPayBean> mData=new ArrayList<OrderPayBean>();
            for (int i=0;i<orderListInfo.size();i++){
                OrderPayBean orderPayBean=new OrderPayBean();
                // orderCode.equals is called on the field, so orderCode must be non-null by the
                // time this response arrives.
                if(orderCode.equals(orderListInfo.get(i).getAsJsonObject().get("orderCode").getAsString())){
                    orderPayBean.setOrderBelong("");
                }else {
                    orderPayBean.setOrderBelong("");
                }
                orderPayBean.setOrderCode(orderListInfo.get(i).getAsJsonObject().get("orderCode").getAsString());
                orderPayBean.setOrderPayPri(orderListInfo.get(i).getAsJsonObject().get("orderPayPri").getAsString());
                mData.add(orderPayBean);
            }
            orderPayAllBean.setDatas(mData);
            orderPayAllBean.setDiscount(StringUtils.formatMoney(orderList.get("").getAsString()));
            orderPayAllBean.setTotal(StringUtils.formatMoney(orderList.get("allPayPri").getAsString()));
            // curBatchNo is stored as a string alongside the formatted discount and total, so the
            // dialog receives the batch number for the whole pay list.
            orderPayAllBean.setCurBatchNo(orderList.get("curBatchNo").getAsString());
            orderPayDialog.showOrder(orderPayAllBean);
            orderPayDialog.setCallback(new OrderDetailBackListener(this));
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // The base class handles the failure first, and the progress dialog shown by
        // confirmReceipt or loadPayList is then dismissed.
        super.onRequestFailure(response);
        dismissMessageDialog();

        if("http://api.shop.example/customerOrder/affirmOrderReceiving".equals(response.getUrl())){
        }
        if("http://api.shop.example/order/orderListBeforePay".equals(response.getUrl())){
        }
    }

    final void loadOrderDetail(String orderId) {
        // This request carries its own OrderDetailCallback built with orderId; its URL is not
        // among those checked in onRequestSuccess.
        postRequestWithCallback("http://api.shop.example/order/getOrderinfoByOrderId", RequestConst.getOrderDetail(orderId), new OrderDetailCallback(OrderDetailActivity.this, orderId));
    }
    private void findViews() {
        // The dialog is given the orderId and a CancelSuccessListener for this activity; findViews
        // keeps no reference to it afterwards.
        CancelOrderDialog cancelOrderDialog=new CancelOrderDialog(OrderDetailActivity.this,orderId,new CancelSuccessListener(this));
    }
    private void confirmReceipt(){
        JsonObject obj=new JsonObject();
        obj.addProperty("orderCode", orderCode);
        // The request is sent before the progress dialog is shown; onRequestSuccess and
        // onRequestFailure both dismiss it.
        postRequest("http://api.shop.example/customerOrder/affirmOrderReceiving", obj);
        showMessageDialog("");
    }
    final void loadPayList(){
        JsonObject obj=new JsonObject();
        obj.addProperty("orderCode",orderCode);
        postRequest("http://api.shop.example/order/orderListBeforePay",obj);
        showMessageDialog("");
    }
    /**
     * Builds one add-to-cart request from the logged-in user's id, the price id sent as goodsId
     * and the quantity; hasResult is handed to AddToCartCallback.
     */
    private void addToCart(final boolean hasResult, String priceId, int buyMun){
        JsonObject obj=new JsonObject();
        obj.addProperty("userId", UserInfo.getInstance().getUserid());
        obj.addProperty("goodsId", priceId);
        obj.addProperty("goodsNum", buyMun);
        postRequestWithCallback("http://api.shop.example/cart/addShopCart", obj, new AddToCartCallback(OrderDetailActivity.this,hasResult));
    }
}
