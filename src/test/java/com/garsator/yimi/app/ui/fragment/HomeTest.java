/*
 * Robolectric tests that sign in, open MainActivity and drive its home and goods tabs against the
 * seeded backend. Each test waits with waitFor until the tab has loaded, then feeds in taps,
 * pulls, scrolls or broadcasts, and checks the started intent, the toast or the backend's data.
 * The helpers idle the main looper after each input, so posted work and loads finish before the
 * next check. The public static helpers (row, clickRow, clickBanner, pull, scrollToEnd, inDialog,
 * inCart, later) take only views or the backend, so other test classes can call them.
 */
package com.garsator.yimi.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshBase;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.GoodsSearchActivity;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.activity.more.GetCouponActivity;
import com.garsator.yimi.app.b.activity.more.SignInActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The home tab (banners, floors, menu, search box) and the goods tab (classes, sorts, pages, buying). */
public class HomeTest extends AppTest {

    @Test
    public void homeShowsBannersAndFloorsAndOpensThem() throws Exception {
        ShopFragment home = openHome();
        // The category name, a floor's goods name and its price must all be rendered somewhere in
        // the activity.
        assertTrue(texts(home.getActivity()).containsAll(Arrays.asList("饮料酒水", "冰爽可乐", "￥48.00")));
        // Banner 0 points at goods 3001 and banner 1 at sales page 5001 in the seed data.
        clickBanner(home.banner, 0);
        assertStarted(GoodsDetailActivity.class, "goodsId", "3001");
        clickBanner(home.banner, 1);
        assertStarted(SalesActivity.class, "pageId", "5001");
        click(home.getView().findViewById(R.id.lin_right_top));
        assertStarted(GoodsDetailActivity.class, "goodsId", "3001");
    }

    @Test
    public void tapsOnOffShelfDeletedOrEndedOpenNothing() throws Exception {
        ShopFragment home = openHome();
        // Banners 2 and 3 are seeded as unusable goods and banner 4 as an ended sale, so each
        // gives a toast and starts nothing.
        for (int position : new int[] {2, 3}) {
            clickBanner(home.banner, position);
            assertEquals("商品已下架", toast());
            assertNull(nextStarted());
        }
        clickBanner(home.banner, 4);
        assertEquals("活动已结束", toast());
        assertNull(nextStarted());
        // taken off the shelf since: a pull refreshes the home page and its check
        backend.find("goods", "goodsId", "3001").addProperty("isUp", 0);
        pull(home.pullRefreshView, true);
        // Polls until the first banner carries the refreshed isUp, now the string "0", so the next
        // click checks fresh data rather than the list loaded at start.
        waitFor("refreshed banners", () -> "0".equals(home.bannerList.get(0).goodsIsUp));
        clickBanner(home.banner, 0);
        assertEquals("商品已下架", toast());
        assertNull(nextStarted());
    }

    @Test
    public void moreMenuAndSearchBoxOpenTheirScreens() throws Exception {
        ShopFragment home = openHome();
        int[] items = {R.id.view_discount, R.id.view_qrcode, R.id.view_checkin};
        Class<?>[] screens = {GetCouponActivity.class, CaptureActivity.class, SignInActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Idles 600 ms before each opening of the menu, so every round starts from a settled
            // screen.
            later();
            click(home.moreButton);
            // items and screens are paired by index: the item at i must start the screen at i.
            click(home.moreMenu.getContentView().findViewById(items[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        tap(home.searchView.findViewById(R.id.search_edit));
        // A null value asserts that the search screen gets no tag extra at all.
        assertStarted(GoodsSearchActivity.class, "tag", null);
    }

    @Test
    public void goodsTabListsByCategoryAndSorts() throws Exception {
        GoodsFragment goods = openGoodsTab();
        // With no sort or class chosen, the tab lists the six seeded goods in this order.
        assertEquals(Arrays.asList("3001", "3002", "3003", "3004", "3005", "3006"), ids(goods));
        click(goods.getView().findViewById(R.id.radio_btn03));
        waitFor("by price", () -> ids(goods).equals(Arrays.asList("3002", "3001", "3003", "3004", "3005", "3006")));
        click(goods.rbSales);
        waitFor("by sales", () -> ids(goods).equals(Arrays.asList("3002", "3006", "3001", "3003", "3004", "3005")));
        click(goods.getView().findViewById(R.id.radio_btn04));
        waitFor("newest first", () -> ids(goods).equals(Arrays.asList("3001", "3002", "3006", "3003", "3004", "3005")));
        // Choosing a top class narrows the list to its three goods, and its sub-class row then
        // narrows it to 3003 alone.
        clickRow(goods.treeListView, "饮料酒水");
        waitFor("a class", () -> ids(goods).equals(Arrays.asList("3001", "3002", "3003")));
        // Clicks the row's own text view, not the list item, so the tap takes the path a finger on
        // the label would.
        click(row(goods.treeListView, "啤酒").findViewById(R.id.textView));
        waitFor("its sub-class", () -> ids(goods).equals(Arrays.asList("3003")));
        tap(goods.getView().findViewById(R.id.search_edit));
        assertStarted(GoodsSearchActivity.class, "tag", null);
    }

    @Test
    public void goodsTabPagesToTheEnd() throws Exception {
        // Seven copies of 3002 with ids 3900 to 3906 bring the total to 13, so page one shows 10,
        // page two adds 3, and index 12 holds 3906.
        for (int i = 0; i < 7; i++) {
            JsonObject copy = backend.find("goods", "goodsId", "3002").deepCopy();
            copy.addProperty("goodsId", "390" + i);
            backend.list("goods").add(copy);
        }
        GoodsFragment goods = openGoodsTab();
        assertEquals(10, goods.goodsAdapter.getCount());
        scrollToEnd(goods.pullRefreshView);
        waitFor("second page", () -> goods.goodsAdapter.getCount() == 13);
        assertEquals("3906", ids(goods).get(12));
        // With every item loaded, another scroll to the end and a pull up leave currentPage at 2.
        scrollToEnd(goods.pullRefreshView);
        pull(goods.pullRefreshView, false);
        assertEquals(2, goods.currentPage);
        goods.pullRefreshView.getRefreshableView().setSelection(0);
        // The refresh broadcast reloads from page one, so the count falls back from 13 to 10.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.garsator.yimi.app.b.refreshGoods"));
        waitFor("the first page again", () -> goods.goodsAdapter.getCount() == 10);
    }

    @Test
    public void cartIconAddsToCartOrBuysNow() throws Exception {
        GoodsFragment goods = openGoodsTab();
        // Counts the seed user's cart line for spec 4001 before adding, so the check holds
        // whatever the seed starts with.
        int before = inCart(backend, "4001");
        click(goods.pullRefreshView.findViewById(R.id.btn_cart));
        click(inDialog(R.id.buy_add_cart));
        waitFor("added", () -> "加入购物车成功！".equals(toast()));
        assertEquals(before + 1, inCart(backend, "4001"));
        click(goods.pullRefreshView.findViewById(R.id.btn_cart));
        // The plus button raises the count in the dialog, so the confirmed order must carry buyNum
        // 2.
        click(inDialog(R.id.buy_plus));
        click(inDialog(R.id.buy_now));
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ToConfirmBean.MakeConfirmGoods bought = ((ToConfirmBean) next.getSerializableExtra("confirmBean")).orderList.get(0).goodsList.get(0);
        // Joining id, count and price into one string checks all three with a single message on
        // failure.
        assertEquals("4001 2 48.0", bought.goodsId + " " + bought.buyNum + " " + bought.goodsPrice);
    }

    @Test
    public void goodsTabReloadsOnTheRefreshBroadcast() throws Exception {
        GoodsFragment goods = openGoodsTab();
        // Taking 3002 off the shelf in the backend only shows after the broadcast makes the tab
        // reload.
        backend.find("goods", "goodsId", "3002").addProperty("isUp", 0);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.garsator.yimi.app.b.refreshGoods"));
        waitFor("reloaded", () -> ids(goods).equals(Arrays.asList("3001", "3003", "3004", "3005", "3006")));
    }

    private GoodsFragment openGoodsTab() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main.rb_goodslist);
        // Waits for the class tree as well as the goods, since the tests then click its rows.
        waitFor("goods", () -> main.goodsFragment.goodsAdapter.getCount() > 0 && main.goodsFragment.treeAdapter != null);
        return main.goodsFragment;
    }

    private static List<String> ids(GoodsFragment goods) {
        List<String> ids = new ArrayList<>();
        for (GoodsBean bean : goods.goodsAdapter.getItems()) {
            ids.add(bean.getGoodsId());
        }
        return ids;
    }

    /** The row of a list that shows the text. */
    public static View row(AbsListView list, String text) {
        // Only the rows laid out as children are searched, so the wanted row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.textView) instanceof TextView && text.equals(((TextView) row.findViewById(R.id.textView)).getText().toString())) {
                return row;
            }
        }
        // Fails the test and names the missing text.
        throw new AssertionError("no row " + text);
    }

    public static void clickRow(AbsListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        // Passes the row's position and item id, as a real tap does, then idles so the resulting
        // load gets posted.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    private ShopFragment openHome() throws Exception {
        signIn();
        ShopFragment home = open(MainActivity.class).shopFragment;
        // The seed has 2 floors and 5 banners, and the tests click banner positions 0 to 4.
        waitFor("floors", () -> home.goodsAdapter.getCount() == 2 && home.bannerList.size() == 5);
        return home;
    }

    private void assertStarted(Class<?> screen, String key, String value) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    /** Lets the screen settle between taps (the pause ClickUtil needs is click's own). */
    public static void later() {
        // Advances the main looper's clock by 600 ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Clicks the banner's page at a position as a user does after swiping to it. */
    public static void clickBanner(ConvenientBanner banner, int position) {
        ViewPager pager = banner.getViewPager();
        // Jumps without a smooth scroll, then idles so the pager lays out at the new page.
        pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager's children are not kept in position order, so the page on screen is the
            // one whose left edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page at " + position);
    }

    /** How many of a spec the seed user has in the cart. */
    public static int inCart(Backend backend, String priceId) {
        for (JsonElement e : backend.list("cart")) {
            JsonObject line = e.getAsJsonObject();
            // 1001 is the seed user. The first matching line's goodsNum is returned, or 0 if there
            // is none.
            if (line.get("userId").getAsString().equals("1001") && line.get("goodsId").getAsString().equals(priceId)) {
                return line.get("goodsNum").getAsInt();
            }
        }
        return 0;
    }

    /** A view of the dialog on screen. */
    public static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog is closed; otherwise returns the view with that id.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    public static void scrollToEnd(PullToRefreshBase<?> view) {
        // Selecting the last row brings the list to its end, which the goods tab answers by
        // loading the next page.
        view.getRefreshableView().setSelection(view.getRefreshableView().getCount() - 1);
        idle();
    }

    /** Pulls a list down (refresh) or up (more) by a finger's move. */
    public static void pull(PullToRefreshBase<?> view, boolean down) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at half height and travels 600 px. For a height of 800, it goes from
        // 400 to 1000 when pulling down and to -200 when pulling up.
        float from = view.getHeight() / 2f, to = from + (down ? 600 : -600);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Ten moves of one tenth each, 10 ms apart (60 px steps), then the up event at 200 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, to, 0));
        // Idles so the refresh or load that the release started can run.
        idle();
    }
}
