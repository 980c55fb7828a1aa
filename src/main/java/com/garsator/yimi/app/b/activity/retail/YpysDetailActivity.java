/*
 * Shows one retail order's details and lets the seller move the order through its fulfilment
 * steps. initView reads the order code from the launching Intent, registers a local broadcast
 * receiver for detail-refresh requests, and posts the detail request with a callback object. The
 * action button branches on orderState. For an order awaiting shipment it posts a delivery update;
 * a code-200 reply broadcasts a list refresh, shows the server message and closes the screen. For
 * an order awaiting receipt it opens the QR scanner.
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

public class YpysDetailActivity extends BaseActivity {
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id. tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_orderCode)
    TextView tvOrderCode;
    @Bind(R.id. tv_orderState)
    TextView tvOrderState;
    @Bind(R.id.lv_goods)
    WrapHeightListView lvGoods;
    @Bind(R.id.rl_freight)
    public RelativeLayout rlFreight;
    @Bind(R.id.tv_freight)
    TextView tvFreight;

    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_pointPrice)
    TextView tvPointPrice;
    @Bind(R.id.rl_point)
    RelativeLayout rlPoint;

    @Bind(R.id.tv_platformCouponName)
    TextView tvPlatformCouponName;
    @Bind(R.id.tv_platformCouponDiscount)
    TextView tvPlatformCouponDiscount;
    @Bind(R.id.rl_platformCoupon)
    RelativeLayout rlPlatformCoupon;

    @Bind(R.id.tv_serviceCharge)
    TextView tvServiceCharge;
    @Bind(R.id.rl_serviceCharge)
    RelativeLayout rlServiceCharge;

    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id. tv_createTime)
    TextView tvCreateTime;
    @Bind(R.id.tv_payTime)
    TextView tvPayTime;
    @Bind(R.id. tv_do)
    TextView tvDo;
    @Bind(R.id.rl_sendTime)
    RelativeLayout rlSendTime;
    @Bind(R.id.tv_sendTime)
    TextView tvSendTime;
    @Bind(R.id.lv_present)
    public WrapHeightListView lvPresent;


    /**
     * Compared against the two status strings in viewsClicked. It starts as null, and null or any
     * other value makes the action button do nothing.
     */
    String orderState;

    List<GoodsBean> goods = new ArrayList<>();
    OrderGoodsAdapter2 presentAdapter;
    PresentGoodAdapter goodsAdapter;

    /**
     * Read from the "orderCode" Intent extra in initView and sent with both the detail request and
     * the delivery update. It is null if the extra is absent.
     */
    String orderCode;

    /**
     * Both managers come from LocalBroadcastManager.getInstance(this). This one sends the list
     * refresh; broadcastManager registers and unregisters refreshReceiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver refreshReceiver = new YpysDetailFinishReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is assigned only in initView, so this unregister call assumes initView
        // has already run on this instance.
        broadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ypys_detail;
    }

    @Override
    public void initView() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        setTitle("订单详情");
        showBackButton();
        orderCode = getIntent().getStringExtra("orderCode");
        showMessageDialog("正在加载");

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter mIntentFilter = new IntentFilter();
        // This action differs from the one sendRefreshBroadcast sends, so this screen's own
        // delivery confirmation does not reach refreshReceiver.
        mIntentFilter.addAction("com.garsator.yimi.app.b.refreshDetail");
        broadcastManager.registerReceiver(refreshReceiver, mIntentFilter);

        // Loading starts only after orderCode is read, because the request body is built from
        // orderCode.
        loadOrderDetail();
    }



    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // onRequestSuccess is shared by every request from this screen, so the URL picks out the
        // delivery confirmation. Any other response is ignored here.
        if ("http://api.shop.example/order/updateDeliveryGoods".equals(response.getUrl())) {
            // Only code 200 triggers the refresh and close. Any other code leaves the screen open,
            // and this method shows no message for it.
            if (200 == response.getCode()) {
                sendRefreshBroadcast();
                showToast(response.getMessage());
                finish();
            }
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        if ("http://api.shop.example/order/updateDeliveryGoods".equals(response.getUrl())) {

        }
    }

    @OnClick(R.id.tv_do)
    void viewsClicked(View view) {
        // Taps for which ClickUtil.isFastDoubleClick returns true are ignored.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_do:
                    // awaiting shipment: mark as shipped; awaiting receipt: scan to confirm
                    if ("待发货".equals(orderState)) {
                        confirmDelivery();
                    } else if ("待收货".equals(orderState)) {
                        openScanner();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The JSON body carries only the order code. The reply is picked out by the URL check in
     * onRequestSuccess.
     */
    public void confirmDelivery() {
        JsonObject object = new JsonObject();
        object.addProperty("orderCode", orderCode);
        postRequest("http://api.shop.example/order/updateDeliveryGoods", object);
    }

    /**
     * Passes source "retail" to CaptureActivity. This screen stays open underneath, because finish
     * is not called here.
     */
    public void openScanner(){
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        intent.putExtra("source", "retail");
        startActivity(intent);
    }

    private void loadOrderDetail() {
        postRequestWithCallback("http://api.shop.example/order/showOrderDetailB2C", RequestConst.getB2CDetail(orderCode), new YpysDetailCallback(this));
    }

    /**
     * Uses localBroadcastManager, which is set in initView, so initView must have run before this
     * is called.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.c.refreshYpysList");
        localBroadcastManager.sendBroadcast(intent);
    }

}
