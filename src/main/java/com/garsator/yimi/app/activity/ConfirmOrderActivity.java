/*
 * Shows the order-confirmation screen: it builds a confirm request from the selected cart items or
 * a passed ToConfirmBean, lists the per-store orders with an address header and a payment footer,
 * and submits the order. initData reads the intent, and initView builds the list and enters the
 * refreshing state; loadFirstPage then sends the confirm request only once. Switching a discount
 * sends requestSelectAct carrying the whole current order. submitOrder settles the pay type and
 * posts the submit request, and onRequestSuccess and onRequestFailure tell responses apart by URL
 * to launch the chosen payment, chain follow-up requests and pass results to payDelayed.
 * loadingDialog is shown on submit and hidden on every exit path.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.ConfirmStoreAdapter;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean.OrderStoreBean;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.bean.ShoppingCartBean.GoodsListBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean.MakeConfirmGoods;
import com.garsator.yimi.app.b.bean.requestBean.ToModConfirmBean;
import com.garsator.yimi.app.b.bean.requestBean.ToSubmitOrderBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.pay.AliPayTool;
import com.garsator.yimi.app.b.util.pay.WxPayTool;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.shop.view.orderview.COAddressView;
import com.garsator.yimi.app.shop.view.orderview.COCommonOrderView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页面
 */
public class ConfirmOrderActivity extends BaseListViewActivity {

    @Bind(R.id.orders_total_money) public TextView ordersTotalMoney;
    @Bind(R.id.orders_total_discount) public TextView ordersTotalDiscount;

    /**
     * Filled by initData; its isNowBuy selects the title and is copied into every select-activity
     * request.
     */
    private ToConfirmBean toConfirmBean;
    /**
     * Built at submit time and passed to every later pay result, so it stays null until an order
     * is submitted.
     */
    ToSubmitOrderBean submitBean;
    LocalBroadcastManager broadcastManager;
    private List<OrderStoreBean> orderStores = new ArrayList<>();
    String allOrderId;
    /**
     * Set in initView; showOrderSummary shows the item count only once this is true.
     */
    boolean initialized;
    /**
     * Current confirmed order; buildModConfirmBean and submitOrder read it, and submitOrder writes
     * payMethod and payType into it.
     */
    public ConfirmOrderBean orderBean;
    /**
     * Store index of the last discount change, recorded as a side effect of buildModConfirmBean.
     */
    public int selectedActIndex;

    @Bind(R.id.btn_tocloseaccount)public MyBtn btn_tocloseaccount;
    public ProgressDialog2 loadingDialog;

    ConfirmStoreAdapter orderAdapter;
    /**
     * Parsed from isNowBuy; 1 and 0 choose different titles.
     */
    int nowBuyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    COAddressView addressView = null;
    COCommonOrderView commonOrderView = null;

    @Override
    public void initView() {
        initialized = true;
        loadingDialog = new ProgressDialog2(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        broadcastManager = LocalBroadcastManager.getInstance(this);

        // The button starts with a count of 0 until a confirm response updates it.
        String countT=String.format(getResources().getString(R.string.txt_closeaccount), "0");
        btn_tocloseaccount.setText(countT);

        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        // Both views are assigned before findViews, which needs refreshListView to be set.
        showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);

        findViews();
        // Header and footer are added before setAdapter, which ListView on older Android releases
        // requires.
        addressView = new COAddressView(this);
        commonOrderView = new COCommonOrderView(this);
        ((ListView) refreshListView.getRefreshableView()).addHeaderView(addressView);
        ((ListView) refreshListView.getRefreshableView()).addFooterView(commonOrderView);

        // The adapter displays orderStores and receives a ConfirmOrderLoadingListener for this
        // activity.
        orderAdapter = new ConfirmStoreAdapter(innerListView, this, orderStores, R.layout.item_confrimorder, new ConfirmOrderLoadingListener(this));
        refreshListView.setAdapter(orderAdapter);

        // Enters the refreshing state once the views and the adapter exist.
        autoRefresh();
    }


    /**
     * Returns null for null or empty input. Keeps only carts with a nonzero subtotal and replaces
     * each kept cart's goods with its selected ones, changing the passed beans in place. Example:
     * carts with subtotals 0 and 25, the second holding three goods of which one is selected, give
     * one cart with one good.
     */
    private List<ShoppingCartBean> filterSelectedGoods(ArrayList<ShoppingCartBean> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        ArrayList<ShoppingCartBean> shopCartList = new ArrayList<>();
        for (ShoppingCartBean bean : data) {
            if (bean.getSubtotal() != 0) {
                List<GoodsListBean> tempGoodList = new ArrayList<>();
                List<GoodsListBean> beans = bean.getGoodsList();
                for (GoodsListBean good : beans) {
                    if (good.isChildSelected())
                        tempGoodList.add(good);
                }
                bean.setGoodsList(tempGoodList);
                shopCartList.add(bean);
            }
        }
        return shopCartList;
    }

    @Override
    public void initData() {
        // A cart list takes precedence when both extras are present; with neither, toConfirmBean
        // stays null and requestConfirm later shows a message and closes the screen.
        if (getIntent().hasExtra("cartList")) {
            toConfirmBean = RequestConst.makeConfirmBean(
                    filterSelectedGoods((ArrayList<ShoppingCartBean>)getIntent().getSerializableExtra("cartList")));
        } else if (getIntent().hasExtra("confirmBean")){
            Bundle b = getIntent().getExtras();
            toConfirmBean = (ToConfirmBean) b.getSerializable("confirmBean");
        }

        if (toConfirmBean != null) {
            // isNowBuy must be a decimal integer string or parseInt throws; values other than 0
            // and 1 keep the default title.
            nowBuyType = Integer.parseInt(toConfirmBean.isNowBuy);
            if (1 == nowBuyType) {
                setTitle(getResources().getString(R.string.order_confirm));
            } else if (nowBuyType == 0) {
                setTitle(getResources().getString(R.string.txt_buy_now));
            }
            // 设置返回按钮
            setBackButtonDrawables(R.drawable.back_btn_normal,
                    R.drawable.back_btn_pressed);
            hideMenuButton();
        }
    }

    @OnClick(R.id.btn_tocloseaccount)
    void viewsClicked(View view) {
        // Taps in quick succession are dropped so one order is not submitted twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_tocloseaccount:
                submitOrder();
                break;
        }
    }

    /**
     * Set by the first loadFirstPage so later pull-down refreshes do not resend the confirm
     * request.
     */
    boolean confirmRequested = false;
    void requestConfirm(ToConfirmBean toConfBean) {
        // Flagged before the null check, so even a start without data is not tried again.
        confirmRequested = true;
        if (toConfBean == null) {
            showToast("数据异常");
            finish();
            return;
        }
        postRequestWithCallback("http://api.mall.example/order/confirmOrders", RequestConst.confirmOrder(toConfBean),
                new ConfirmOrderCallback(this, toConfBean));
    }

    /**优惠活动切换的时候请求*/
    final void requestSelectAct(int modListIndex, int operType) {
        // Sends the whole current order, not only the changed store; ConfirmOrderModCallback
        // handles the response.
        postRequestWithCallback("http://api.mall.example/order/selectedAct",RequestConst.modConfrimOrder(buildModConfirmBean(modListIndex, operType)),
                new ConfirmOrderModCallback(this));
    }

    /**
     * Needs orderBean and toConfirmBean to be set. Builds one entry per store in
     * orderBean.lisOrders, copying seller, goods and logistics and replacing empty ids with "-1".
     * Only the store at modListIndex carries operType; the others get -1 and their current
     * discount ids. Example: three stores, modListIndex 1 and operType 2 give operTypes -1, 2, -1.
     */
    private ToModConfirmBean buildModConfirmBean(int modListIndex, int operType) {
        ToModConfirmBean modConfirmBean = new ToModConfirmBean();
        modConfirmBean.modListIndex = modListIndex;
        selectedActIndex = modListIndex;
        modConfirmBean.isNowBuy = toConfirmBean.isNowBuy;

        List<ToModConfirmBean.ModeMakeConfirmOrder> orderList = new ArrayList<>();
        for (int i = 0; i < orderBean.lisOrders.size(); i++) {
            ToModConfirmBean.ModeMakeConfirmOrder oneSellOrder = new ToModConfirmBean.ModeMakeConfirmOrder();
            //卖家的ID
            oneSellOrder.sellId = orderBean.lisOrders.get(i).sellId;
            //购物车商品列表
            List<ConfirmOrderBean.GoodsOrderBean> goods = orderBean.lisOrders.get(i).goodsList;
            List<MakeConfirmGoods> allGoods = new ArrayList<>();
            for (ConfirmOrderBean.GoodsOrderBean bean : goods) {
                allGoods.add(new MakeConfirmGoods(bean.buyNum, bean.goodsId, bean.goodsName, bean.goodsPrice, bean.imageUrl));
            }
            oneSellOrder.goodsList = allGoods;
            //配送方式id
            oneSellOrder.logistIdParams = TextUtils.isEmpty(orderBean
                    .lisOrders.get(i).logistIdParams) ? "-1" : orderBean.lisOrders
                    .get(i).logistIdParams;
            // For operType 0, 1 or 2 the changed store sends its stored activity and coupon ids;
            // any other operType leaves those five fields unassigned here.
            if (modListIndex == i) {
                oneSellOrder.operType = operType;
                switch (operType) {
                    case 0:
                    case 1:
                    case 2:
                        oneSellOrder.actIdParams = TextUtils
                                .isEmpty(orderBean.lisOrders
                                        .get(modListIndex).actId) ? "-1"
                                : orderBean.lisOrders
                                .get(modListIndex).actId;
                        oneSellOrder.actInfoIdParams = TextUtils
                                .isEmpty(orderBean.lisOrders
                                        .get(modListIndex).actInfoId) ? "-1"
                                : orderBean.lisOrders
                                .get(modListIndex).actInfoId;
                        oneSellOrder.actTypeParams = TextUtils
                                .isEmpty(orderBean.lisOrders
                                        .get(modListIndex).actType) ? "-1"
                                : orderBean.lisOrders
                                .get(modListIndex).actType;
                        oneSellOrder.couponIdParams = TextUtils
                                .isEmpty(orderBean.lisOrders
                                        .get(modListIndex).couponId) ? "-1"
                                : orderBean.lisOrders
                                .get(modListIndex).couponId;// 优惠券ID
                        oneSellOrder.couponInfoIdParams = TextUtils
                                .isEmpty(orderBean.lisOrders
                                        .get(modListIndex).couponInfoId) ? "-1"
                                : orderBean.lisOrders
                                .get(modListIndex).couponInfoId;
                        break;
                    default:
                        break;
                }
            } else {
                oneSellOrder.operType = -1;
                oneSellOrder.actIdParams = TextUtils
                        .isEmpty(orderBean.lisOrders
                                .get(i).actId) ? "-1"
                        : orderBean.lisOrders.get(i).actId;
                oneSellOrder.actInfoIdParams = TextUtils
                        .isEmpty(orderBean.lisOrders
                                .get(i).actInfoId) ? "-1"
                        : orderBean.lisOrders.get(i).actInfoId;
                oneSellOrder.actTypeParams = TextUtils
                        .isEmpty(orderBean.lisOrders
                                .get(i).actType) ? "-1"
                        : orderBean.lisOrders.get(i).actType;
                oneSellOrder.couponIdParams = TextUtils
                        .isEmpty(orderBean.lisOrders
                                .get(i).couponId) ? "-1"
                        : orderBean.lisOrders.get(i).couponId;// 优惠券ID
                oneSellOrder.couponInfoIdParams = TextUtils
                        .isEmpty(orderBean.lisOrders
                                .get(i).couponInfoId) ? "-1"
                        : orderBean.lisOrders
                        .get(i).couponInfoId;
            }
            orderList.add(oneSellOrder);
        }
        modConfirmBean.orderList = orderList;
        return modConfirmBean;
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // The dialog is shown before validation, so each early exit below hides it again.
        loadingDialog.setMessage("提交订单中...");
        loadingDialog.show();
        List<ConfirmOrderBean.OrderStoreBean> finalStoreList = orderAdapter.getItems();
        if (orderBean != null && finalStoreList != null && finalStoreList.size() != 0) {
            orderBean.payMethod = commonOrderView.getPayMethod();
            //判断支付方式
            if (0.0 == orderBean.allOrdersPri) {
                orderBean.payType = "3";
            } else {
                if (orderBean.payMethod.equals("0")) {
                    if (TextUtils.isEmpty(commonOrderView.getPayType())) { //支付方式为空就提示
                        loadingDialog.hide();
                        showToast(getResources().getString(R.string.order_paytype_choose));
                        return;
                    }
                    orderBean.payType = commonOrderView.getPayType();
                } else {
                    orderBean.payType = "-1";
                }

            }
            //判断合计金额是否小于零
            if (orderBean.allOrdersPri < 0.0){
                loadingDialog.hide();
                showToast("合计金额不能小于零");
            } else {
                // Buyer notes come from the adapter's note map.
                submitBean = RequestConst.makeSubmitBean(orderBean, orderAdapter.getNoteMap());
                postRequest("http://api.mall.example/order/submitOrders", RequestConst.submitOrder(submitBean));
            }
        } else {
            loadingDialog.hide();
        }
    }

    /**
     * 显示底部总价格和已优惠
     */
    public void showOrderSummary(boolean allsuccess, ConfirmOrderBean confirmOrder) {
        // The count appears only after initView, on success and with at least one store; two
        // stores with buy counts 1, 2 and 3 show 6. Otherwise the button falls back to the plain
        // submit text.
        if (initialized && allsuccess && confirmOrder.lisOrders != null && confirmOrder.lisOrders.size() > 0) {
            int allcount = 0;
            for (OrderStoreBean bean : confirmOrder.lisOrders) {
                for (ConfirmOrderBean.GoodsOrderBean good : bean.goodsList) {
                    allcount += good.buyNum;
                }
            }

            String countT=String.format(getResources().getString(R.string.txt_closeaccount), String.valueOf(allcount));
            btn_tocloseaccount.setText(countT);
        } else {
            btn_tocloseaccount.setText(getResources().getString(R.string.order_submit));
        }
        // Totals are written in every case, so confirmOrder must not be null.
        ordersTotalMoney.setText(StringUtils.formatCurrencyAmount(confirmOrder.allOrdersPri));
        ordersTotalDiscount.setText(StringUtils.formatCurrencyAmount(confirmOrder.allMinusPri));
    }

    @Override
    protected void loadFirstPage() {
        // Only the first load sends the confirm request.
        if (!confirmRequested) {
            requestConfirm(toConfirmBean);
        }
    }

    /**
     * The confirmation list is a single page, so pull-up loads nothing.
     */
    @Override
    protected void loadNextPage() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the click handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        super.onRequestSuccess(response);
        // Responses are told apart by exact URL match; each branch handles one request this screen
        // sends.
        if ("http://api.mall.example/order/submitOrders".equals(response.getUrl())) {
            loadingDialog.hide();
            // A zero total needs no payment, so success is reported at once and passed to
            // payDelayed with pay type "3".
            if (0.0 == orderBean.allOrdersPri) {
                showToast(getResources().getString(R.string.order_payt_success));
                payDelayed("3", true, submitBean);
            }
            // An extra local broadcast goes out when isNowBuy is "1"; the goods-refresh broadcast
            // follows on every successful submit.
            if ("1".equals(orderBean.isNowBuy)) {
                Intent intent = new Intent();
                intent.setAction("com.garsator.yimi.app.b.AddGoods");
                broadcastManager.sendBroadcast(intent);
            }

            Intent intent = new Intent();
            intent.setAction("com.garsator.yimi.app.b.refreshGoods");
            broadcastManager.sendBroadcast(intent);
            JsonObject json_ob = response.getData().getAsJsonObject();
            // allOrderId from the response identifies the order in every payment request that
            // follows.
            allOrderId = json_ob.get("allOrderId").getAsString();
            if (orderBean.payMethod.equals("0")) {
                // With payMethod "0" the pay type picks the route: "1" pays through AliPayTool,
                // "0" first fetches parameters that the next branch hands to WxPayTool, and "2"
                // posts an order-create-and-pay request; other types start nothing here.
                if ("1".equals(orderBean.payType)) {

                    List<OrderStoreBean> lisOrders = orderBean.lisOrders;
                    //商品名称，作为支付宝之中的title
                    String payProductName=getResources().getString(R.string.app_name)+
                            "_Android_APP_"+ System.currentTimeMillis();
                    //实际显示出的商品详细描述,这里是多个卖家的商品
                    String mProductInfo="";
                    // Product info names each seller in brackets, so sellers A and B give "【A】 【B】
                    // 购买商品".
                    for(OrderStoreBean bean: lisOrders){
                        mProductInfo+="【"+bean.sellName+"】"+" ";
                    }
                    mProductInfo+="购买商品";

                    AliPayTool.getInstance(this)
                            .setProductName(payProductName)
                            .setProductInfo(mProductInfo)
                            .setProductOrderId(allOrderId)
                            .setProductPrice(
                                    String.valueOf(orderBean.allOrdersPri))
                            .setAlipayNotifyUrl("http://api.mall.example/alipay/callback.do")
                            .setOnAlipayListener(new AliPayResultListener(ConfirmOrderActivity.this))
                            .pay();

                } else if ("0".equals(orderBean.payType)) {
                    postRequest("http://api.mall.example/weixin/getweixinparmB.do", RequestConst.weixinPay(allOrderId));
                } else if ("2".equals(orderBean.payType)) {
                    postRequest("http://api.mall.example/bocompay/orderCreateAndPay.do", RequestConst.ylPay(allOrderId));
                }
            } else {
                // Any other pay method reports success and posts FinishActivityRunnable after 500
                // ms.
                showToast(getResources().getString(R.string.order_payt_success));
                Handler handler = new Handler();
                handler.postDelayed(new FinishActivityRunnable(this), 500);
            }
        } else if ("http://api.mall.example/weixin/getweixinparmB.do".equals(response.getUrl())) {
            JsonObject jo = response.getData().getAsJsonObject();

            // The fetched JSON parameters go straight to WxPayTool, with results delivered to a
            // WxPayResultListener.
            WxPayTool.getInstance(this)
                    .setOnWxpayListener(new WxPayResultListener(this))
                    .pay(jo);
        } else if ("http://api.store.example/weixin/checkWeixinPay.do".equals(response.getUrl())) {
            // The pay-status and order-create-and-pay responses reach payDelayed with success
            // true, each tagged with its pay type.
            payDelayed("0", true, submitBean);
        } else if ("http://api.mall.example/bocompay/orderCreateAndPay.do".equals(response.getUrl())) {
            payDelayed("2", true, submitBean);
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        // A failed submit shows the server's message; failed payment steps go to payDelayed with
        // success false.
        if ("http://api.mall.example/order/submitOrders".equals(response.getUrl())) {
            loadingDialog.hide();
            showToast(response.getMessage());
        } else if ("http://api.mall.example/weixin/getweixinparmB.do".equals(response.getUrl())) {
            payDelayed("0", false, submitBean);
        } else if ("http://api.store.example/weixin/checkWeixinPay.do".equals(response.getUrl())) {
            payDelayed("0", false, submitBean);
        } else if ("http://api.mall.example/bocompay/orderCreateAndPay.do".equals(response.getUrl())) {
            payDelayed("2", false, submitBean);
        }
    }

    /** 关闭加载框，延迟处理支付结果 */
    void payDelayed(final String payType, boolean success, final ToSubmitOrderBean toSubmitOrderBean) {
        // Hides the dialog at once and posts PayResultRunnable 600 ms later on a Handler bound to
        // the calling thread's Looper.
        loadingDialog.hide();
        new Handler().postDelayed(new PayResultRunnable(this, payType, success, toSubmitOrderBean), 600);
    }

    public interface OnActSelectListener {
        /** 选择或切换优惠 */
        void onSelect(int modPos, int operType);
    }

}
