/*
 * Covers one buyer order after it loads from the test backend: its detail texts, paying, the
 * per-item goods and logistics, the review, the complaint and the refund. The detail helper opens
 * the screen as a list row does and waits until orderDetail is filled. The review and refund tests
 * pass that loaded object on as the order extra, so the detail must load before those forms open.
 * The other helpers read screens and the backend: texts walks the view tree for shown texts,
 * button finds a dialog view by its exact text, and find looks up after-sales records by order
 * code.
 */
package com.garsator.yimi.app.buyer.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Area E, one order: its detail, the per-item after-sales and logistics, the review, the complaint and the refund.
 * The detail's state checks compare the text of blanked state labels, so no state matches and its buttons stay
 * hidden; the forms those buttons open are started here with the extras the buttons give them.
 */
public class OrderDetailTest extends AppTest {
    @Test
    public void theDetailShowsTheOrderAndLeadsToChat() throws Exception {
        signIn();
        OrderDetailActivity detail = detail("7003");
        List<String> shown = texts(detail);
        // Each expected string must equal the whole text of one shown TextView, because texts
        // collects full strings, not parts.
        for (String text : new String[]{"收货人：王小明", "送货上门地址：江苏省南京市玄武区中山路100号", "鲜饮批发行", "青岛啤酒 500ml",
                "x2", "开瓶器", "满100减10", "- ¥10.00", "¥100.00", "支付类型：线上支付", "微信", "订单编号：DD201706030001",
                "创建时间：2017-06-03 14:00:00", "付款时间：2017-06-03 14:02:10"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Order 7003 has no freight and no send time, so both rows must stay hidden.
        assertFalse("no freight, no send time", find(detail, R.id.rl_freight).isShown() || find(detail, R.id.tv_sendTime).isShown());
        assertFalse("the buttons go with the blanked states", find(detail, R.id.layout_btns).isShown());
        click(find(detail, R.id.rl_customerService));
        assertEquals(ChatLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The backend has no order 7009: the refusal toast appears and orderDetail stays null.
        OrderDetailActivity other = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "7009"));
        waitFor("the refusal", () -> "订单不存在".equals(toast()));
        assertNull(other.orderDetail);
    }

    @Test
    public void payingOpensTheBatchOfTheOrder() throws Exception {
        signIn();
        // as the list's pay button opens the detail
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "7001").putExtra("isPay", true));
        waitFor("the pay drawer", () -> detail.orderPayDialog != null);
        Dialog drawer = ShadowDialog.getLatestDialog();
        assertEquals("214.00", ((TextView) drawer.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("5.00", ((TextView) drawer.findViewById(R.id.tv_discount)).getText().toString());
        // The pay dialog lists two orders for the one opened here.
        assertEquals(2, ((ListView) drawer.findViewById(R.id.lv_order)).getAdapter().getCount());
    }

    @Test
    public void anItemLeadsToItsGoodsAndTheLogisticsToTheSteps() throws Exception {
        signIn();
        OrderDetailActivity detail = detail("7005");
        ListView goods = find(detail, R.id.lv_goods);
        assertFalse("after-sales buttons go with the blanked states", goods.getChildAt(0).findViewById(R.id.rl_return).isShown());
        // The second item of order 7005 is goods 3002, which is passed as the goodsId extra.
        click(goods.getChildAt(1));
        Intent started = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3002", started.getStringExtra("goodsId"));

        // as the item's logistics button opens it: a shipped item has its steps, one not shipped has none
        LogisticsActivity logistics = open(LogisticsActivity.class, new Intent().putExtra("orderGoodsId", "8006"));
        waitFor("the steps", () -> texts(logistics).contains("2017-06-02 08:30:00"));
        assertTrue(texts(logistics).contains("鲜饮批发行已发货，配送至江苏省南京市玄武区中山路100号"));
        LogisticsActivity none = open(LogisticsActivity.class, new Intent().putExtra("orderGoodsId", "8004"));
        waitFor("no steps", () -> texts(none).contains(app.getString(R.string.empty_view_hint)));
    }

    @Test
    public void aReviewGradesEachItemAndTheShop() throws Exception {
        signIn();
        OrderDetailActivity detail = detail("7006");
        EvaluateActivity review = open(EvaluateActivity.class, new Intent().putExtra("order", detail.orderDetail)
                .putExtra("orderId", "7006").putExtra("source", "orderDetail"));
        ListView items = find(review, R.id.lv_evaluate);
        // Item 0 is graded good and item 1 bad, each with its own comment text.
        for (int i = 0; i < 2; i++) {
            ((EditText) items.getChildAt(i).findViewById(R.id.et_evaluate)).setText("货品" + i + "不错");
            click(items.getChildAt(i).findViewById(i == 0 ? R.id.rl_good : R.id.rl_bad));
        }
        // Only one of the shop grades is set, so publishing is refused with the empty-field toast
        // and the form stays open.
        click(find(review, R.id.rl_ms_good));
        click(find(review, R.id.tv_publish));
        assertEquals("不能为空", toast());
        assertFalse(review.isFinishing());

        // The receiver is registered before the publish that succeeds, so the one refresh
        // broadcast sent on success is counted.
        List<String> broadcasts = listen("com.garsator.yimi.app.b.refreshDetail");
        click(find(review, R.id.rl_wl_mid));
        click(find(review, R.id.rl_td_good));
        click(find(review, R.id.tv_publish));
        waitFor("the review sent", review::isFinishing);
        assertEquals(1, broadcasts.size());
        assertEquals("1", backend.find("orders", "orderId", "7006").get("isComment").getAsString());
        JsonObject comment = backend.find("comments", "orderId", "7006");
        // The stored comment is item 0's text, and its grades come out as 1 1 2 1. The item and
        // the two shop grades chosen good give 1; rl_wl_mid gives 2.
        assertEquals("货品0不错 1 1 2 1", comment.get("commentContent").getAsString() + " " + comment.get("grade").getAsString() + " "
                + comment.get("descGrade").getAsString() + " " + comment.get("logisticsGrade").getAsString() + " " + comment.get("serviceGrade").getAsString());
    }

    @Test
    public void aComplaintUploadsItsPhotoAndIsFiled() throws Exception {
        signIn();
        // as the list's complain button opens it
        ComplaintActivity form = open(ComplaintActivity.class, new Intent().putExtra("customerServiceId", "").putExtra("orderCode", "DD201705200001"));
        assertTrue(texts(form).contains("订单编号：DD201705200001"));
        // Submitting without a reason is refused with a toast before anything is sent.
        click(find(form, R.id.tv_do));
        assertEquals("请填写投诉理由", toast());

        // A photo is picked before the text is entered. The filed complaint's first urlList entry
        // must lie under the backend's upload path, which shows the photo was uploaded first.
        pickPhoto(form);
        ((EditText) find(form, R.id.et_content)).setText("送货晚了两天");
        click(find(form, R.id.tv_do));
        waitFor("the complaint filed", form::isFinishing);
        assertEquals("投诉已提交", toast());
        JsonObject complaint = backend.find("complaints", "orderCode", "DD201705200001");
        assertEquals("送货晚了两天", complaint.get("complaintsContent").getAsString());
        String url = complaint.getAsJsonArray("urlList").get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.startsWith(backend.url("/files/upload")));
    }

    @Test
    public void aRefundOfAnOrderWithGiftsIsConfirmedThenFiledOnce() throws Exception {
        signIn();
        OrderDetailActivity detail = detail("7003");
        // The intent is kept so that the same refund form can be opened a second time below.
        Intent intent = new Intent().putExtra("order", detail.orderDetail).putExtra("orderId", "7003").putExtra("source", "orderDetail");
        RefundActivity refund = open(RefundActivity.class, intent);
        assertTrue(texts(refund).contains("青岛啤酒 500ml"));
        click(find(refund, R.id.tv_apply));
        assertEquals("请填写退款原因", toast());

        ((EditText) find(refund, R.id.et_reason)).setText("买多了");
        click(find(refund, R.id.tv_apply));
        // Applying for this order with gifts first asks for a confirmation; nothing is filed until
        // 确认 is pressed.
        waitFor("the gift question", () -> button("确认") != null);
        assertNull("nothing filed before the answer", find(backend.list("afterSales"), "DD201706030001"));
        click(button("确认"));
        waitFor("the refund filed", refund::isFinishing);
        JsonObject record = find(backend.list("afterSales"), "DD201706030001");
        // The filed record is checked as one joined string: service type 3, state 1, the full
        // 100.00 and the reason typed in.
        assertEquals("3 1 100.00 买多了", record.get("serviceType").getAsString() + " " + record.get("state").getAsString() + " "
                + record.get("drawbackMoney").getAsString() + " " + record.get("reason").getAsString());

        // A second refund for the same order is refused by the backend, and the form stays open.
        RefundActivity again = open(RefundActivity.class, intent);
        ((EditText) find(again, R.id.et_reason)).setText("买多了");
        click(find(again, R.id.tv_apply));
        waitFor("the refusal", () -> "该订单不能申请退款".equals(toast()));
        assertFalse(again.isFinishing());
    }

    // ---- helpers

    /** Opens an order's detail as a list row does and waits for it. */
    private OrderDetailActivity detail(String orderId) throws InterruptedException {
        // isNewOrder is passed as the string 1, not a number, in the same way as a list row passes
        // it.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId).putExtra("isNewOrder", "1"));
        waitFor("the detail", () -> detail.orderDetail != null);
        return detail;
    }

    private List<String> listen(String action) {
        List<String> got = new ArrayList<>();
        // The returned list fills as local broadcasts with the given action arrive, so a caller
        // can count them later.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter(action));
        return got;
    }

    private static JsonObject find(JsonArray list, String orderCode) {
        for (int i = 0; i < list.size(); i++) {
            // Every record must have an orderCode. The first match is returned, or null when none
            // matches.
            if (orderCode.equals(list.get(i).getAsJsonObject().get("orderCode").getAsString())) {
                return list.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The view of the latest dialog that shows just the text, or null. */
    private static View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring
            // case, so the filter below keeps only exact matches.
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        found.removeIf(v -> !text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : found.get(0);
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown views count, so hidden buttons and gone rows never appear. Children are
        // visited in order, depth first.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
