/*
 * Drives the retail order screens against the test backend's seeded orders. Each test signs in,
 * opens an activity, polls with waitFor until the tab lists or detail texts match, and checks the
 * intents that taps start. The ypys and zpbs tests grow the backend past one page with seedCopies,
 * check loadSecondPage, then call a detail action and expect all three tabs to reload. Pickup
 * codes reach ScanReceiptActivity or ZtdReceiptActivity according to the "source" extra, whether
 * typed into ManualInputActivity or decoded from a bitmap fed through CameraFrames. The static
 * helpers read the list data behind a ViewPager's fragments.
 */
package com.garsator.yimi.app.b.activity.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.activity.transfer.ZtdReceiptActivity;
import com.garsator.yimi.app.b.bean.RetailBean;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;
import com.garsator.yimi.app.buyer.activity.order.OrderSearchActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import camera.CameraFrames;

/** Retail orders (G): the ypys / zpbs lists and details, pickup codes typed or scanned, signing for a pickup. */
public class RetailTest extends AppTest {

    @Test
    public void ypysListsShowTheStoresOrdersByStateAndLeadOnToDetailSearchAndCodes() throws Exception {
        signIn();
        YpysActivity screen = open(YpysActivity.class);
        // Tab 0 lists every seeded order. waitFor polls because the list loads asynchronously, and
        // the next assertion fixes the order of the four codes, not just their presence.
        waitFor("all orders", () -> rows(screen.viewPager, 0).size() == 4);
        assertEquals(Arrays.asList("YP201706100001", "YP201706090002", "YP201706080003", "YP201706010004"), rows(screen.viewPager, 0));
        // Tab 1 and tab 2 split the same seed orders by state: one awaiting shipping and two
        // awaiting receipt.
        tab(screen.tabLayout, 1);
        waitFor("orders to ship", () -> rows(screen.viewPager, 1).equals(Arrays.asList("YP201706100001")));
        tab(screen.tabLayout, 2);
        waitFor("orders to receive", () -> rows(screen.viewPager, 2).equals(Arrays.asList("YP201706090002", "YP201706080003")));

        // Row 0 of tab 2 is YP201706090002, so the detail intent must carry that code as its
        // "orderCode" extra.
        click(row(listOf(screen.viewPager, 2), 0));
        Intent detail = nextStarted();
        assertEquals(YpysDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("YP201706090002", detail.getStringExtra("orderCode"));
        click(find(screen, R.id.titlebar_search));
        assertEquals("ypys", expect(OrderSearchActivity.class).getStringExtra("type"));
        // The scan title button opens titlePopup. view_write leads to manual entry and view_qrcode
        // to the camera, and both pass "retail" as the source. The button is tapped again before
        // the second choice.
        click(find(screen, R.id.titlebar_scan));
        click(screen.titlePopup.getContentView().findViewById(R.id.view_write));
        assertEquals("retail", expect(ManualInputActivity.class).getStringExtra("source"));
        click(find(screen, R.id.titlebar_scan));
        click(screen.titlePopup.getContentView().findViewById(R.id.view_qrcode));
        assertEquals("retail", expect(CaptureActivity.class).getStringExtra("source"));
    }

    @Test
    public void ypysSearchFindsOrdersByBuyer() throws Exception {
        signIn();
        OrderSearchActivity search = open(OrderSearchActivity.class, new Intent().putExtra("type", "ypys"));
        EditText box = find(search, R.id.search_edit);
        box.setText("陈静");
        // The query runs on the keyboard's search action, not on a button, so the editor action is
        // fired directly.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("result", () -> texts(search).contains("订单编号:YP201706080003"));
        assertFalse(texts(search).toString().contains("YP201706100001"));
    }

    @Test
    public void ypysDetailShowsTheOrderAndShippingMovesItToTheReceiveTab() throws Exception {
        // Each call adds 15 copies. Tab 0 then shows 15 rows and 30 after the second page. Tab 1
        // holds YP201706100001 plus its 15 copies, so 15 then 16. Tab 2 holds two originals plus
        // 15 copies, so 15 then 17.
        seedCopies("YP201706100001", "YP2017060500");
        seedCopies("YP201706090002", "YP2017060400");
        signIn();
        YpysActivity lists = open(YpysActivity.class);
        waitFor("all orders", () -> rows(lists.viewPager, 0).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 0), () -> rows(lists.viewPager, 0).size() == 30);
        tab(lists.tabLayout, 1);
        waitFor("orders to ship", () -> rows(lists.viewPager, 1).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 1), () -> rows(lists.viewPager, 1).size() == 16);
        tab(lists.tabLayout, 2);
        waitFor("orders to receive", () -> rows(lists.viewPager, 2).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 2), () -> rows(lists.viewPager, 2).size() == 17);
        // The detail screen is opened straight from an intent for the original order rather than
        // from a list row.
        YpysDetailActivity detail = open(YpysDetailActivity.class, new Intent().putExtra("orderCode", "YP201706100001"));
        waitFor("detail", () -> texts(detail).contains("收货人：张伟"));
        assertTrue(texts(detail).containsAll(Arrays.asList("订单编号：YP201706100001", "13900000011",
                "送货上门地址：南京市玄武区长江路12号3栋201", "农夫山泉 550ml", "x2", "【买赠】", " ¥5.00", "- ¥2.00",
                "¥59.00", "2017-06-10 18:00", "创建时间：2017-06-10 09:12:00", "支付时间：2017-06-10 09:13:00")));

        // tv_do ships only under the status label 待发货, which Order2String blanks: the button's action, called
        detail.confirmDelivery();
        // The detail screen finishing is the sign of success.
        waitFor("shipped", () -> detail.isFinishing());
        assertEquals("发货成功", toast());
        // After the reload each tab shows only its first page again, which is why the sizes drop
        // back to 15. The shipped order moves from tab 1 to tab 2.
        waitFor("list refreshed", () -> rows(lists.viewPager, 2).size() == 15 && rows(lists.viewPager, 2).contains("YP201706100001"));
        waitFor("gone from to ship", () -> rows(lists.viewPager, 1).size() == 15 && !rows(lists.viewPager, 1).contains("YP201706100001"));
        waitFor("all orders from the first page", () -> rows(lists.viewPager, 0).size() == 15);

        // The order is already shipped, so a second call is refused by the backend with the
        // state-changed toast.
        detail.confirmDelivery();
        waitFor("refused", () -> "订单状态已变更，请刷新".equals(toast()));
    }

    @Test
    public void zpbsListsShowOnlyNormalOrders() throws Exception {
        signIn();
        ZpbsActivity screen = open(ZpbsActivity.class);
        // The exact-list comparison proves no other order appears in tab 0.
        waitFor("all orders", () -> rows(screen.viewPager, 0).equals(Arrays.asList("ZP201706100001", "ZP201706090002", "ZP201706020003")));
        tab(screen.tabLayout, 2);
        waitFor("orders to receive", () -> rows(screen.viewPager, 2).equals(Arrays.asList("ZP201706090002")));
        click(row(listOf(screen.viewPager, 2), 0));
        assertEquals("ZP201706090002", expect(ZpbsDetailActivity.class).getStringExtra("orderCode"));
    }

    @Test
    public void zpbsAllocationReadiesTheOrderForPickup() throws Exception {
        // With 15 copies per seed, tab 0 pages to 30. Tab 1 pages to 16 (ZP201706100001 plus
        // copies) and tab 2 to 16 (ZP201706090002 plus copies).
        seedCopies("ZP201706100001", "ZP2017060500");
        seedCopies("ZP201706090002", "ZP2017060400");
        signIn();
        ZpbsActivity lists = open(ZpbsActivity.class);
        waitFor("all orders", () -> rows(lists.viewPager, 0).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 0), () -> rows(lists.viewPager, 0).size() == 30);
        tab(lists.tabLayout, 1);
        // The original order must head tab 1, since the detail test below works on it.
        waitFor("orders to ship", () -> rows(lists.viewPager, 1).size() == 15 && rows(lists.viewPager, 1).get(0).equals("ZP201706100001"));
        loadSecondPage(listOf(lists.viewPager, 1), () -> rows(lists.viewPager, 1).size() == 16);
        tab(lists.tabLayout, 2);
        waitFor("orders to receive", () -> rows(lists.viewPager, 2).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 2), () -> rows(lists.viewPager, 2).size() == 16);
        ZpbsDetailActivity detail = open(ZpbsDetailActivity.class, new Intent().putExtra("orderCode", "ZP201706100001"));
        waitFor("detail", () -> texts(detail).contains("收货人：孙丽"));
        assertTrue(texts(detail).containsAll(Arrays.asList("订单编号：ZP201706100001", "海天生抽 500ml", "¥96.00")));
        // as for ypys, tv_do allocates only under the blanked label 待发货: its action, called
        detail.findViews();
        waitFor("allocated", () -> detail.isFinishing());
        assertEquals("配货成功", toast());
        // Allocation moves the order out of tab 1 and into tab 2, waiting for pickup, while both
        // lists fall back to one page.
        waitFor("list refreshed", () -> rows(lists.viewPager, 1).size() == 15 && !rows(lists.viewPager, 1).contains("ZP201706100001"));
        waitFor("waiting for pickup", () -> rows(lists.viewPager, 2).size() == 15 && rows(lists.viewPager, 2).contains("ZP201706100001"));
        waitFor("all orders from the first page", () -> rows(lists.viewPager, 0).size() == 15);
    }

    @Test
    public void manualCodeGoesToTheReceiptScreenOfItsSource() throws Exception {
        signIn();
        ManualInputActivity retail = open(ManualInputActivity.class, new Intent().putExtra("source", "retail"));
        // An empty code only shows a toast. No screen is started.
        click(find(retail, R.id.tv_submit));
        assertEquals("不能为空", toast());
        assertNull(nextStarted());

        // A filled code starts ScanReceiptActivity for a result with request code 1001 and passes
        // the code as "qrCode".
        retail.etCode.setText("586202");
        click(find(retail, R.id.tv_submit));
        ShadowActivity.IntentForResult started = shadowOf(retail).getNextStartedActivityForResult();
        assertEquals(ScanReceiptActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        assertEquals("586202", started.intent.getStringExtra("qrCode"));
        // The result is delivered by hand. A cancelled result leaves the input screen open.
        shadowOf(retail).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(retail.isFinishing());

        // The "ztd" source routes the same code entry to ZtdReceiptActivity under request code
        // 1002.
        ManualInputActivity other = open(ManualInputActivity.class, new Intent().putExtra("source", "ztd"));
        other.etCode.setText("902101");
        click(find(other, R.id.tv_submit));
        started = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(ZtdReceiptActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1002, started.requestCode);
    }

    @Test
    public void signingForARetailPickupClosesBothScreensAndRefreshesTheLists() throws Exception {
        signIn();
        YpysActivity lists = open(YpysActivity.class);
        tab(lists.tabLayout, 2);
        // Tab 2 starts with the two orders awaiting receipt. Code 586202 belongs to one of them,
        // YP201706080003.
        waitFor("orders to receive", () -> rows(lists.viewPager, 2).size() == 2);
        ManualInputActivity input = open(ManualInputActivity.class, new Intent().putExtra("source", "retail"));
        input.etCode.setText("586202");
        click(find(input, R.id.tv_submit));
        ShadowActivity.IntentForResult started = shadowOf(input).getNextStartedActivityForResult();
        // The receipt screen is opened with the exact intent the input screen started, as the
        // system would launch it.
        ScanReceiptActivity receipt = open(ScanReceiptActivity.class, started.intent);
        waitFor("order", () -> texts(receipt).contains("YP201706080003"));
        assertTrue(texts(receipt).containsAll(Arrays.asList("收货人：陈静", "联系电话：13900000013", "总价：¥￥150.00", "确认签收")));

        click(receipt.tvDo);
        waitFor("signed", () -> receipt.isFinishing());
        assertEquals("签收成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        // The receipt's RESULT_OK is handed back to the input screen by hand, and that result
        // makes the input screen finish.
        shadowOf(input).receiveResult(started.intent, shadowOf(receipt).getResultCode(), null);
        assertTrue(input.isFinishing());
        // Signing removes YP201706080003 from tab 2, leaving YP201706090002 alone.
        waitFor("list refreshed", () -> rows(lists.viewPager, 2).equals(Arrays.asList("YP201706090002")));

        // the code is used up now: the screen says so and closes
        ScanReceiptActivity again = open(ScanReceiptActivity.class, started.intent);
        waitFor("no such code", () -> "不存在此码".equals(toast()));
        waitFor("closed", again::isFinishing);
    }

    @Test
    public void scannedCodeOpensTheReceiptScreenOfItsSource() throws Exception {
        signIn();
        CaptureActivity retail = open(CaptureActivity.class, new Intent().putExtra("source", "retail"));
        // deliver must accept each frame. A blank 200x200 bitmap holds no code, so nothing is
        // started; idle runs the queued work first.
        assertTrue(CameraFrames.deliver(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        idle();
        assertNull(nextStarted());
        // A frame holding a real QR code for 731501 starts the receipt screen with that code as
        // "qrCode".
        assertTrue(CameraFrames.deliver(qr("731501")));
        idle();
        ShadowActivity.IntentForResult started = shadowOf(retail).getNextStartedActivityForResult();
        assertEquals(ScanReceiptActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("731501", started.intent.getStringExtra("qrCode"));
        ScanReceiptActivity receipt = open(ScanReceiptActivity.class, started.intent);
        waitFor("order", () -> texts(receipt).contains("ZP201706090002"));
        // A RESULT_OK from the receipt screen closes the capture screen.
        shadowOf(retail).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(retail.isFinishing());

        // An empty source, like "ztd" in manual entry, routes to ZtdReceiptActivity.
        CaptureActivity other = open(CaptureActivity.class, new Intent().putExtra("source", ""));
        assertTrue(CameraFrames.deliver(qr("902101")));
        idle();
        started = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(ZtdReceiptActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    // ---- helpers

    /** Adds fifteen copies of a seed order, coded prefix10 to prefix24. */
    void seedCopies(String orderCode, String prefix) {
        // i runs from 10 to 24, giving 15 copies. For example, prefix YP2017060500 yields
        // YP201706050010 through YP201706050024.
        for (int i = 10; i < 25; i++) {
            // deepCopy gives each copy its own object, so changing its orderCode leaves the seed
            // order intact.
            JsonObject copy = backend.find("retailOrders", "orderCode", orderCode).deepCopy();
            copy.addProperty("orderCode", prefix + i);
            backend.list("retailOrders").add(copy);
        }
    }

    /** The order codes a tab's list shows. */
    static List<String> rows(ViewPager pager, int tab) {
        List<String> codes = new ArrayList<>();
        for (Object item : items(listOf(pager, tab))) {
            // The cast holds only while every list item is a RetailBean.
            codes.add(((RetailBean) item).getOrderCode());
        }
        return codes;
    }

    /** The items a list shows (none while its status page covers it). */
    public static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        // Header and footer positions are skipped. Checking isShown in the loop condition returns
        // an empty list while the list is hidden.
        for (int i = list.getHeaderViewsCount(); list.isShown() && i < list.getCount() - list.getFooterViewsCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    /** The row view showing a list's item at an index. */
    public static View row(ListView list, int index) {
        // getChildAt counts only visible children, so the first visible position is subtracted.
        // Headers take adapter positions, so their count is added. An off-screen item gives null.
        return list.getChildAt(list.getHeaderViewsCount() + index - list.getFirstVisiblePosition());
    }

    /** The list of a tab's fragment. */
    public static ListView listOf(ViewPager pager, int tab) {
        // getView is non-null only when the fragment returned for the tab already has its view
        // created.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The refresh view wraps the real ListView, and getRefreshableView returns that inner
        // list.
        return ((PullToRefreshListView) page.getView().findViewById(R.id.main_list)).getRefreshableView();
    }

    /** Taps a tab as a user does. */
    public static void tab(TabLayout tabs, int index) {
        // The TabLayout's first child is the strip holding the tab views, so index picks a tab.
        // Tapping goes through the same listener a user's touch does.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    Intent expect(Class<?> screen) {
        // If nothing was started, next is null and the following line fails with a
        // NullPointerException rather than an assertion.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static Bitmap qr(String text) throws Exception {
        // The 200x200 matrix matches the bitmap size, so each module pixel maps one to one.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules become opaque black and the rest opaque white, so the decoder sees a
                // clean code.
                bitmap.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return bitmap;
    }
}
