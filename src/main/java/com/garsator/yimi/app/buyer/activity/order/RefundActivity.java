/*
 * Asks the server for a refund of a whole order and reports the result back to the screen that
 * opened this one. initView takes orderId and source from the intent, and the order code, store
 * name, total and goods from the "order" extra. Tapping apply checks that a reason was typed and
 * calls submitOrder with flag "1". onRequestSuccess acts only on replies to URL_APPLY: a true flag
 * toasts the message, broadcasts a refresh and finishes, while a false one shows a confirm dialog
 * whose listener is handed this activity.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.RefundGoodAdapter;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

import java.util.List;

/**
 * 申请退款: asks a refund of a whole order. The "order" extra is a NewOrderBean when "source" is
 * "orderList", else an OrderDetailBean.
 */
public class RefundActivity extends BaseActivity {
    /**
     * Also the key that picks out this screen's replies in onRequestSuccess; replies to any other
     * URL pass through untouched.
     */
    private static final String URL_APPLY = "http://api.mall.example/tOrder/generateNewOrders";

    @Bind(R.id.tv_shopName)
    public TextView tvShopName;
    @Bind(R.id.lv_goods)
    public WrapHeightListView lvGoods;
    @Bind(R.id.tv_total)
    public TextView tvTotal;
    @Bind(R.id.et_reason)
    public EditText etReason;
    @Bind(R.id.tv_apply)
    public TextView tvApply;

    private String orderId;
    private String orderCode;
    private String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        setTitleText("申请退款");
        showBackButton();
        orderId = getIntent().getStringExtra("orderId");
        source = getIntent().getStringExtra("source");
        String shopName, total;
        List<NewOrderBean.GoodBean> goods;
        if ("orderList".equals(source)) {
            // A missing extra makes the getter calls throw NullPointerException, and an extra of
            // the other bean type makes the cast fail.
            NewOrderBean order = (NewOrderBean) getIntent().getSerializableExtra("order");
            orderCode = order.getOrderCode();
            shopName = order.getStoreName();
            total = order.getTotalMoney();
            goods = order.getGoodsList();
        } else {
            OrderDetailBean order = (OrderDetailBean) getIntent().getSerializableExtra("order");
            orderCode = order.getOrderCode();
            shopName = order.getStoreName();
            total = order.getTotalMoney();
            goods = order.getGoodsList();
        }
        setTextOrEmpty(tvShopName, shopName);
        setTextOrEmpty(tvTotal, total);
        // With no goods list, the list view stays empty rather than getting an adapter.
        if (goods != null) {
            lvGoods.setAdapter(new RefundGoodAdapter(this, goods));
        }
    }

    @OnClick({R.id.tv_apply})
    void viewsClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_apply) {
            // The check is trimmed, so a reason of only spaces is refused; submitOrder sends the
            // untrimmed text.
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                showToast("请填写退款原因");
            } else {
                submitOrder("1");
            }
        }
    }

    /**
     * Sends the request. The reply's flag is false when the server wants it confirmed; the
     * confirmed request is sent again with flag "0".
     */
    final void submitOrder(String flag) {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("orderCode", orderCode);
        body.addProperty("reason", etReason.getText().toString());
        body.addProperty("serviceType", "3");
        body.addProperty("flag", flag);
        // Hidden again by onRequestSuccess for this URL, or by onRequestFailure.
        showProgress();
        postRequest(URL_APPLY, body);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        if (URL_APPLY.equals(response.getUrl())) {
            hideProgress();
            // The reply's data must be an object holding "flag", or this line throws.
            if (response.getData().getAsJsonObject().get("flag").getAsBoolean()) {
                showToast(response.getMessage());
                // The action follows source, so either the order list or the order detail screen
                // refreshes.
                Intent intent = new Intent("orderList".equals(source)
                        ? "com.garsator.yimi.app.b.refreshList" : "com.garsator.yimi.app.b.refreshDetail");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            } else {
                DialogHelper.showConfirmDialog(this, 0, null, response.getMessage(), "取消",
                        new String[]{"确认"}, new RefundConfirmListener(this));
            }
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        // Runs for failed requests of any URL on this screen, after the base class's own handling.
        hideProgress();
    }
}
