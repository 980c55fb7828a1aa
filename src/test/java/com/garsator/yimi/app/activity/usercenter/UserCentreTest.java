/*
 * Robolectric tests that sign a seeded user in, open the Mine tab and the account screens, and
 * check what they show and which screens they start. Most tests first edit the in-memory backend
 * records, then sign in and open a screen. They wait with waitFor for its asynchronous loads, then
 * assert on shown texts, started intents and what the backend lists hold afterwards. The private
 * helpers seed goods favourites, reach a tab's list inside the favourites screen, answer the
 * latest confirmation dialog and check the next started intent's screen and string extra.
 */
package com.garsator.yimi.app.activity.usercenter;

import static com.garsator.yimi.app.b.activity.retail.RetailTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.activity.operorder.DeliveryActivity;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.garsator.yimi.app.b.activity.message.MessageManageActivity;
import com.garsator.yimi.app.b.activity.more.MySettlementActivity;
import com.garsator.yimi.app.b.activity.more.PlatformComplaintsActivity;
import com.garsator.yimi.app.b.activity.more.PointDetailActivity;
import com.garsator.yimi.app.b.activity.retail.YpysActivity;
import com.garsator.yimi.app.b.activity.retail.ZpbsActivity;
import com.garsator.yimi.app.b.activity.set.SetActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.activity.transfer.TransferActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.buyer.activity.order.MyOrderActivity;
import com.garsator.yimi.app.client.activity.userinfo.UpdatePhoneActivity;
import com.garsator.yimi.app.client.activity.userinfo.UserInfoActivity;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.ui.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Area L: the Mine tab, the personal centre, favourites, history, reviews, account info and the bound phone. */
public class UserCentreTest extends AppTest {
    @Test
    public void mineShowsTheUserAndCountsAndEachRowOpensItsScreen() throws Exception {
        signIn();
        MineFragment mine = openMine();
        // Waits on the name, since the user's details arrive after the tab opens; the score, money
        // and counters on the next line are read only once it shows.
        waitFor("the user", () -> "王小明".equals(mine.tv_name.getText().toString()));
        assertEquals("120 ￥356.50 可抢单 0 可接单 0", text(mine.tv_score_number) + " " + text(mine.tv_money_number) + " "
                + text(mine.tv_kqd) + " " + text(mine.tv_kjd));
        // The order counts arrive apart from the user, so the first of them is waited on; the
        // other three are read once it shows.
        waitFor("the order counts", () -> "(2)".equals(text(mine.dfkNumber)));
        assertEquals("(3) (1) (1)", text(mine.dfhNumber) + " " + text(mine.dshNumber) + " " + text(mine.dpjNumber));

        // The three arrays are parallel and must keep the same length: clicking rows[i] must start
        // screens[i] with an int extra type equal to types[i]. A -1 there means the intent carries
        // no type, since getIntExtra then returns its default. For example rl_dfh at index 9 must
        // start MyOrderActivity with type 2, and tv_kjd at index 4 must start DeliveryActivity
        // with type 1.
        int[] rows = {R.id.iv_head, R.id.tv_setting, R.id.tv_score_number, R.id.tv_money_number, R.id.tv_kjd, R.id.tv_kqd,
                R.id.tv_qps, R.id.rl_wddd, R.id.rl_dfk, R.id.rl_dfh, R.id.rl_dsh, R.id.rl_dpj, R.id.rl_zpbs, R.id.rl_ypys,
                R.id.rl_zzdd, R.id.rl_xxgl, R.id.rl_shgl, R.id.rl_grzx, R.id.rl_lxkf, R.id.rl_ptts};
        Class<?>[] screens = {UserInfoActivity.class, SetActivity.class, PointDetailActivity.class, MySettlementActivity.class,
                DeliveryActivity.class, DeliveryActivity.class, DeliveryActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, ZpbsActivity.class, YpysActivity.class,
                TransferActivity.class, MessageManageActivity.class, AfterSalesActivity.class, UCActivity.class,
                ChatLoginActivity.class, PlatformComplaintsActivity.class};
        int[] types = {-1, -1, -1, -1, 1, 0, -1, 0, 1, 2, 3, 4, -1, -1, -1, -1, -1, -1, -1, -1};
        for (int i = 0; i < rows.length; i++) {
            click(mine.getView().findViewById(rows[i]));
            // Reads the intent the click just started, so each row is checked against its own
            // screen and type.
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type", -1));
        }
    }

    @Test
    public void countersShowOnlyWhatTheSwitchesAllow() throws Exception {
        // grabbing switched on, taking off: the store has an order to take, yet its counter stays 0
        backend.find("users", "userId", "1001").addProperty("grabSwitch", "1");
        // The switch is set before sign-in, so the user record read at sign-in already carries it.
        signIn();
        // Built through a controller rather than open so that the test can pause and resume it
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(find(main.get(), R.id.rb_mine));
        MineFragment mine = main.get().mineFragment;
        waitFor("the user", () -> "王小明".equals(mine.tv_name.getText().toString()));
        // the counters need the store's position, which the user's details brought: they show on coming back
        assertEquals("可抢单 0", text(mine.tv_kqd));
        // The pause and resume are that coming back; the wait below ends once the grab counter
        // moves off 0.
        main.pause().resume();
        waitFor("the grab counter", () -> !"可抢单 0".equals(text(mine.tv_kqd)));
        assertEquals("可抢单 1 可接单 0", text(mine.tv_kqd) + " " + text(mine.tv_kjd));
    }

    @Test
    public void personalCentreRowsOpenTheirScreens() throws Exception {
        signIn();
        UCActivity uc = open(UCActivity.class);
        // Parallel arrays: clicking rows[i] must start screens[i], so both must keep five entries.
        int[] rows = {R.id.uc_favLayout, R.id.uc_evaluateLayout, R.id.uc_uponLayout, R.id.uc_browerLayout, R.id.uc_compalintLayout};
        Class<?>[] screens = {FavariteActivity.class, MyEvaluateActivity.class, CouponActivity.class, BrowerActivity.class, MyComplaintActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(find(uc, rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void favouritesOpenTheirPagesAndAreRemovedOneByOne() throws Exception {
        // One favourite of goods 3001 and fifteen of 3004 make sixteen, more than a first page of
        // ten, so a second page adds six.
        favorite("3001");
        for (int i = 0; i < 15; i++) {
            favorite("3004");
        }
        signIn();
        FavariteActivity fav = open(FavariteActivity.class);
        ListView goods = list(fav, 0);
        waitFor("the favourite goods", () -> items(goods).size() == 10);
        // The single 3001 favourite heads the list.
        assertEquals("[可口可乐 330ml]", texts(goods.getChildAt(0)).toString());
        assertTrue(fav.tvDelete.isShown());
        // Row 1 is one of the 3004 copies, so 3004 is the goods id the started intent must carry.
        click(goods.getChildAt(1));
        assertStarted(GoodsDetailActivity.class, "goodsId", "3004");
        loadSecondPage(goods, () -> items(goods).size() == 16);
        goods.getChildAt(0).performLongClick();
        confirm("您确定要删除这个商品吗？", "确认");
        // Removing a favourite reloads from the first page: ten rows again, the 3001 row gone so a
        // 3004 row heads the list, and the backend keeps fifteen of the sixteen.
        waitFor("the goods removed", () -> items(goods).size() == 10 && texts(goods.getChildAt(0)).contains("奥利奥夹心饼干"));
        assertEquals(15, backend.list("goodsFavorites").size());

        // The stores tab lists the single store favourite, store 2102.
        fav.tabLayout.getTabAt(1).select();
        ListView stores = list(fav, 1);
        waitFor("the favourite stores", () -> stores.getChildCount() == 1);
        assertEquals("[粮油副食批发部]", texts(stores.getChildAt(0)).toString());
        click(stores.getChildAt(0));
        assertStarted(ShopHomeActivity.class, "storeId", "2102");
        stores.getChildAt(0).performLongClick();
        confirm("您确定要删除这个店铺吗？", "确认");
        // With no store left the delete control is hidden, which is what this wait watches.
        waitFor("no store left", () -> !fav.tvDelete.isShown());
        assertEquals(0, backend.list("storeFavorites").size());
    }

    @Test
    public void removingAStoreAfterTheSecondPageReloadsTheFirst() throws Exception {
        // Fifteen deep copies of the store 2102 favourite make sixteen, so the list has a second
        // page of six.
        for (int i = 0; i < 15; i++) {
            backend.list("storeFavorites").add(backend.find("storeFavorites", "storeId", "2102").deepCopy());
        }
        signIn();
        FavariteActivity fav = open(FavariteActivity.class);
        fav.tabLayout.getTabAt(1).select();
        ListView stores = list(fav, 1);
        waitFor("the first page", () -> items(stores).size() == 10);
        loadSecondPage(stores, () -> items(stores).size() == 16);
        stores.getChildAt(0).performLongClick();
        confirm("您确定要删除这个店铺吗？", "确认");
        // After the removal only the first page is shown again: ten rows of the fifteen left.
        waitFor("the first page again", () -> items(stores).size() == 10);
        assertEquals(15, backend.list("storeFavorites").size());
    }

    @Test
    public void clearingAllEmptiesTheTabShown() throws Exception {
        // Two goods favourites beside the one store favourite; only the goods are meant to go.
        favorite("3001");
        favorite("3004");
        signIn();
        FavariteActivity fav = open(FavariteActivity.class);
        // the tab last shown (a static) names what is cleared: here the goods tab shown first
        FavariteActivity.currentTab = 0;
        waitFor("the favourite goods", () -> list(fav, 0).getChildCount() == 2);
        click(fav.tvDelete);
        // the dialog's confirm button is a blanked literal: its listener is called as that button would call it
        new FavariteDialogConfirmListener(fav).confirm("");
        waitFor("the goods cleared", () -> !fav.tvDelete.isShown());
        assertEquals(0, backend.list("goodsFavorites").size());
        // Clearing the goods tab leaves the store favourite in place.
        assertEquals(1, backend.list("storeFavorites").size());
    }

    @Test
    public void historyListsWhatWasViewedLastFirstAndOpensIt() throws Exception {
        signIn();
        // Opening the goods page of 3001 is what records the view; the wait ends when the tracks
        // list holds three records.
        GoodsDetailActivity viewed = open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3001"));
        waitFor("the view recorded", () -> backend.list("tracks").size() == 3);
        viewed.finish();
        BrowerActivity history = open(BrowerActivity.class);
        ListView list = ((PullToRefreshListView) find(history, R.id.main_list)).getRefreshableView();
        // The adapter is null until the history first loads, so it is checked before its count.
        waitFor("the history", () -> history.browerAdapter != null && history.browerAdapter.getCount() == 3);
        // The goods just viewed comes first, ahead of the older entries.
        assertEquals("[可口可乐 330ml, 粮油副食批发部, 青岛啤酒 500ml]", texts(list).toString());
        // A goods row starts the goods page with goodsId; a store row starts the shop page with
        // storeId.
        click(rowShowing(list, "可口可乐 330ml"));
        assertStarted(GoodsDetailActivity.class, "goodsId", "3001");
        click(rowShowing(list, "粮油副食批发部"));
        assertStarted(ShopHomeActivity.class, "storeId", "2102");
    }

    @Test
    public void myReviewsShowTheShopsAnswerAndOpenTheGoods() throws Exception {
        // a review as E5 stores it, answered by the shop
        JsonObject review = new JsonObject();
        // The review is for goods 3004 by the signed-in user 1001 and carries the shop's reply.
        review.addProperty("goodsId", "3004");
        review.addProperty("userId", "1001");
        review.addProperty("commentTime", "2017-06-20 10:00:00");
        review.addProperty("commentContent", "饼干很受欢迎");
        review.addProperty("replyContent", "谢谢惠顾");
        backend.list("comments").add(review);
        signIn();
        MyEvaluateActivity mine = open(MyEvaluateActivity.class);
        // Two reviews of this user are listed: the one added here and one already in the backend.
        waitFor("my reviews", () -> mine.adapter.getCount() == 2);
        ListView list = ((PullToRefreshListView) find(mine, R.id.main_list)).getRefreshableView();
        // The answered review's row shows the goods name and the shop's reply along with the
        // review text.
        assertTrue(texts(rowShowing(list, "饼干很受欢迎")).containsAll(List.of("奥利奥夹心饼干", "谢谢惠顾")));
        // no answer yet: the answer's row is hidden; another user's review is not listed
        assertEquals("[可口可乐 330ml, 卖得很好，还会再进货。]", texts(rowShowing(list, "卖得很好，还会再进货。")).toString());
        click(rowShowing(list, "饼干很受欢迎"));
        assertStarted(GoodsDetailActivity.class, "goodsId", "3004");
    }

    @Test
    public void accountInfoShowsTheUserAndOpensThePhoneChange() throws Exception {
        signIn();
        UserInfoActivity info = open(UserInfoActivity.class);
        waitFor("the user", () -> texts(info).contains("王小明"));
        // Labels are matched as whole texts, so the leading space before the latitude label is
        // part of the expected string.
        assertTrue(texts(info).containsAll(List.of("明明便利店", "13800000001", "中山路100号", "经度：118.79", " 纬度：32.06")));
        click(find(info, R.id.uinfo_phoneTv));
        assertEquals(UpdatePhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountInfoShowsAUserWithoutAStoreName() throws Exception {
        // Only the store name is removed; the wait is the whole check and fails on timeout if the
        // name and phone never show.
        backend.find("users", "userId", "1001").remove("storeName");
        signIn();
        UserInfoActivity info = open(UserInfoActivity.class);
        waitFor("the user", () -> texts(info).containsAll(List.of("王小明", "13800000001")));
    }

    @Test
    public void phoneChangeUnbindsWithTheOldCodeBindsTheNewAndLogsOut() throws Exception {
        signIn();
        UpdatePhoneActivity change = open(UpdatePhoneActivity.class);
        // The new-phone section stays hidden until the old phone is unbound.
        assertFalse(change.bindLayout.isShown());
        // Ten digits are refused on the spot, so the toast is read at once without a wait.
        change.phone_edittext.setText("1380000000");
        click(change.phonecode_button);
        assertEquals("手机号不正确", toast());
        change.phone_edittext.setText("13800000001");
        click(change.phonecode_button);
        waitFor("the code sent", () -> "验证码已发送".equals(toast()));
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000, so the unbind must fail.
        change.code_edittext.setText("000000".equals(backend.lastCode("13800000001")) ? "111111" : "000000");
        click(change.unbind_button);
        waitFor("the wrong code refused", () -> "解绑失败".equals(toast()));
        // The code the backend recorded for the old phone lets the unbind through.
        change.code_edittext.setText(backend.lastCode("13800000001"));
        click(change.unbind_button);
        waitFor("the old phone unbound", () -> change.bindLayout.isShown() && !change.unbindLayout.isShown());

        change.newphone_edittext.setText("13911112222");
        click(change.newphone_code_button);
        waitFor("the new code sent", () -> backend.lastCode("13911112222") != null);
        change.newphone_code_edittext.setText(backend.lastCode("13911112222"));
        click(change.bind_button);
        // Binding the new phone ends the screen and starts the login screen.
        waitFor("the login screen", change::isFinishing);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly these two, so the login screen starts a fresh task with
        // nothing behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // An empty user id shows the session was cleared.
        assertEquals("", UserInfo.getInstance().getUserid());
        // Signing in with the new phone and password 123456 reaches the same user 1001, so the
        // number moved to the existing user.
        signIn("13911112222", "123456");
        assertEquals("1001", UserInfo.getInstance().getUserid());
    }

    @Test
    public void leavingAfterTheUnbindBindsTheOldPhoneBack() throws Exception {
        signIn();
        // A controller is needed to take the screen through stop and destroy after back is
        // pressed.
        ActivityController<UpdatePhoneActivity> screen = Robolectric.buildActivity(UpdatePhoneActivity.class).setup();
        UpdatePhoneActivity change = screen.get();
        change.phone_edittext.setText("13800000001");
        click(change.phonecode_button);
        waitFor("the code sent", () -> backend.lastCode("13800000001") != null);
        change.code_edittext.setText(backend.lastCode("13800000001"));
        click(change.unbind_button);
        waitFor("the old phone unbound", () -> change.bindLayout.isShown() && !change.unbindLayout.isShown());
        // After the unbind the backend user has an empty telephone, which the wait below expects
        // to be undone.
        assertEquals("", backend.find("users", "userId", "1001").get("telephone").getAsString());
        change.onBackPressed();
        // The wait only follows the full teardown, so the rebind may come from the back press or
        // from any of these steps.
        screen.pause().stop().destroy();
        waitFor("the old phone bound back", () -> backend.find("users", "telephone", "13800000001") != null);
    }

    /**
     * Appends a goods favourite for user 1001; it must run before the favourites screen loads to
     * be listed.
     */
    private void favorite(String goodsId) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", "1001");
        f.addProperty("goodsId", goodsId);
        backend.list("goodsFavorites").add(f);
    }

    /**
     * Takes the fragment at the tab's position in the fragment manager's list, so that list's
     * order must match the tabs and the fragment's view must already exist.
     */
    private static ListView list(FavariteActivity fav, int tab) {
        View page = fav.getSupportFragmentManager().getFragments().get(tab).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.main_list)).getRefreshableView();
    }

    /**
     * Checks the latest dialog's message first, then clicks the row in its button area that shows
     * the button text, so a wrong dialog fails on its message.
     */
    private void confirm(String message, String button) {
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout);
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString());
        click(rowShowing(dialog, button));
    }

    /**
     * Returns the fragment the main screen keeps for the Mine tab once its button is clicked.
     */
    private MineFragment openMine() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(find(main, R.id.rb_mine));
        return main.mineFragment;
    }

    /**
     * Checks the next started intent's target class and one string extra, such as goodsId 3004.
     */
    private void assertStarted(Class<? extends Activity> screen, String key, String value) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

}
