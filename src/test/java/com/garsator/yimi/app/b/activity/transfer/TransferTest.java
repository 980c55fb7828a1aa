/*
 * Drives the transit-order screens through the AppTest helpers against the fake backend. Each test
 * signs in, opens TransferActivity or ZtdReceiptActivity, waits for the list or view to reach an
 * expected state, then clicks and checks the started Intent or the changed rows. Tab 0 of the view
 * pager holds the salesman's orders and tab 1 the pickup point's. rows() reads a tab's order codes
 * from its list adapter, and text() reads one TextView of a shown row. Two tests add copies to the
 * backend's transferOrders before signing in, so the screen's first load already sees enough
 * orders to need a second page.
 */
package com.garsator.yimi.app.b.activity.transfer;

import static com.garsator.yimi.app.b.activity.retail.RetailTest.items;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.listOf;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.row;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.activity.retail.ManualInputActivity;
import com.garsator.yimi.app.b.bean.TransferBean;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;
import com.garsator.yimi.app.buyer.activity.order.OrderSearchActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Transit orders (H): the salesman's and the pickup point's lists, handing goods over, signing for a pickup. */
public class TransferTest extends AppTest {

    @Test
    public void salesmanPicksUpAnOrderAndTheListShowsIt() throws Exception {
        signIn();
        TransferActivity screen = open(TransferActivity.class);
        // The codes must appear in exactly this order, so the order in which the two seeded orders
        // are listed is part of the check.
        waitFor("salesman orders", () -> rows(screen.viewPager, 0).equals(Arrays.asList("ZZ201706100001", "ZZ201706090002")));
        View first = row(listOf(screen.viewPager, 0), 0);
        assertEquals("待提货", text(first, R.id.tv_orderState));
        assertEquals("收货地址:南京市鼓楼区湖南路8号", text(first, R.id.tv_address));
        // After the click the wait looks the row up again instead of reusing first, since the list
        // may have rebuilt its row views.
        click(first.findViewById(R.id.tv_do));
        waitFor("picked up", () -> "已提货".equals(text(row(listOf(screen.viewPager, 0), 0), R.id.tv_orderState)));
        // Only the prefix is compared because the delivery time is set when the pickup happens.
        assertTrue(text(row(listOf(screen.viewPager, 0), 0), R.id.tv_time).startsWith("送货时间:20"));

        click(find(screen, R.id.titlebar_search));
        // nextStarted() takes the next Intent the app started; the search is told its type and isB
        // "0" here, against "1" from the pickup-point tab below.
        Intent search = nextStarted();
        assertEquals(OrderSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("transfer", search.getStringExtra("type"));
        assertEquals("0", search.getStringExtra("isB"));
    }

    @Test
    public void aPickUpAfterTheSecondPageReloadsTheFirst() throws Exception {
        // Fifteen copies (i from 10 to 24) plus the two seeded orders make 17 rows: 15 on the
        // first page and 2 on the second. Each copy gets its own order code and orderGoodsId.
        for (int i = 10; i < 25; i++) {
            JsonObject copy = backend.find("transferOrders", "orderCode", "ZZ201706090002").deepCopy();
            copy.addProperty("orderCode", "ZZ2017060800" + i);
            copy.addProperty("orderGoodsId", "93" + i);
            backend.list("transferOrders").add(copy);
        }
        signIn();
        TransferActivity screen = open(TransferActivity.class);
        waitFor("the first page", () -> rows(screen.viewPager, 0).size() == 15);
        ListView list = listOf(screen.viewPager, 0);
        // Both pages are loaded before the pickup, so the row 0 check afterwards shows how the
        // list comes back after the action.
        loadSecondPage(list, () -> rows(screen.viewPager, 0).size() == 17);
        click(row(list, 0).findViewById(R.id.tv_do));
        waitFor("picked up", () -> "已提货".equals(text(row(listOf(screen.viewPager, 0), 0), R.id.tv_orderState)));
    }

    @Test
    public void pickupPointOrdersLeadToScanningAndSearchOfTheirTab() throws Exception {
        signIn();
        TransferActivity screen = open(TransferActivity.class);
        // Selects the pickup-point tab, whose list is then read at index 1.
        tab(screen.tabLayout, 1);
        waitFor("pickup orders", () -> rows(screen.viewPager, 1).equals(Arrays.asList("ZT201706100001", "ZT201706080002")));
        View first = row(listOf(screen.viewPager, 1), 0);
        assertEquals("未签收", text(first, R.id.tv_orderState));
        assertEquals("已签收", text(row(listOf(screen.viewPager, 1), 1), R.id.tv_orderState));
        click(first.findViewById(R.id.tv_do));
        // The row's action starts the scanner with an empty source, unlike the rescan from
        // ZtdReceiptActivity below, which passes "ztd".
        Intent scan = nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("", scan.getStringExtra("source"));

        click(find(screen, R.id.titlebar_search));
        assertEquals("1", nextStarted().getStringExtra("isB"));
        // The scan button opens a popup whose manual-entry item starts ManualInputActivity with
        // source "ztd".
        click(find(screen, R.id.titlebar_scan));
        click(screen.scanPopup.getContentView().findViewById(R.id.view_write));
        Intent manual = nextStarted();
        assertEquals(ManualInputActivity.class.getName(), manual.getComponent().getClassName());
        assertEquals("ztd", manual.getStringExtra("source"));
    }

    @Test
    public void signingForAPickupPointOrderRefreshesItsListFromTheFirstPage() throws Exception {
        // Fifteen copies of the signed order plus the two seeded ones give 17 rows: 15 on the
        // first page and 2 on the second.
        for (int i = 10; i < 25; i++) {
            JsonObject copy = backend.find("transferOrders", "orderCode", "ZT201706080002").deepCopy();
            copy.addProperty("orderCode", "ZT2017060700" + i);
            backend.list("transferOrders").add(copy);
        }
        signIn();
        TransferActivity lists = open(TransferActivity.class);
        tab(lists.tabLayout, 1);
        waitFor("pickup orders", () -> rows(lists.viewPager, 1).size() == 15);
        loadSecondPage(listOf(lists.viewPager, 1), () -> rows(lists.viewPager, 1).size() == 17);
        // The receipt screen is opened directly with a draw code, as the scanner would hand it
        // over; the code leads to the first pickup order.
        ZtdReceiptActivity receipt = open(ZtdReceiptActivity.class, new Intent().putExtra("type", "drawCode").putExtra("qrCode", "902101"));
        waitFor("order", () -> texts(receipt).containsAll(Arrays.asList("ZT201706100001", "高翔", "13900000041")));
        click(receipt.tvDoSure);
        // Confirming must finish the screen, show the success toast and set RESULT_OK.
        waitFor("signed", receipt::isFinishing);
        assertEquals("签收成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(receipt).getResultCode());
        // Back to 15 rows with the signed order on top shows that the list started over from the
        // first page rather than keeping the 17.
        waitFor("list refreshed", () -> rows(lists.viewPager, 1).size() == 15
                && "已签收".equals(text(row(listOf(lists.viewPager, 1), 0), R.id.tv_orderState)));
    }

    @Test
    public void unknownCodeOffersToScanAgain() throws Exception {
        signIn();
        // A code the backend doesn't know shows the none panel and keeps the message panel hidden.
        ZtdReceiptActivity receipt = open(ZtdReceiptActivity.class, new Intent().putExtra("type", "qrCode").putExtra("qrCode", "902102"));
        waitFor("no such code", () -> receipt.rlNone.isShown());
        assertTrue(!receipt.rlMessage.isShown());
        // Rescanning starts the scanner with source "ztd" and finishes this screen.
        click(receipt.tvRescan);
        Intent scan = nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("ztd", scan.getStringExtra("source"));
        assertTrue(receipt.isFinishing());
    }

    /**
     * Collects the order code of each item in the tab's list, in list order; every item is cast to
     * TransferBean.
     */
    static List<String> rows(ViewPager pager, int tab) {
        List<String> codes = new ArrayList<>();
        for (Object item : items(listOf(pager, tab))) {
            codes.add(((TransferBean) item).getOrderCode());
        }
        return codes;
    }

    /**
     * Throws if the id is missing from the row or is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
