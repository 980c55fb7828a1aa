/*
 * Exercises the cart and favourites fragments of MainActivity against the fake backend: checking
 * goods, changing quantities, checkout, cash on delivery, spec changes and deletion. Each test
 * seeds or edits backend lists first, then signs in, opens the tab and waits for the adapter to
 * reach the expected size. The main and cart fields are set by openCart() or by the test itself,
 * and row() uses cart to map a store or goods position in the expandable list to its shown view.
 * line() finds a cart entry by its goodsId field, and press() with withText() finds dialog buttons
 * by their text.
 */
package com.garsator.yimi.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A screen 2000dp tall lets the lists lay out all their rows, so row() finds views without
 * scrolling.
 */
@Config(qualifiers = "h2000dp")
public class CartTest extends AppTest {
    MainActivity main;
    CardsFragment cart;

    /** A store checked, a quantity changed by the counter, the total; checkout; the store header opens the store. */
    @Test
    public void checksGoodsChangesQuantityAndChecksOut() throws Exception {
        openCart();
        // Checking the first store's header takes in its goods, giving a total of ￥168.00 for five
        // items.
        click(row(0, -1).findViewById(R.id.checkBox));
        assertEquals("￥168.00", cart.tvPriceAll.getText().toString());
        assertEquals("去结算(5)", cart.btnAccount.getText().toString());
        // One more of the second goods adds 1 to the count and ￥24.00 to the total: 168 + 24 =
        // 192.
        click(row(0, 1).findViewById(R.id.et_plus));
        waitFor("quantity", () -> "去结算(6)".equals(cart.btnAccount.getText().toString()));
        assertEquals("￥192.00", cart.tvPriceAll.getText().toString());
        click(cart.btnAccount);
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checked goods go to the order screen as a serializable list of stores, whose two
        // quantities must add up to the six shown on the button.
        List<ShoppingCartBean> stores = (List<ShoppingCartBean>) next.getSerializableExtra("cartList");
        assertEquals(6, stores.get(0).getGoodsList().get(0).getBuyNum() + stores.get(0).getGoodsList().get(1).getBuyNum());
        ExpandableListView list = cart.expandableListView;
        // A tap on the second store's header is simulated at its flat position; it opens that
        // store's page.
        list.performItemClick(row(1, -1), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        next = nextStarted();
        assertEquals(ShopHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2102", next.getStringExtra("storeId"));
    }

    /** From the cart, cash on delivery: the order goes to be shipped, the screen ends with its message, the cart reloads. */
    @Test
    public void cashOnDeliveryFromTheCart() throws Exception {
        // Eleven extra stores (2910 to 2920), each with one goods and one cart line, plus the two
        // seeded stores make 13 groups: 10 on the first page and 3 on the second.
        for (int i = 10; i < 21; i++) {
            JsonObject store = backend.find("stores", "storeId", "2102").deepCopy();
            store.addProperty("storeId", "29" + i);
            backend.list("stores").add(store);
            JsonObject goods = backend.find("goods", "goodsId", "3004").deepCopy();
            goods.addProperty("goodsId", "39" + i);
            goods.addProperty("storeId", "29" + i);
            goods.getAsJsonArray("productSetList").get(0).getAsJsonObject().addProperty("priceId", "49" + i);
            backend.list("goods").add(goods);
            JsonObject copy = line("4005").deepCopy();
            copy.addProperty("goodsId", "49" + i);
            // The cart line's goodsId field holds the spec's priceId, so the copy points at the
            // new goods' spec.
            backend.list("cart").add(copy);
        }
        signIn();
        main = open(MainActivity.class);
        click(find(main, R.id.rb_cards));
        cart = main.cardsFragment;
        waitFor("the first page", () -> cart.cartAdapter.getGroupCount() == 10);
        loadSecondPage(cart.expandableListView, () -> cart.cartAdapter.getGroupCount() == 13);
        click(row(0, -1).findViewById(R.id.checkBox));
        click(cart.btnAccount);
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, nextStarted());
        waitFor("order", () -> confirm.orderBean != null);
        ListView goods = find(confirm, R.id.list_goods);
        // The first store's two goods show as two rows in the order's goods list.
        assertEquals(2, goods.getChildCount());
        click(find(confirm, R.id.paymethod_arrive));
        click(find(confirm, R.id.btn_tocloseaccount));
        waitFor("ordered", () -> confirm.isFinishing());
        assertEquals("支付成功", toast());
        JsonObject order = backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject();
        // With cash on delivery, the newest backend order has status "3" and pay method "1", and
        // its lines are gone from the cart.
        assertEquals("3", order.get("orderStatus").getAsString());
        assertEquals("1", order.get("payMethod").getAsString());
        assertEquals(null, line("4001"));
        // After the order the cart reloads only its first page, ten stores.
        waitFor("cart reloaded", () -> cart.cartAdapter.getGroupCount() == 10);
    }

    /** Favourites: the list, long-press removal, buying through the buy sheet, reload on the favourite broadcast, clearing. */
    @Test
    public void favourites() throws Exception {
        // One favourite of 3001 and fifteen of 3004 give 16 rows: 10 on the first page and 6 on
        // the second.
        favorite("3001");
        for (int i = 0; i < 15; i++) {
            favorite("3004");
        }
        signIn();
        main = open(MainActivity.class);
        click(find(main, R.id.rb_favorite));
        FavoriteFragment favorites = main.favoriteFragment;
        waitFor("favourites", () -> favorites.goodsAdapter.getCount() == 10);
        ListView list = favorites.listView;
        loadSecondPage(list, () -> favorites.goodsAdapter.getCount() == 16);
        // The first goods row comes after the header views; subtracting the first visible position
        // turns the list position into a child index.
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performLongClick();
        press("确认");
        waitFor("removed", () -> favorites.goodsAdapter.getCount() == 15);
        // Removing one row deletes one backend favourite, from 16 to 15.
        assertEquals(15, backend.list("goodsFavorites").size());
        click(list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.btn_cart));
        // The row's cart button opens the buy sheet; buying at once goes straight to the order
        // screen with spec 4005.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_now));
        Intent next = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        ToConfirmBean bean = (ToConfirmBean) next.getSerializableExtra("confirmBean");
        assertEquals("4005", bean.orderList.get(0).goodsList.get(0).goodsId);
        favorite("3001");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.garsator.yimi.app.b.FavGoods"));
        // The broadcast reloads the list from its first page, so the 16 favourites show as 10
        // again.
        waitFor("reloaded", () -> favorites.goodsAdapter.getCount() == 10);
        // The menu button, once confirmed, clears every favourite, leaving the empty hint and no
        // backend entries.
        click(favorites.menuButton);
        press("确认");
        waitFor("cleared", () -> favorites.goodsAdapter.getCount() == 0);
        assertTrue(texts(favorites.getView()).contains("暂无收藏"));
        assertEquals(0, backend.list("goodsFavorites").size());
    }

    @Test
    public void aFailedRefreshOfTheFavouritesEndsThePull() throws Exception {
        favorite("3001");
        signIn();
        main = open(MainActivity.class);
        click(find(main, R.id.rb_favorite));
        FavoriteFragment favorites = main.favoriteFragment;
        waitFor("favourites", () -> favorites.goodsAdapter.getCount() == 1);
        // From now on the favourites request fails; after the pull, its loading layout must be
        // hidden.
        backend.on("/myProductCollection", q -> Backend.Reply.fail("网络繁忙"));
        HomeTest.pull(favorites.pullRefreshView, true);
        waitFor("the failure", () -> "网络繁忙".equals(toast()));
        assertEquals(View.GONE, favorites.pullRefreshView.getLoadingLayout(true, false).getVisibility());
    }

    /** The quantity dialog caps the number at what may be bought; past a limit set since, the server refuses the counter. */
    @Test
    public void quantityDialogAndLimit() throws Exception {
        openCart();
        // The number opens a dialog whose field caps input at 20: appending 5 or a leading 9 still
        // shows 20, and plus from 19 stops at 20.
        click(row(0, 0).findViewById(R.id.et_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText typed = dialog.findViewById(R.id.et_num);
        typed.getText().append("5");
        assertEquals("20", typed.getText().toString());
        typed.getText().insert(0, "9");
        assertEquals("20", typed.getText().toString());
        typed.setText("19");
        click(dialog.findViewById(R.id.et_plus));
        assertEquals("20", typed.getText().toString());
        press("确认");
        // Confirming stores 20 for the line, and the row's plus button is disabled at that cap.
        waitFor("20 in the cart", () -> line("4001").get("goodsNum").getAsInt() == 20);
        waitFor("20 shown", () -> "20".equals(((EditText) row(0, 0).findViewById(R.id.et_num)).getText().toString()));
        assertFalse(row(0, 0).findViewById(R.id.et_plus).isEnabled());
        // A limit of 3 set after the cart loaded: the counter's request is refused with the limit
        // message, and the line and the row stay at 3.
        backend.find("goods", "goodsId", "3002").getAsJsonArray("productSetList").get(0).getAsJsonObject().addProperty("limitBuy", "3");
        click(row(0, 1).findViewById(R.id.et_plus));
        waitFor("refusal", () -> "每单限购3件".equals(toast()));
        assertEquals(3, line("4003").get("goodsNum").getAsInt());
        assertEquals("3", ((EditText) row(0, 1).findViewById(R.id.et_num)).getText().toString());
    }

    /** Goods that can't be bought are offered for removal at checkout; removed, the rest goes on to the order. */
    @Test
    public void invalidGoodsAreRemovedAtCheckout() throws Exception {
        openCart();
        // Checking all takes in the goods that can't be bought, so checkout first lists them in a
        // removal dialog.
        click(cart.cbAll);
        click(cart.btnAccount);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "海天生抽 500ml") != null);
        press("确认移除");
        Intent[] next = new Intent[1];
        waitFor("order", () -> (next[0] = nextStarted()) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(null, line("4008"));
        // Three cart lines remain after the removal.
        assertEquals(3, backend.list("cart").size());
    }

    /** Edit mode: a line's spec changed in the sheet, which offers the goods' specs at their prices; the row, the cart and the total follow. */
    @Test
    public void editModeChangesSpec() throws Exception {
        line("4001").addProperty("goodsId", "4002");
        openCart();
        click(row(0, -1).findViewById(R.id.checkBox));
        assertEquals("￥100.00", cart.tvPriceAll.getText().toString());
        click(cart.menuButton);
        click(row(0, 0).findViewById(R.id.btn_desc));
        waitFor("sheet", () -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("￥14.00", ((TextView) sheet.findViewById(R.id.buy_price)).getText().toString());
        click(withText(sheet, "330ml*24罐"));
        assertEquals("￥48.00", ((TextView) sheet.findViewById(R.id.buy_price)).getText().toString());
        click(sheet.findViewById(R.id.buy_ok));
        waitFor("total", () -> "￥168.00".equals(cart.tvPriceAll.getText().toString()));
        assertEquals(null, line("4002"));
        assertEquals(2, line("4001").get("goodsNum").getAsInt());
        assertTrue(texts(row(0, 0)).containsAll(List.of("￥48.00", "330ml*24罐　2017-05-01")));
    }

    /** Edit mode: a row's delete, the selected goods' delete, and clearing the cart. */
    @Test
    public void editModeDeletesAndClears() throws Exception {
        openCart();
        click(cart.menuButton);
        click(row(1, 1).findViewById(R.id.iv_delete));
        press("确认");
        waitFor("row deleted", () -> line("4008") == null && cart.cartAdapter.getChildrenCount(1) == 2);
        click(row(1, -1).findViewById(R.id.checkBox));
        // With the second store's header checked, the selection delete removes that whole store,
        // leaving one group.
        click(cart.ivDeleteSelect);
        press("确认");
        waitFor("store deleted", () -> cart.cartAdapter.getGroupCount() == 1);
        assertEquals(null, line("4005"));
        // Clearing empties the backend cart, shows the empty hint and hides the bottom bar.
        click(cart.btnClear);
        press("确认");
        waitFor("cart cleared", () -> texts(main).contains(app.getString(R.string.empty_view_cart_hint)));
        assertEquals(0, backend.list("cart").size());
        assertEquals(View.GONE, cart.rlBottom.getVisibility());
    }

    /**
     * Sets main and cart for row() and the tests, then waits until both seeded stores are shown.
     */
    void openCart() throws Exception {
        signIn();
        main = open(MainActivity.class);
        click(find(main, R.id.rb_cards));
        cart = main.cardsFragment;
        waitFor("cart", () -> cart.cartAdapter.getGroupCount() == 2);
    }

    /**
     * Adds a favourite of user 1001 straight to the backend; repeated calls add separate entries,
     * which favourites() relies on for its 16 rows.
     */
    void favorite(String goodsId) {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("userId", "1001");
        favorite.addProperty("goodsId", goodsId);
        backend.list("goodsFavorites").add(favorite);
    }

    /** The signed-in user's cart line of a spec, or null. */
    JsonObject line(String priceId) {
        // Matches on the goodsId field, which holds the spec id, and returns the first match among
        // all cart lines.
        for (JsonElement e : backend.list("cart")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(priceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of a store (child -1) or of one of its goods, as the list shows it. */
    View row(int group, int child) {
        ExpandableListView list = cart.expandableListView;
        // The packed position becomes a flat index over groups and their expanded children.
        // Subtracting the first visible position gives the shown view, or null when it is off
        // screen.
        int flat = list.getFlatListPosition(child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    /** Clicks the button of the shown dialog that has this text. */
    static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertTrue("no button " + text, button != null);
        click(button);
    }

    static View withText(View view, String text) {
        // Depth-first search returning the first TextView, buttons included, whose text equals the
        // given text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
