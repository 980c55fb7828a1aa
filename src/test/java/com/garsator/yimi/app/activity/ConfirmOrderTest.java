/*
 * Drives the order confirmation screen against the backend. Each test signs in and opens the
 * screen with a confirm bean holding only a store, a price id and a count, then waits for the
 * screen's order bean to arrive. Pricing tests pick options from bottom sheets and enter points,
 * reading the total and discount fields after each change. Payment tests choose a pay way in a
 * dialog and submit. They then check the result intent that the screen starts before finishing,
 * and the order the backend stored. The WeChat answer is a static switch that the @After method
 * turns back off.
 */
package com.garsator.yimi.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Every test in the class runs on a device 2000dp tall.
 */
@Config(qualifiers = "h2000dp")
public class ConfirmOrderTest extends AppTest {
    ConfirmOrderActivity screen;

    @After
    public void unpaid() {
        // Resets the static paid switch so a test that set it does not leave it set for the next
        // one.
        WXAPIFactory.setPaid(false);
    }

    /** Store activity, store coupon, platform coupon and points: each choice prices the order again. */
    @Test
    public void repricesOnEachChoice() throws Exception {
        // Lists the signed-in user 1001 under coupon activity C602 before the screen loads its
        // choices.
        backend.find("coupons", "activity_id", "C602").getAsJsonArray("users").add(new JsonPrimitive("1001"));
        buyNow("2101", "4001", 5);
        assertTotals("￥210.00", "￥35.00");
        click(find(screen, R.id.lin_shop_act));
        choose(2);
        // Repricing comes back asynchronously, so the new total is waited for: ￥225.00 with ￥15.00
        // off.
        waitFor("free delivery", () -> "￥225.00".equals(text(R.id.orders_total_money)));
        assertEquals("￥15.00", text(R.id.orders_total_discount));
        assertEquals("满100包邮", text(R.id.activity_val));
        assertEquals("鲜饮满100减10", text(R.id.discount_val));
        click(find(screen, R.id.lin_shop_discount));
        choose(0);
        waitFor("no store coupon", () -> "￥235.00".equals(text(R.id.orders_total_money)));
        click(find(screen, R.id.lin_platform_discount));
        choose(0);
        // With no store or platform coupon, the total is five goods at ￥48.00, ￥240.00, and
        // nothing is off.
        assertTotals("￥240.00", "￥0.00");
        EditText points = find(screen, R.id.use_integral);
        points.setText("50");
        // Ten points make a yuan: 50 points take ￥5.00 off, 240 - 5 = 235.
        assertTotals("￥235.00", "￥5.00");
        points.setText("9999");
        // An entry above what may be used is cut back to 120 in the field; 120 points take ￥12.00
        // off 240, leaving ￥228.00.
        assertEquals("120", points.getText().toString());
        assertTotals("￥228.00", "￥12.00");
    }

    /** Gifts of the store's activity; online payment through Alipay, which answers unpaid; the result screen. */
    @Test
    public void submitsAndPaysOnline() throws Exception {
        buyNow("2102", "4005", 3);
        assertTrue(texts(screen).contains("收货地址：江苏省南京市玄武区中山路100号"));
        assertEquals("【满赠】 洽洽香瓜子", text(R.id.txt_free_name));
        ((EditText) find(screen, R.id.edit_note)).setText("工作日送货");
        payWith(R.id.lin_alipay);
        Intent result = result();
        assertEquals("1", result.getStringExtra("payType"));
        assertFalse(result.getBooleanExtra("isSuccess", true));
        // The result intent carries the order's batch number under orderId, so the order is looked
        // up by batchNo.
        JsonObject order = backend.find("orders", "batchNo", result.getStringExtra("orderId"));
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("297.00", order.get("payMoney").getAsString());
        assertEquals("工作日送货", order.get("remark").getAsString());
        assertEquals("洽洽香瓜子", order.getAsJsonArray("presentGoods").get(0).getAsJsonObject().get("goodsName").getAsString());
        List<String> shown = texts(open(PayResultActivity.class, result));
        // The result screen opened from that same intent shows the failure, the batch number, the
        // pay way and the amount.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("支付失败", order.get("batchNo").getAsString(), "支付宝支付", "-￥297.00")));
    }

    /** WeChat answering paid (a test's setting): the server checks the payment and the orders go to be shipped. */
    @Test
    public void weChatPaymentMarksTheOrdersPaid() throws Exception {
        // Set before the screen opens; @After clears it.
        WXAPIFactory.setPaid(true);
        buyNow("2101", "4002", 1);
        payWith(R.id.lin_wxpay);
        Intent result = result();
        assertEquals("0", result.getStringExtra("payType"));
        assertTrue(result.getBooleanExtra("isSuccess", false));
        // Status 3 once the server has checked the payment, while the unpaid orders in the other
        // tests stay at 0.
        assertEquals("3", backend.find("orders", "batchNo", result.getStringExtra("orderId")).get("orderStatus").getAsString());
    }

    /** The bank answers unpaid: the result screen says so and the orders stay to be paid. */
    @Test
    public void unionPayAnswersUnpaid() throws Exception {
        buyNow("2101", "4002", 1);
        payWith(R.id.lin_ylpay);
        Intent result = result();
        assertEquals("2", result.getStringExtra("payType"));
        assertFalse(result.getBooleanExtra("isSuccess", true));
        assertEquals("0", backend.find("orders", "batchNo", result.getStringExtra("orderId")).get("orderStatus").getAsString());
    }

    /** Points paying the whole order: nothing to pay, the order goes to be shipped and the points are spent. */
    @Test
    public void zeroTotalSucceeds() throws Exception {
        backend.find("users", "userId", "1001").addProperty("integral", "1000");
        buyNow("2101", "4002", 1);
        ((EditText) find(screen, R.id.use_integral)).setText("190");
        assertTotals("￥0.00", "￥19.00");
        click(find(screen, R.id.btn_tocloseaccount));
        Intent result = result();
        assertEquals("3", result.getStringExtra("payType"));
        assertTrue(result.getBooleanExtra("isSuccess", false));
        assertEquals("3", backend.find("orders", "batchNo", result.getStringExtra("orderId")).get("orderStatus").getAsString());
        // The 1000 points given above, less the 190 spent, leave 810.
        assertEquals("810", backend.find("users", "userId", "1001").get("integral").getAsString());
    }

    /** A price changed since the order was confirmed: the submit is refused with the server's message. */
    @Test
    public void changedPriceIsRefused() throws Exception {
        buyNow("2101", "4002", 1);
        // The count is taken before the price change, so the refused submit is shown to add no
        // order.
        int orders = backend.list("orders").size();
        // Changes the second price entry of goods 3001 on the backend after the screen already
        // holds its confirmed prices, so only the submit meets the new amount.
        backend.find("goods", "goodsId", "3001").getAsJsonArray("productSetList").get(1).getAsJsonObject().addProperty("money", "15.00");
        payWith(R.id.lin_alipay);
        waitFor("refusal", () -> "订单金额有变化，请重新确认订单".equals(toast()));
        assertEquals(orders, backend.list("orders").size());
    }

    /**
     * Opens the pay method dialog, taps the row with the given id in the latest dialog, then
     * submits. As the tests assert, payType in the result is 1 for lin_alipay, 0 for lin_wxpay and
     * 2 for lin_ylpay.
     */
    void payWith(int payWay) {
        click(find(screen, R.id.lin_payMethod));
        click(ShadowDialog.getLatestDialog().findViewById(payWay));
        click(find(screen, R.id.btn_tocloseaccount));
    }

    /**
     * The bean gets only the store id, price id and count, with blank names and price. The totals
     * shown therefore come from the backend's reply, and a non-null orderBean marks that the reply
     * has arrived.
     */
    void buyNow(String storeId, String priceId, int count) throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("confirmBean", RequestConst.makeConfirmBean(storeId, "", "", 0, "", priceId, count));
        screen = open(ConfirmOrderActivity.class, intent);
        waitFor("order", () -> screen.orderBean != null);
    }

    /** The payment result screen the order screen starts. */
    Intent result() throws Exception {
        // A one-element array lets the lambda keep the intent it took, while nextStarted is polled
        // until one appears.
        Intent[] next = new Intent[1];
        waitFor("result", () -> (next[0] = nextStarted()) != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        // The confirm screen closes itself once it hands over to the result screen.
        assertTrue(screen.isFinishing());
        return next[0];
    }

    void assertTotals(String total, String discount) {
        assertEquals(total, text(R.id.orders_total_money));
        assertEquals(discount, text(R.id.orders_total_discount));
    }

    String text(int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    /** Picks a row of the choice list in the shown bottom sheet. */
    static void choose(int position) {
        // The list comes from the latest dialog, which is the bottom sheet just opened.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.choose_list);
        // Builds a fresh row view for the position and passes the position as the id too; idle
        // then lets the click's work run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }
}
