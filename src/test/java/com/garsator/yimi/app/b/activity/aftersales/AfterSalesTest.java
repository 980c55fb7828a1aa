/*
 * Robolectric tests of the after-sales screen's four tabs (returns, exchanges, refunds,
 * mediations): the rows each tab lists, the forms opened from them and the detail screens. Tests
 * sign in and select a tab through openTab, which waits for a row, then click a row or one of its
 * actions, open the started screen with its intent and check texts and backend records. Rows are
 * found by the texts they show, not by position, through row and texts, which look only at
 * visible, laid-out views. The tall screen qualifier gives room for more rows to be laid out at
 * once.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.buyer.activity.order.ApplyChangeActivity;
import com.garsator.yimi.app.buyer.activity.order.ApplyReturnActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Area F: the after-sales tabs, applying for a return or exchange, cancelling, mediation, the details. */
@Config(qualifiers = "h4000dp")
public class AfterSalesTest extends AppTest {
    /**
     * Tab positions, used both to select a tab and to pick its fragment from the fragment
     * manager's list.
     */
    private static final int RETURNS = 0, EXCHANGES = 1, REFUNDS = 2, MEDIATIONS = 3;

    @Test
    public void mineRowOpensTheTabsWithTheirStatesAndActions() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(find(main, R.id.rb_mine));
        click(find(main, R.id.rl_shgl));
        // Opens after-sales with the intent the Mine row started, as the app would start it.
        AfterSalesActivity screen = open(AfterSalesActivity.class, nextStarted());
        waitFor("the returns", () -> row(screen, RETURNS, "SH17060805") != null);
        assertShows(screen, RETURNS, "SH17060805", "状态：审核中", "取消退货");
        assertShows(screen, RETURNS, "SH17060103", "状态：取消", "退货");
        assertShows(screen, RETURNS, "SH17060504", "状态：不同意", "申请调解");
        // A return already under mediation no longer offers to apply for one.
        assertFalse("mediated already", texts(row(screen, RETURNS, "SH17052402")).contains("申请调解"));
        showTab(screen, EXCHANGES, "SH17052206");
        assertShows(screen, EXCHANGES, "SH17052206", "换货明细", "状态：供应商已发货，请等待收货", "换货", "退货", "可口可乐 330ml(330ml*6罐)");
        assertShows(screen, EXCHANGES, "SH17060908", "状态：审核中", "取消换货");
        showTab(screen, REFUNDS, "D7109");
        assertShows(screen, REFUNDS, "D7109", "¥259.00", "状态：退款成功");
        assertShows(screen, REFUNDS, "D7110", "状态：审核中");
        assertShows(screen, REFUNDS, "D7111", "状态：不同意");
        showTab(screen, MEDIATIONS, "SH17052402");
        assertShows(screen, MEDIATIONS, "SH17052402", "平台处理结果：驳回", "投诉");
        assertShows(screen, MEDIATIONS, "SH17052001", "平台处理结果：同意");
        // The agreed mediation keeps its action view in the layout but hidden.
        assertEquals(View.INVISIBLE, row(screen, MEDIATIONS, "SH17052001").findViewById(R.id.tv_do).getVisibility());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void appliesForAReturnOfACancelledOneWithAPhoto() throws Exception {
        // Ten older copies push the returns past one page, so a second page can be loaded before
        // applying.
        seedOlderCopies("SH17052001");
        AfterSalesActivity screen = openTab(RETURNS, "SH17060103");
        // With the second page loaded, the reload after applying shows as the list dropping back
        // to ten rows.
        showSecondPage(screen, RETURNS);
        click(row(screen, RETURNS, "SH17060103").findViewById(R.id.tv_return));
        ApplyReturnActivity form = open(ApplyReturnActivity.class, nextStarted());
        assertTrue(texts(form).containsAll(Arrays.asList("农夫山泉 550ml", "550ml*24瓶", "24.00", "3")));
        // The count before applying is the index the new record will take.
        int records = backend.list("afterSales").size();
        apply(form);
        assertEquals("an empty reason is refused with the blanked text", "", toast());

        // With a photo and a reason set, the next apply goes through.
        pickPhoto(form);
        ((EditText) find(form, R.id.et_reason)).setText("少了两瓶");
        apply(form);
        waitFor("the return list to reload", () -> row(screen, RETURNS, "DD201705200001", "状态：审核中") != null
                && list(screen, RETURNS).getCount() == 10);
        assertTrue(form.isFinishing());
        JsonObject record = backend.list("afterSales").get(records).getAsJsonObject();
        // The return form saves serviceType 1.
        assertEquals("1", record.get("serviceType").getAsString());
        // The photo was uploaded, so the record's picture list holds an upload path.
        assertTrue(record.get("pictureList").toString().contains("/files/upload"));
        assertShows(screen, RETURNS, "DD201705200001", "状态：审核中", "取消退货");
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void appliesForAnExchangeOfACancelledOne() throws Exception {
        // As with returns, ten older copies let a second page load, so the reload shows as a drop
        // back to ten rows.
        seedOlderCopies("SH17052206");
        AfterSalesActivity screen = openTab(EXCHANGES, "SH17060207");
        showSecondPage(screen, EXCHANGES);
        click(row(screen, EXCHANGES, "SH17060207").findViewById(R.id.tv_change));
        ApplyChangeActivity form = open(ApplyChangeActivity.class, nextStarted());
        assertEquals("2", ((TextView) find(form, R.id.tv_number)).getText().toString());
        pickPhoto(form);
        ((EditText) find(form, R.id.et_reason)).setText("想换成原味");
        apply(form);
        waitFor("the exchange list to reload", () -> row(screen, EXCHANGES, "DD201705280001", "状态：审核中") != null
                && list(screen, EXCHANGES).getCount() == 10);
        assertTrue(form.isFinishing());
        assertShows(screen, EXCHANGES, "DD201705280001", "状态：审核中", "取消换货");
    }

    @Test
    public void cancelsAReturnAndAnExchangeUnderReview() throws Exception {
        AfterSalesActivity screen = openTab(RETURNS, "SH17060805");
        click(row(screen, RETURNS, "SH17060805").findViewById(R.id.tv_return));
        // Once cancelled, the same row shows the cancelled state and offers a new return.
        waitFor("the return cancelled", () -> row(screen, RETURNS, "SH17060805", "状态：取消", "退货") != null);
        showTab(screen, EXCHANGES, "SH17060908");
        click(row(screen, EXCHANGES, "SH17060908").findViewById(R.id.tv_change));
        waitFor("the exchange cancelled", () -> row(screen, EXCHANGES, "SH17060908", "状态：取消", "换货") != null);
        // The toast is read after both cancels, so it is the exchange's.
        assertEquals("取消成功", toast());
    }

    @Test
    public void aReturnTheSupplierHandledMeanwhileIsNotCancelled() throws Exception {
        AfterSalesActivity screen = openTab(RETURNS, "SH17060805");
        // The state changes in the backend after the list has loaded, so the row still offers the
        // cancel the supplier's handling now forbids.
        backend.find("afterSales", "customerServiceId", "SH17060805").addProperty("state", "2");
        click(row(screen, RETURNS, "SH17060805").findViewById(R.id.tv_return));
        waitFor("the reason", () -> "供应商已处理该申请，不能取消".equals(toast()));
        // The refusal leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void asksThePlatformToMediateARefusedReturn() throws Exception {
        // Ten copies of a mediation make more than one page, so the reload after applying shows as
        // a drop back to ten rows.
        for (int i = 0; i < 10; i++) {
            backend.list("mediations").add(backend.find("mediations", "customerServiceId", "SH17052001").deepCopy());
        }
        AfterSalesActivity screen = openTab(RETURNS, "SH17060504");
        showTab(screen, MEDIATIONS, "SH17052001");
        showSecondPage(screen, MEDIATIONS);
        // Back to returns, whose SH17060504 row offers mediation.
        screen.tabLayout.getTabAt(RETURNS).select();
        click(row(screen, RETURNS, "SH17060504").findViewById(R.id.tv_do));
        ApplyMediateActivity form = open(ApplyMediateActivity.class, nextStarted());
        assertTrue(texts(form).containsAll(Arrays.asList("服务单号：SH17060504", "订单编号：D7104")));
        apply(form);
        assertEquals("请填写调解原由", toast());

        pickPhoto(form);
        ((EditText) find(form, R.id.et_reason)).setText("照片已补充，瓶身确有破损");
        apply(form);
        waitFor("the mediation list to reload", () -> row(screen, MEDIATIONS, "SH17060504") != null
                && list(screen, MEDIATIONS).getCount() == 10);
        assertTrue(form.isFinishing());
        assertShows(screen, MEDIATIONS, "SH17060504", "平台处理结果：待调解");
        // Once mediation is asked for, the return row stops offering it.
        assertFalse(texts(row(screen, RETURNS, "SH17060504")).contains("申请调解"));
        assertTrue(backend.list("mediations").toString().contains("/files/upload"));
    }

    @Test
    public void showsAnExchangeDetail() throws Exception {
        AfterSalesActivity screen = openTab(EXCHANGES, "SH17052206");
        click(row(screen, EXCHANGES, "SH17052206"));
        ReturnChangeDetailActivity detail = open(ReturnChangeDetailActivity.class, nextStarted());
        waitFor("the detail", () -> texts(detail).contains("口味发错"));
        assertTrue(texts(detail).containsAll(Arrays.asList("状态：供应商已发货，请等待收货", "SH17052206", "D7106",
                "规格：330ml*24罐", "¥48.00", "x1", "到期时间：3-7天内", "可口可乐 330ml(330ml*6罐)")));
    }

    @Test
    public void showsARefundDetailByItsState() throws Exception {
        AfterSalesActivity screen = openTab(REFUNDS, "D7109");
        // The refund row shows both its refund number and its order number.
        assertNotNull("the row shows its refund number", row(screen, REFUNDS, "TK17052101", "D7109"));
        click(row(screen, REFUNDS, "D7109"));
        RefundDetailActivity done = open(RefundDetailActivity.class, nextStarted());
        waitFor("the refund", () -> texts(done).contains("退款成功"));
        assertTrue(texts(done).containsAll(Arrays.asList("已退款至原支付账号", "2017-05-23 14:20:00", "¥259.00", "未发货，不想要了",
                "同意退款", "金龙鱼调和油 5L")));
        click(row(screen, REFUNDS, "D7110"));
        RefundDetailActivity pending = open(RefundDetailActivity.class, nextStarted());
        waitFor("the refund", () -> texts(pending).contains("审核中,请等待供应商处理"));
        // Refund channel and time stay hidden while the refund is under review.
        assertFalse(find(pending, R.id.tv_refundChannel).isShown());
        assertFalse(find(pending, R.id.tv_refundTime).isShown());
    }

    @Test
    public void showsAMediationDetail() throws Exception {
        AfterSalesActivity screen = openTab(MEDIATIONS, "SH17052402");
        click(row(screen, MEDIATIONS, "SH17052402"));
        MediateDetailActivity detail = open(MediateDetailActivity.class, nextStarted());
        waitFor("the detail", () -> texts(detail).contains("商品在保质期内，驳回调解申请"));
        assertTrue(texts(detail).containsAll(Arrays.asList("临期商品无法销售", "洽洽香瓜子", "规格：260g*20袋", "x2")));
        assertFalse("no photos", find(detail, R.id.rl_picture).isShown());
    }

    /** Signs in and opens after-sales on a tab, until its list shows the row. */
    private AfterSalesActivity openTab(int tab, String text) throws Exception {
        signIn();
        AfterSalesActivity screen = open(AfterSalesActivity.class);
        showTab(screen, tab, text);
        return screen;
    }

    private static void showTab(AfterSalesActivity screen, int tab, String text) throws Exception {
        screen.tabLayout.getTabAt(tab).select();
        // The tab's list may load after the select, so the wait ends only when a row showing the
        // text is laid out.
        waitFor("tab " + tab, () -> row(screen, tab, text) != null);
    }

    /** Puts ten copies of a record, under new service codes, before the seed's records, so that they list last. */
    private void seedOlderCopies(String serviceId) {
        // Ten deep copies of the source record get codes SH17040110 to SH17040119, the loop
        // running i from 10 to 19; the deep copy leaves the source record unchanged.
        JsonArray records = new JsonArray();
        for (int i = 10; i < 20; i++) {
            JsonObject copy = backend.find("afterSales", "customerServiceId", serviceId).deepCopy();
            copy.addProperty("customerServiceId", "SH170401" + i);
            records.add(copy);
        }
        // The copies go first and the existing records after, and the new array replaces the
        // afterSales list in the backend state.
        records.addAll(backend.list("afterSales"));
        backend.state.add("afterSales", records);
    }

    /** Loads the second page of a tab's list and scrolls back to the top. */
    private static void showSecondPage(AfterSalesActivity screen, int tab) throws Exception {
        ListView list = list(screen, tab);
        // Waits until the list holds more than the first page's ten rows.
        loadSecondPage(list, () -> list.getCount() > 10);
    }

    private static void assertShows(AfterSalesActivity screen, int tab, String text, String... shown) {
        // A missing row yields an empty text list, since texts of null matches neither check, so
        // the assertion fails with its message rather than throwing on null.
        List<String> texts = texts(row(screen, tab, text));
        assertTrue(texts + " shows " + Arrays.toString(shown), texts.containsAll(Arrays.asList(shown)));
    }

    /** The row of a tab's list that shows all the texts, or null. */
    private static View row(AfterSalesActivity screen, int tab, String... shown) {
        // Only children the list has laid out are searched, so a row off the screen is not found;
        // the first match is returned.
        ListView list = list(screen, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).containsAll(Arrays.asList(shown))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static ListView list(AfterSalesActivity screen, int tab) {
        // The fragment at the tab's position is taken from the fragment manager's list, whose
        // order must match the tabs.
        View page = screen.getSupportFragmentManager().getFragments().get(tab).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.main_list)).getRefreshableView();
    }

    /**
     * Collects texts depth first in child order: a visible text view adds its text when not empty,
     * and a visible group adds its children's, so anything under a hidden or invisible view is
     * skipped. A null view yields an empty list.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void apply(Activity form) {
        // The return, exchange and mediation forms share this apply button id, so one helper
        // serves all three.
        click(find(form, R.id.tv_apply));
    }

}
