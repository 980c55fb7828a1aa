/*
 * Shows one order's detail, loaded for the orderCode passed in the intent, and runs the order's
 * next step from the tv_do button. initView registers a local refresh receiver, shows a loading
 * dialog and posts the detail request to a ZpbsDetailCallback. When orderStatus is 待发货, tapping
 * tv_do posts a delivery allocation update. A 200 reply to that update broadcasts a list refresh,
 * shows the server message and closes the screen. When orderStatus is 待收货, the tap opens the QR
 * scanner instead.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter2;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Zpbs订单详情
 */
public class ZpbsDetailActivity extends BaseActivity {

    @Bind(R.id.tv_consignee) TextView tvConsignee;
    @Bind(R.id.tv_phone) TextView tvPhone;
    @Bind(R.id.tv_orderCode) TextView tvOrderCode;
    @Bind(R.id.tv_orderState) TextView tvOrderState;
    @Bind(R.id.lv_goods) WrapHeightListView lvGoods;
    @Bind(R.id.tv_freight) public TextView tv_freight;
    public @Bind(R.id.rl_freight)RelativeLayout rlFreight;
    @Bind(R.id.tv_point) TextView tvPoint;
    @Bind(R.id.tv_pointPrice) TextView tvPointPrice;
    @Bind(R.id.rl_point) RelativeLayout rlPoint;
    @Bind(R.id.tv_platformCouponName) TextView tvPlatformCouponName;
    @Bind(R.id.tv_platformCouponDiscount) TextView tvPlatformCouponDiscount;
    @Bind(R.id.rl_platformCoupon) RelativeLayout rlPlatformCoupon;
    @Bind(R.id.tv_serviceCharge) TextView tvServiceCharge;
    @Bind(R.id.rl_serviceCharge) RelativeLayout rlServiceCharge;
    @Bind(R.id.tv_total) TextView tvTotal;
    @Bind(R.id.tv_createTime) TextView tvCreateTime;
    @Bind(R.id.tv_payTime) TextView tvPayTime;
    @Bind(R.id.tv_do) TextView tvDo;
    public @Bind(R.id.lv_present) WrapHeightListView lvPresent;

    List<GoodsBean> goodsList=new ArrayList<GoodsBean>();
    PresentGoodAdapter presentAdapter;
    OrderGoodsAdapter2 goodsAdapter;
    /**
     * orderStatus decides what tv_do does. While it is null, taps fall through both checks and
     * nothing happens.
     */
    String orderCode, orderStatus;
    /**
     * getInstance returns the same LocalBroadcastManager for both handles: one sends list
     * refreshes, the other holds the detail refresh registration.
     */
    private LocalBroadcastManager broadcastManager;
    private LocalBroadcastManager receiverBroadcastManager;
    private BroadcastReceiver refreshReceiver=new ZpbsDetailFinishReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on initView having run, since receiverBroadcastManager is set only there.
        receiverBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpbs_detail;
    }

    @Override
    public void initView() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        setTitle("订单详情");
        showBackButton();
        // getStringExtra gives null when the extra is absent, and the value is used as is by both
        // requests.
        orderCode = getIntent().getStringExtra("orderCode");
        showMessageDialog("正在加载");
        // 注册接收
        receiverBroadcastManager= LocalBroadcastManager.getInstance(this);
        // The receiver matches only the refreshDetail action. It is registered before the load, so
        // a refresh sent during loading still reaches it.
        IntentFilter filter= new IntentFilter();
        filter.addAction("com.garsator.yimi.app.b.refreshDetail");
        receiverBroadcastManager.registerReceiver(refreshReceiver, filter);
        loadOrderDetail();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onRequestSuccess(HttpResponse result) {
        // Only a 200 reply for the delivery allocation URL is acted on. Any other URL or code is
        // ignored here.
        if ("http://api.shop.example/order/updateDeliveryAllocation".equals(result.getUrl()) && 200 == result.getCode()) {
            sendRefreshBroadcast();
            showToast(result.getMessage());
            finish();
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse result) {
        super.onRequestFailure(result);
        if ("http://api.shop.example/order/updateDeliveryAllocation".equals(result.getUrl())) {
        }
    }

    @OnClick({R.id.tv_do})
    void viewsClicked(View v) {
        // A tap for which ClickUtil.isFastDoubleClick returns true is dropped before any action
        // runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
        case R.id.tv_do:
            // The status text picks the action: 待发货 sends the allocation update, 待收货 opens the
            // scanner, and any other status does nothing.
            if ("待发货".equals(orderStatus)) {
                findViews();
            } else if ("待收货".equals(orderStatus)) {
                openCaptureScanner();
            }
            break;
        default:
            break;
        }
    }
    /**
     * Posts orderCode to the delivery allocation endpoint, and onRequestSuccess matches the reply
     * by its URL.
     */
    public void findViews() {
        JsonObject object = new JsonObject();
        object.addProperty("orderCode", orderCode);
        postRequest("http://api.shop.example/order/updateDeliveryAllocation", object);
    }
    public void openCaptureScanner() {
        // Opens the QR scanner with source set to retail, the same as the scan entry in
        // YpysOptionsClickListener.
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        intent.putExtra("source", "retail");
        startActivity(intent);
    }

    /**
     * 加载详情
     */
    private void loadOrderDetail() {
        postRequestWithCallback("http://api.shop.example/order/showOrderDetailB2C",
                RequestConst.getB2CDetail(orderCode), new ZpbsDetailCallback(
                        this));

    }
    /**
     * 发送刷新List的Broadcast
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        // This action differs from the refreshDetail action this screen listens for, so the
        // broadcast does not trigger the screen's own receiver.
        intent.setAction("com.garsator.yimi.app.c.refreshZpbsList");
        broadcastManager.sendBroadcast(intent);
    }
}
