/*
 * Drives the search, promotion, goods-detail and store screens against the Backend that AppTest
 * starts fresh for each test, checking both what the screens show and what the backend stored. A
 * test edits or extends the seed data if it needs to, signs in so screens find a stored user,
 * opens the screen, then alternates clicks with waitFor until the reply is drawn on the main
 * looper. Cart counts, dialog buttons, row clicks and scrolling come from HomeTest, and row
 * counting from RetailTest. ids turns an adapter's GoodsBean list into a list of ids, so a whole
 * result order can be compared in one assertion.
 */
package com.garsator.yimi.app.activity;

import static com.garsator.yimi.app.b.activity.retail.RetailTest.items;
import static com.garsator.yimi.app.ui.fragment.HomeTest.clickRow;
import static com.garsator.yimi.app.ui.fragment.HomeTest.inCart;
import static com.garsator.yimi.app.ui.fragment.HomeTest.inDialog;
import static com.garsator.yimi.app.ui.fragment.HomeTest.later;
import static com.garsator.yimi.app.ui.fragment.HomeTest.pull;
import static com.garsator.yimi.app.ui.fragment.HomeTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.activity.more.GetCouponActivity;
import com.garsator.yimi.app.b.activity.shop.ShopGoodsListActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.SameKindBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsDetailFragment;
import com.garsator.yimi.app.buyer.fragment.goods.GoodsReviewFragment;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.ui.fragment.goods.fragment.GoodsCommentFragment;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search, the promotion page, the goods page and the store pages. */
public class GoodsTest extends AppTest {

    @Test
    public void searchFindsSortsAndBuys() throws Exception {
        signIn();
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        search(search, "ml");
        // Comparing the full id list pins down both which goods match "ml" and their default
        // order, 3001, 3002, 3003.
        waitFor("results", () -> ids(search.goodsAdapter.getItems()).equals(Arrays.asList("3001", "3002", "3003")));
        click(search.findViewById(R.id.radio_btn03));
        // The price sort gives 3002, 3001, 3003. Because this differs from the default list, the
        // wait passes only once the re-sorted reply has replaced the items.
        waitFor("by price", () -> ids(search.goodsAdapter.getItems()).equals(Arrays.asList("3002", "3001", "3003")));
        // The cart count for spec 4003 is read first, so the wait checks for exactly one more
        // rather than a number that depends on the seed cart.
        int before = inCart(backend, "4003");
        // findViewById returns the first btn_cart in view-tree order, which is the first row of
        // the price-sorted list.
        click(search.findViewById(R.id.btn_cart));
        click(inDialog(R.id.buy_add_cart));
        waitFor("added", () -> inCart(backend, "4003") == before + 1);
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() throws Exception {
        signIn();
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        // The empty-view text already shows before any search has run.
        assertTrue(texts(search).contains("没有找到相关商品"));
        search(search, "ml");
        waitFor("results", () -> search.goodsAdapter.getCount() == 3);
        // Clearing and then searching again must still bring back all three matches.
        click(find(search, R.id.search_clear));
        search(search, "ml");
        waitFor("results again", () -> search.goodsAdapter.getCount() == 3);
        ((EditText) find(search, R.id.search_edit)).setText("");
        search(search, "巧克力");
        // A search with no matches hides the sort bar. Once it is gone, the empty-view text must
        // show and the adapter must hold nothing.
        waitFor("no results", () -> search.rgSort.getVisibility() == View.GONE);
        assertTrue(texts(search).contains("没有找到相关商品"));
        assertEquals(0, search.goodsAdapter.getCount());
    }

    @Test
    public void defaultSortSearchesAgainAfterAClearedSearch() throws Exception {
        signIn();
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        search(search, "ml");
        waitFor("results", () -> search.goodsAdapter.getCount() == 3);
        click(find(search, R.id.search_clear));
        search(search, "ml");
        // After a cleared search the default order has to be the same as on a first search.
        waitFor("results again", () -> ids(search.goodsAdapter.getItems()).equals(Arrays.asList("3001", "3002", "3003")));
        click(search.findViewById(R.id.radio_btn03));
        waitFor("by price", () -> ids(search.goodsAdapter.getItems()).equals(Arrays.asList("3002", "3001", "3003")));
        click(search.findViewById(R.id.radio_btn01));
        // Going back to the default tab must load the default order again rather than keep the
        // price order.
        waitFor("default order", () -> ids(search.goodsAdapter.getItems()).equals(Arrays.asList("3001", "3002", "3003")));
    }

    @Test
    public void searchPagesToTheEnd() throws Exception {
        // Sixteen copies of 3001 get ids 3910 to 3925. Together with 3001 that makes 17 goods
        // matching "可乐": a first page of 15, then a second page of 2.
        for (int i = 0; i < 16; i++) {
            JsonObject copy = backend.find("goods", "goodsId", "3001").deepCopy();
            copy.addProperty("goodsId", "39" + (10 + i));
            backend.list("goods").add(copy);
        }
        signIn();
        GoodsSearchActivity search = open(GoodsSearchActivity.class);
        search(search, "可乐");
        waitFor("first page", () -> search.goodsAdapter.getCount() == 15);
        scrollToEnd(search.refreshListView);
        waitFor("second page", () -> search.goodsAdapter.getCount() == 17);
        scrollToEnd(search.refreshListView);
        // Pulling up after the last page must not ask for a third page, so pageIndex stays at 2.
        pull(search.refreshListView, false);
        assertEquals(2, search.pageIndex);
    }

    @Test
    public void promotionPageShowsItsGoodsAndAddsToCart() throws Exception {
        signIn();
        SalesActivity sales = open(SalesActivity.class, new Intent().putExtra("pageId", "5001"));
        waitFor("goods", () -> ids(sales.adapter.getItems()).equals(Arrays.asList("3001", "3002", "3003")));
        assertTrue(texts(sales).containsAll(Arrays.asList("夏日饮品特惠", "可口可乐 330ml", "￥48.00")));
        // The banner arrives in its own reply, so it is awaited separately. Its picture URL must
        // be the backend's file URL for p5001.jpg.
        waitFor("banner", () -> !sales.banners.isEmpty() && backend.url("/files/p5001.jpg").equals(sales.banners.get(0).picUrl));
        int before = inCart(backend, "4001");
        // The first add-to-cart icon in the tree belongs to goods 3001, whose default spec is
        // 4001.
        click(sales.findViewById(R.id.image_ic_addcar));
        click(inDialog(R.id.buy_add_cart));
        waitFor("added", () -> inCart(backend, "4001") == before + 1);
    }

    @Test
    public void goodsPageShowsTheGoodsItsSameKindReviewsAndAfterSales() throws Exception {
        GoodsDetailActivity page = openGoods("3001");
        // openGoods has already waited for the name; the same-kind grid gets its adapter only when
        // its own reply arrives.
        waitFor("same kind", () -> page.detailFragment.gridView.getAdapter() != null);
        assertTrue(texts(page).containsAll(Arrays.asList("可口可乐 330ml", "￥48.00", "￥52.00", "库存：200", "  生产日期：2017-05-01", "满200减20")));
        assertEquals("3002", ((SameKindBean) page.detailFragment.gridView.getAdapter().getItem(0)).goodsId);
        // Only 3002 is of the same kind. The goods being viewed, 3001, is not listed.
        assertEquals(1, page.detailFragment.gridView.getAdapter().getCount());
        // The tab layout's first child holds the tab views: index 1 is reviews and index 2 is
        // after-sales.
        click(((ViewGroup) page.tabLayout.getChildAt(0)).getChildAt(1));
        GoodsReviewFragment reviews = page.reviewFragment;
        waitFor("reviews", () -> texts(page).containsAll(Arrays.asList("到货快，包装完好。", "感谢支持！")));
        // Each filter button's text is a label, a newline and a count. Joined with spaces, the
        // four buttons show counts 3, 2, 0 and 1.
        assertEquals("全部评价\n3 好评\n2 中评\n0 差评\n1", reviews.radio_btn01.getText() + " " + reviews.radio_btn02.getText() + " "
                + reviews.radio_btn03.getText() + " " + reviews.radio_btn04.getText());
        // The fourth filter shows only the one bad review, together with its reply.
        click(reviews.radio_btn04);
        waitFor("bad reviews", () -> texts(page).containsAll(Arrays.asList("有两罐压瘪了。", "抱歉，已为您补发。")));
        click(((ViewGroup) page.tabLayout.getChildAt(0)).getChildAt(2));
        assertEquals(backend.url("/files/aftersale.html"), shadowOf(page.afterSaleFragment.myWebView).getLastLoadedUrl());
    }

    @Test
    public void aFailedSecondPageOfReviewsKeepsTheFirst() throws Exception {
        // Eight copies of one seed comment bring the total to at least ten, enough to fill the
        // first page so that scrolling to the end asks for page 2.
        for (int i = 0; i < 8; i++) {
            backend.list("comments").add(backend.find("comments", "commentContent", "到货快，包装完好。").deepCopy());
        }
        GoodsDetailActivity page = openGoods("3001");
        click(((ViewGroup) page.tabLayout.getChildAt(0)).getChildAt(1));
        GoodsCommentFragment all = page.reviewFragment.allCommentFragment;
        PullToRefreshListView list = (PullToRefreshListView) all.getView().findViewById(R.id.main_list);
        waitFor("the first page", () -> list.getRefreshableView().getCount() >= 10);
        // The failure is set up only after the first page has loaded, so only the second page's
        // request fails.
        backend.on("/historyComplaints", q -> Backend.Reply.fail("网络繁忙"));
        scrollToEnd(list);
        // currentPage moves to 2 as soon as the request goes out and drops back to 1 when it
        // fails. The list stays shown instead of being swapped for an error view.
        assertEquals(2, all.currentPage);
        waitFor("the failure", () -> all.currentPage == 1);
        assertTrue(list.isShown());
    }

    @Test
    public void favouriteTogglesAndTheFirstShareIsCounted() throws Exception {
        GoodsDetailActivity page = openGoods("3001");
        GoodsDetailFragment detail = page.detailFragment;
        click(detail.btn_favorite);
        waitFor("favourite", () -> "收藏成功".equals(toast()));
        assertTrue(detail.btn_favorite.isChecked());
        // The whole favourites list is compared, so exactly one entry, user 1001 with goods 3001,
        // must have been stored.
        assertEquals("[{\"userId\":\"1001\",\"goodsId\":\"3001\"}]", backend.list("goodsFavorites").toString());
        later();
        click(detail.btn_favorite);
        waitFor("no favourite", () -> "取消收藏成功".equals(toast()));
        assertEquals(0, backend.list("goodsFavorites").size());
        later();
        click(page.findViewById(R.id.btn_share));
        click(inDialog(R.id.view_share_wx));
        // The first share is recorded in two places: in the local UserInfo and on the backend's
        // user 1001.
        waitFor("first share", () -> "1".equals(UserInfo.getInstance().getFirstShare()));
        assertEquals("1", backend.find("users", "userId", "1001").get("firstShare").getAsString());
    }

    @Test
    public void addToCartOrBuyNowInTheChosenSpec() throws Exception {
        GoodsDetailActivity page = openGoods("3001");
        int before = inCart(backend, "4001");
        click(page.btn_addcar);
        click(inDialog(R.id.buy_add_cart));
        waitFor("added", () -> inCart(backend, "4001") == before + 1);
        later();
        click(page.btn_buynow);
        click(inDialog(2));
        // Picking the dialog's second spec updates the page to that spec's stock of 80 and price
        // of 14.00, and updates the dialog's row to match.
        waitFor("the other spec", () -> texts(page).containsAll(Arrays.asList("库存：80", "￥14.00", "330ml*6罐 14.00 80 1个")));
        click(inDialog(R.id.buy_now));
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ToConfirmBean.MakeConfirmGoods bought = ((ToConfirmBean) next.getSerializableExtra("confirmBean")).orderList.get(0).goodsList.get(0);
        // The order to confirm carries the chosen spec 4002, quantity 1, at 14.0, not the default
        // spec 4001.
        assertEquals("4002 1 14.0", bought.goodsId + " " + bought.buyNum + " " + bought.goodsPrice);
        // The intent is then opened to check that the confirm screen can load the order it
        // describes.
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, next);
        waitFor("the order to confirm", () -> texts(confirm).contains("可口可乐 330ml"));
    }

    @Test
    public void offShelfGoodsCannotBeBoughtAndDeletedGoodsFailsToLoad() throws Exception {
        GoodsDetailActivity page = openGoods("3007");
        // Goods 3007 is off the shelf, so the disabled button bar replaces the buy buttons.
        assertEquals(View.GONE, page.btnsEnable.getVisibility());
        assertEquals(View.VISIBLE, page.btnsDisable.getVisibility());
        // openGoods cannot be used here, because it waits for a goods name that deleted goods 3008
        // never shows.
        GoodsDetailActivity deleted = open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3008"));
        waitFor("error view", () -> texts(deleted).contains("加载失败，点击重试"));
    }

    @Test
    public void shopChatAndCartButtonsOpenTheirScreens() throws Exception {
        GoodsDetailActivity page = openGoods("3001");
        // A running MainActivity is kept so that the cart intent can be delivered to it with
        // newIntent, as the launch mode asserted below requires.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(page.btn_shop);
        // Each assertStarted call takes the next started intent, so the checks must follow the
        // order of the clicks.
        assertStarted(ShopHomeActivity.class, "storeId", "2101");
        later();
        click(page.btn_chat);
        // The chat screen is started without a storeId extra.
        assertStarted(ChatLoginActivity.class, "storeId", null);
        later();
        click(page.btn_cart);
        Intent cart = nextStarted();
        assertEquals("1", cart.getStringExtra("gotoCard"));
        // Its launch mode hands the intent to the running MainActivity, which opens the cart tab.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(cart.getComponent(), 0).launchMode);
        main.newIntent(cart);
        // gotoCard "1" switches the main pager to page 2, the cart tab.
        assertEquals(2, main.get().mViewPager.getCurrentItem());
    }

    @Test
    public void storeHomeShowsItsBlocksAndTogglesFavourite() throws Exception {
        signIn();
        ShopHomeActivity store = open(ShopHomeActivity.class, new Intent().putExtra("storeId", "2101"));
        waitFor("blocks", () -> texts(store).containsAll(Arrays.asList("可口可乐 330ml", "农夫山泉 550ml", "￥48.00")));
        ListView blocks = ((PullToRefreshListView) find(store, R.id.main_list)).getRefreshableView();
        // The wrapped adapter is used to skip the pull-to-refresh header. Row 1 is drawn into row
        // 0's recycled view.
        ListAdapter adapter = ((HeaderViewListAdapter) blocks.getAdapter()).getWrappedAdapter();
        View reused = adapter.getView(1, adapter.getView(0, null, blocks), blocks);
        assertEquals("", ((TextView) reused.findViewById(R.id.tv_name02)).getText().toString());
        // The second goods slot of row 1 must come out empty and untagged, so no name or click
        // target is left over from row 0.
        assertNull(reused.findViewById(R.id.layout_good02).getTag());
        assertFalse(store.btnFav.isChecked());
        click(store.btnFav);
        waitFor("favourite", () -> "收藏成功！".equals(toast()));
        assertTrue(store.btnFav.isChecked());
        // contains is used rather than equals, because the seed may hold other store favourites.
        assertTrue(backend.list("storeFavorites").toString().contains("{\"userId\":\"1001\",\"storeId\":\"2101\"}"));
        click(store.moreButton);
        // The more button opens a popup, and its discount item starts the coupon screen with type
        // 6 for store 2101.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.view_discount));
        Intent coupons = nextStarted();
        assertEquals(GetCouponActivity.class.getName() + " 6 2101", coupons.getComponent().getClassName() + " "
                + coupons.getIntExtra("couponType", 0) + " " + coupons.getStringExtra("storeId"));
        click(store.btnShopDetails);
        assertStarted(ShopHomeDetailActivity.class, "storeId", "2101");
        click(store.btnGoodsList);
        assertStarted(ShopGoodsListActivity.class, "storeId", "2101");
        // Focusing the search box starts a search limited to this store, not a text entry here.
        tap(find(store, R.id.search_edit));
        assertStarted(GoodsSearchActivity.class, "storeId", "2101");
    }

    @Test
    public void storeDetailShowsTheStoreAndReturnsTheFavourite() throws Exception {
        signIn();
        // isFav true tells the screen the store is already a favourite, so the click removes it.
        ShopHomeDetailActivity detail = open(ShopHomeDetailActivity.class, new Intent().putExtra("storeId", "2102").putExtra("isFav", true));
        waitFor("store", () -> texts(detail).containsAll(Arrays.asList("粮油副食批发部", "粮油副食", "粮油、调味品、休闲食品批发。", "2017-06-01")));
        assertEquals(1, detail.layoutCert.getChildCount());
        click(detail.btnFav);
        waitFor("no favourite", () -> "取消收藏成功！".equals(toast()));
        assertFalse(backend.list("storeFavorites").toString().contains("2102"));
        detail.onBackPressed();
        assertEquals(200, shadowOf(detail).getResultCode());
        // Back returns result code 200 with isFav now false, for the calling store page to update
        // its button.
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("isFav", true));
    }

    @Test
    public void storeGoodsListsItsClassesAndBuys() throws Exception {
        signIn();
        ShopGoodsListActivity list = open(ShopGoodsListActivity.class, new Intent().putExtra("storeId", "2102"));
        waitFor("goods", () -> texts(list).containsAll(Arrays.asList("休闲食品", "粮油调味", "奥利奥夹心饼干")));
        // Store 2102 has no drinks, so that class is not listed.
        assertFalse(texts(list).contains("饮料酒水"));
        tap(find(list, R.id.search_edit));
        assertStarted(GoodsSearchActivity.class, "storeId", "2102");
        // Choosing a class replaces the goods list: the oil shows and the biscuits from the first
        // class are gone.
        clickRow(list.treeListView, "粮油调味");
        waitFor("a class", () -> texts(list).contains("金龙鱼调和油 5L") && !texts(list).contains("奥利奥夹心饼干"));
        click(list.findViewById(R.id.btn_cart));
        click(inDialog(R.id.buy_now));
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buy now from the store list sends the first listed goods' spec, 4007, to the confirm
        // screen.
        assertEquals("4007", ((ToConfirmBean) next.getSerializableExtra("confirmBean")).orderList.get(0).goodsList.get(0).goodsId);
    }

    @Test
    public void anOrderReloadsThePromotionAndTheStoreGoodsFromTheFirstPage() throws Exception {
        JsonObject promotion = backend.find("promotions", "pageId", "5001");
        // For i from 10 to 23, fourteen copies of drink 3002 are added and listed on promotion
        // 5001, giving 17 promotion goods, shown as a page of 10 and then 7. Fourteen copies of
        // snack 3004 are also added, giving the store 17 goods, shown as 15 and then 2.
        for (int i = 10; i < 24; i++) {
            JsonObject drink = backend.find("goods", "goodsId", "3002").deepCopy();
            drink.addProperty("goodsId", "39" + i);
            backend.list("goods").add(drink);
            promotion.getAsJsonArray("goodsIds").add("39" + i);
            JsonObject snack = backend.find("goods", "goodsId", "3004").deepCopy();
            snack.addProperty("goodsId", "38" + i);
            backend.list("goods").add(snack);
        }
        signIn();
        ShopGoodsListActivity store = open(ShopGoodsListActivity.class, new Intent().putExtra("storeId", "2102"));
        ListView storeGoods = store.refreshListView.getRefreshableView();
        waitFor("the store's first page", () -> items(storeGoods).size() == 15);
        // loadSecondPage scrolls back to the top so that later clicks land on the first rows.
        loadSecondPage(storeGoods, () -> items(storeGoods).size() == 17);
        SalesActivity sales = open(SalesActivity.class, new Intent().putExtra("pageId", "5001"));
        waitFor("the promotion's first page", () -> sales.adapter.getCount() == 10);
        loadSecondPage(sales.gridView, () -> sales.adapter.getCount() == 17);
        click(sales.findViewById(R.id.image_ic_addcar));
        click(inDialog(R.id.buy_now));
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, nextStarted());
        waitFor("the order to confirm", () -> confirm.orderBean != null);
        // The payment options sit below the goods, and click requires a shown view.
        scrollToEnd(confirm.refreshListView);
        click(find(confirm, R.id.paymethod_arrive));
        click(find(confirm, R.id.btn_tocloseaccount));
        waitFor("ordered", confirm::isFinishing);
        // Once the order is placed, both lists drop back to their first-page sizes, 10 and 15.
        // This shows they were reloaded from page 1, not extended.
        waitFor("the promotion's first page again", () -> sales.adapter.getCount() == 10);
        waitFor("the store's first page again", () -> items(storeGoods).size() == 15);
    }

    /**
     * This signs in first, then waits until the goods name is shown, so callers start on a loaded
     * page.
     */
    private GoodsDetailActivity openGoods(String goodsId) throws Exception {
        signIn();
        GoodsDetailActivity page = open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        waitFor("goods", () -> page.detailFragment.goods_name.isShown());
        return page;
    }

    /**
     * Types the keyword as the keyboard would and sends the search action, which is what starts
     * the query.
     */
    private static void search(GoodsSearchActivity search, String keyword) {
        EditText edit = find(search, R.id.search_edit);
        type(edit, keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Takes the next started intent from the application's queue and checks its screen and one
     * string extra. A null value expects the extra to be absent.
     */
    private void assertStarted(Class<?> screen, String key, String value) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    static List<String> ids(List<GoodsBean> goods) {
        List<String> ids = new ArrayList<>();
        for (GoodsBean bean : goods) {
            ids.add(bean.getGoodsId());
        }
        return ids;
    }
}
