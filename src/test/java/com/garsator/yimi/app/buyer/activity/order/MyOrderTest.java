/*
 * Checks the buyer's order list screen against the fake backend. MyOrderActivity shows five tabs
 * in a view pager, each a fragment with a pull-to-refresh list, and the "type" extra picks the tab
 * it opens on. Tests reach a tab's rows through list(), which digs the ListView out of the
 * fragment's view, and codes(), which reads the order codes from its adapter. Backend orders are
 * copied or edited before the screen opens, so the counts and pages of the first load reflect
 * them. The cancel test drives CancelOrderDialog directly, then checks both the reloaded lists and
 * the stored order.
 */
package com.garsator.yimi.app.buyer.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.util.CancelOrderDialog;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Area E, the order lists: the Mine tab's rows, the five tabs with their counts and pages, and acting on an order
 * from the list. The rows' state texts and the buttons chosen by them come from blanked literals: every order shows
 * the same blank state with only the delete button, whose confirm dialog has no confirm button.
 */
public class MyOrderTest extends AppTest {

    @Test
    public void mineTabRowOpensItsListWithTheCounts() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(find(main, R.id.rb_mine));
        click(find(main, R.id.rl_dfk));
        // The Mine row starts MyOrderActivity; opening it with that very Intent carries the tab
        // choice, so the rows asked for are those of tab 1.
        MyOrderActivity screen = open(MyOrderActivity.class, nextStarted());
        waitFor("the orders to pay", () -> codes(screen, 1).size() == 2);
        assertEquals(Arrays.asList("DD201706050001", "DD201706050002"), codes(screen, 1));
        // Each tab's count is shown in parentheses, read here in tab order 0 to 4.
        assertEquals(Arrays.asList("(17)", "(2)", "(3)", "(1)", "(1)"), Arrays.asList(screen.tvCount0.getText().toString(),
                screen.tvCount1.getText().toString(), screen.tvCount2.getText().toString(),
                screen.tvCount3.getText().toString(), screen.tvCount4.getText().toString()));
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() throws Exception {
        signIn();
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", 0));
        // all: the first page of ten, newest first
        String[][] lists = {{"DD201706050001", "DD201706050002", "D7111", "D7108", "DD201706030001", "D7105", "D7110",
                "DD201706020001", "DD201706010001", "D7104"}, {"DD201706050001", "DD201706050002"},
                {"DD201706030001", "D7110", "DD201706020001"}, {"DD201706010001"}, {"DD201705280001"}};
        // Selecting each tab in turn loads its list; t copies tab because the lambda needs an
        // effectively final variable.
        for (int tab = 0; tab < lists.length; tab++) {
            screen.tabLayout.getTabAt(tab).select();
            int t = tab;
            waitFor("tab " + tab, () -> codes(screen, t).size() == lists[t].length);
            assertEquals(Arrays.asList(lists[tab]), codes(screen, tab));
        }
    }

    @Test
    public void anEmptyListShowsItsHint() throws Exception {
        signIn();
        // Copies the status of DD201706010001 onto DD201705280001 (Gson's add replaces an existing
        // member), so tab 4's only order moves to tab 3 and tab 4 is left empty.
        backend.find("orders", "orderCode", "DD201705280001").add("orderStatus",
                backend.find("orders", "orderCode", "DD201706010001").get("orderStatus"));
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", 4));
        waitFor("the empty hint", () -> texts(screen).contains("暂无订单"));
    }

    @Test
    public void aListPagesAndCapsItsCountAt99() throws Exception {
        signIn();
        // 105 copies of order 7001, each with its own id and code, plus the two orders already on
        // tab 1 give 107 orders, past the 99 that the count shows as "(99+)".
        for (int i = 0; i < 105; i++) {
            JsonObject order = backend.find("orders", "orderId", "7001").deepCopy();
            order.addProperty("orderId", "9" + i);
            order.addProperty("orderCode", "DD2017070" + (100 + i));
            order.addProperty("orderCreateTime", "2017-07-01 10:00:00");
            backend.list("orders").add(order);
        }
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", 1));
        waitFor("the first page", () -> codes(screen, 1).size() == 10);
        assertEquals("(99+)", screen.tvCount1.getText().toString());
        ListView list = list(screen, 1);
        // Selecting the last row scrolls the list to its end, which must load the next page of
        // ten; idle() runs the pending layout before the wait.
        list.setSelection(list.getCount() - 1);
        idle();
        waitFor("the second page", () -> codes(screen, 1).size() == 20);
    }

    @Test
    public void aRowOpensTheOrderDetail() throws Exception {
        signIn();
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", 3));
        waitFor("the order to receive", () -> codes(screen, 3).size() == 1);
        // getChildAt(0) is the first shown row, which is the first order because the list hasn't
        // scrolled.
        View row = list(screen, 3).getChildAt(0);
        assertEquals("鲜饮批发行", ((TextView) row.findViewById(R.id.tv_shopName)).getText().toString());
        // A row click starts OrderDetailActivity with the order id, not the order code.
        click(row);
        Intent started = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7005", started.getStringExtra("orderId"));
    }

    @Test
    public void cancellingSendsTheChosenReasonAndTheListsReload() throws Exception {
        signIn();
        // Ten copies each of four orders push every tab past one page of ten. Each copy's id
        // appends the digit to its source's, so 7001 gives 70010 to 70019, with codes
        // DD201704070010 and so on.
        for (String id : new String[]{"7001", "7003", "7005", "7006"}) {
            for (int i = 0; i < 10; i++) {
                JsonObject order = backend.find("orders", "orderId", id).deepCopy();
                order.addProperty("orderId", id + i);
                order.addProperty("orderCode", "DD2017040" + id + i);
                order.addProperty("orderCreateTime", "2017-04-01 10:00:00");
                backend.list("orders").add(order);
            }
        }
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent().putExtra("type", 1));
        // Every tab loads its second page first, so getting back to ten rows on each tab proves
        // that the cancel reloaded them all.
        for (int tab = 0; tab < 5; tab++) {
            screen.tabLayout.getTabAt(tab).select();
            int t = tab;
            waitFor("the first page of tab " + tab, () -> codes(screen, t).size() == 10);
            loadSecondPage(list(screen, tab), () -> codes(screen, t).size() > 10);
        }
        // the dialog as the list's cancel button opens it (CancelOrderClickListener: its branch compares blanked states)
        new CancelOrderDialog(screen, "7001", () -> { });
        // Creating the dialog shows it, and getLatestDialog picks it up. The callback does
        // nothing, so the reload seen later doesn't come from it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = dialog.findViewById(R.id.lv_reason);
        // Clicking reason 2 must leave only that reason checked among those read; idle() lets the
        // adapter redraw before the boxes are read.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        idle();
        assertFalse(((CheckBox) reasons.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) reasons.getChildAt(2).findViewById(R.id.checkbox)).isChecked());
        click(dialog.findViewById(R.id.tv_sure));
        // The wait ends when every tab is back to ten rows and the cancelled order DD201706050001
        // has left the to-pay tab.
        waitFor("the reloaded lists", () -> IntStream.range(0, 5).allMatch(tab -> codes(screen, tab).size() == 10)
                && !codes(screen, 1).contains("DD201706050001"));
        assertEquals("订单已取消", toast());
        // Tab 1 held its 2 orders plus the 10 copies of 7001, so 12; one cancelled leaves (11).
        assertEquals("(11)", screen.tvCount1.getText().toString());
        JsonObject order = backend.find("orders", "orderId", "7001");
        // The stored order takes status "13" and reason "3" for the reason clicked at list
        // position 2.
        assertEquals(Arrays.asList("13", "3"), Arrays.asList(order.get("orderStatus").getAsString(), order.get("cancelReason").getAsString()));

        // an order on its way can't be cancelled: the refusal is shown and nothing changes
        new CancelOrderDialog(screen, "7005", () -> { });
        // 7005 is the order on tab 3. The backend refuses its cancel, and its status stays "4".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor("the refusal", () -> "订单当前状态不能取消".equals(toast()));
        assertEquals("4", backend.find("orders", "orderId", "7005").get("orderStatus").getAsString());
    }

    // ---- helpers

    private static ListView list(MyOrderActivity screen, int tab) {
        // Assumes the tab's fragment already has a view holding a PullToRefreshListView with id
        // main_list; getRefreshableView gives the ListView inside it.
        View page = ((FragmentPagerAdapter) screen.viewPager.getAdapter()).getItem(tab).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.main_list)).getRefreshableView();
    }

    /** The codes of the orders a tab's list holds. */
    private static List<String> codes(MyOrderActivity screen, int tab) {
        List<String> codes = new ArrayList<>();
        ListView list = list(screen, tab);
        // A null adapter ends the loop at once and gives an empty list, so waits can poll before
        // the first load.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items of any other type in the adapter are skipped.
            if (item instanceof NewOrderBean) {
                codes.add(((NewOrderBean) item).getOrderCode());
            }
        }
        return codes;
    }
}
