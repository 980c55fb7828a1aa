/*
 * Drives the signed-in app's settlement, points, coupon, daily sign-in and platform complaint
 * screens against the test backend, checking what each screen shows and what it starts next. Each
 * test signs in, opens a screen, and waits for its asynchronous load to fill an adapter or view.
 * It then taps rows or buttons and follows the started intent into the next screen. Every change
 * goes to the shared backend, so later checks in the same test read what earlier taps wrote, such
 * as the points total or the complaint list.
 */
package com.garsator.yimi.app.b.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshExpandableListView;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.usercenter.CouponActivity;
import com.garsator.yimi.app.activity.usercenter.MyComplaintActivity;
import com.garsator.yimi.app.activity.usercenter.MyComplaintDetailActivity;
import com.garsator.yimi.app.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

/** Area K: settlements, points, coupons, the daily sign-in and complaints to the platform. */
public class MoreTest extends AppTest {
    @Test
    public void settlementOpensItsOrdersAndTheirGoods() throws Exception {
        signIn();
        MySettlementActivity settlements = open(MySettlementActivity.class);
        // The adapter is checked for null first because it is set only once the settlements load;
        // reading the count alone could throw before then.
        waitFor("the settlements", () -> settlements.settlementAdapter != null && settlements.settlementAdapter.getCount() == 2);
        ListView list = settlements.innerListView;
        // newest first, each for the sum of its orders
        assertEquals("[136.50, 2017-06-07 18:00:00]", texts(list.getChildAt(0)).toString());
        assertEquals("[220.00, 2017-05-31 18:00:00]", texts(list.getChildAt(1)).toString());
        // Position 0 is the newest settlement, so the detail must show its single order worth
        // ￥136.50, the sum in the first row.
        list.performItemClick(list.getChildAt(0), 0, 0);

        // The detail is opened with the very intent the click produced, so it gets the extras the
        // list put in.
        SettlementDetailActivity detail = open(SettlementDetailActivity.class, nextStarted());
        waitFor("the orders", () -> detail.settlementAdapter.getGroupCount() == 1);
        // The orders sit inside a pull-to-refresh wrapper; getRefreshableView gives the expandable
        // list whose child views are read below.
        ExpandableListView orders = ((PullToRefreshExpandableListView) find(detail, R.id.main_list)).getRefreshableView();
        assertTrue(texts(orders.getChildAt(0)).containsAll(List.of("R6003", "￥136.50")));
        // Child 2 is a goods row with name, unit price, spec and quantity. Five at ￥9.50 is
        // ￥47.50, so ￥89.00 of the order's ￥136.50 comes from elsewhere in the order.
        assertEquals("[老干妈风味豆豉, ￥9.50, 规格：280g, x5]", texts(orders.getChildAt(2)).toString());
        // Tapping a goods row opens the goods detail, with the goods id passed as a string extra.
        click(orders.getChildAt(2));
        Intent goods = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3008", goods.getStringExtra("goodsId"));
    }

    @Test
    public void pointsShowAddedAndUsedNewestFirst() throws Exception {
        signIn();
        PointDetailActivity points = open(PointDetailActivity.class);
        // Seven records are expected in all; only the first and third rows are checked below.
        waitFor("the points", () -> points.pointAdapter.getCount() == 7);
        ListView list = points.innerListView;
        assertEquals("[+5, 签到, 2017-06-09 08:05:00]", texts(list.getChildAt(0)).toString());
        // The third row is a spending record, with a minus amount under the source 消费.
        TextView used = list.getChildAt(2).findViewById(R.id.tv_point);
        assertEquals("-10", used.getText().toString());
        // The colour resource is resolved to an int so it can be compared with the TextView's
        // current text colour.
        assertEquals(app.getColor(R.color.point_detail_green), used.getCurrentTextColor());
        assertEquals("消费", ((TextView) list.getChildAt(2).findViewById(R.id.tv_source)).getText().toString());
    }

    @Test
    public void claimedCouponShowsInMyCouponsAndCannotBeClaimedTwice() throws Exception {
        signIn();
        // couponType 7 lists the platform's coupons. The store's coupons use 6 together with a
        // storeId further down.
        GetCouponActivity platform = open(GetCouponActivity.class, new Intent().putExtra("couponType", 7));
        // the platform's coupons that have not ended
        waitFor("the platform's coupons", () -> platform.couponAdapter != null && platform.couponAdapter.getCount() == 2);
        // The row is found by its text rather than its position, so the order of the two coupons
        // does not matter.
        View row = rowShowing(platform.innerListView, "平台满200减15");
        assertTrue(texts(row).containsAll(List.of("满200元可用", "有效期：2017-06-01 至 2030-12-31", "限领数量1张")));
        // The first tap claims the coupon. The second tap on the same button is refused, because
        // the limit shown above is one per user.
        click(row.findViewById(R.id.getBtn));
        waitFor("the claim", () -> "领取成功".equals(toast()));
        click(row.findViewById(R.id.getBtn));
        waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));

        GetCouponActivity store = open(GetCouponActivity.class, new Intent().putExtra("couponType", 6).putExtra("storeId", "2101"));
        waitFor("the store's coupons", () -> store.couponAdapter != null && store.couponAdapter.getCount() == 1);
        // The store list holds one coupon of its own, not one of the platform's.
        assertTrue(texts(store).contains("鲜饮满100减10"));

        CouponActivity mine = open(CouponActivity.class);
        waitFor("my coupons", () -> texts(mine).contains("平台满200减15"));
        // 平台满80减5 is never claimed in this test, so it was already among the user's coupons.
        assertTrue(texts(mine).containsAll(List.of("平台满80减5", "满200元可以抵用15元", "平台优惠券")));
    }

    @Test
    public void signInOnceADayAddsPoints() throws Exception {
        signIn();
        SignInActivity screen = open(SignInActivity.class);
        // The button's text reflects the state loaded for today; 今日签到 means the user has not
        // signed in yet.
        waitFor("the state of today", () -> "今日签到".equals(screen.signinBtn.getText().toString()));
        assertEquals("今天还没有签到", screen.signTipTv.getText().toString());
        click(screen.signinBtn);
        waitFor("the sign-in", () -> "已签到".equals(screen.signinBtn.getText().toString()));
        assertEquals("签到成功，您获得5个积分", screen.signTipTv.getText().toString());
        assertFalse(screen.signinBtn.isEnabled());
        // User 1001 in the backend holds 125 points once the five points from the tip are added.
        assertEquals("125", Backend.str(backend.find("users", "userId", "1001"), "integral"));

        // A fresh screen reloads today's state, so its button starts out already disabled.
        SignInActivity again = open(SignInActivity.class);
        waitFor("today signed", () -> "已签到".equals(again.signinBtn.getText().toString()));
        assertFalse(again.signinBtn.isEnabled());
        // the server refuses a second sign-in the same day
        again.requestSignIn();
        waitFor("the refusal", () -> "今天已经签到过了".equals(toast()));
        // The total is still 125, so the refused request added nothing.
        assertEquals("125", Backend.str(backend.find("users", "userId", "1001"), "integral"));
    }

    @Test
    public void complaintToThePlatformNeedsTypeAndTextAndShowsInMyComplaints() throws Exception {
        signIn();
        PlatformComplaintsActivity screen = open(PlatformComplaintsActivity.class);
        // All four complaint types must be loaded before the type dialog can list them.
        waitFor("the complaint types", () -> screen.complaintTypes != null && screen.complaintTypes.size() == 4);
        // ACTION_DIAL with a tel: URI only fills the number into the dialer; it places no call.
        click(find(screen, R.id.callImg));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // Submitting with no type chosen is refused first. The toast is read with no wait, so the
        // check runs on the tap itself.
        click(find(screen, R.id.submitBtn));
        assertEquals(app.getString(R.string.complaint_type_hint), toast());
        click(screen.typeTv);
        Dialog types = ShadowDialog.getLatestDialog();
        // The type rows are inside dialogLayout. Picking one closes the dialog and copies the name
        // into typeTv.
        click(rowShowing((ViewGroup) types.findViewById(R.id.dialogLayout), "服务态度"));
        assertFalse(types.isShowing());
        assertEquals("服务态度", screen.typeTv.getText().toString());
        // Text made only of spaces is refused the same way as empty text.
        screen.edit_newb_phone.setText("   ");
        click(find(screen, R.id.submitBtn));
        assertEquals(app.getString(R.string.hint_complaint_content), toast());
        // The & in this text must come back unchanged in both the list and the detail below.
        screen.edit_newb_phone.setText("客服电话打不通 & 无人回复");
        click(find(screen, R.id.submitBtn));
        // A complaint that is sent closes the screen and leaves the success toast.
        waitFor("the complaint sent", screen::isFinishing);
        assertEquals(app.getString(R.string.complaint_sucess), toast());

        MyComplaintActivity mine = open(MyComplaintActivity.class);
        waitFor("my complaints", () -> texts(mine).contains("客服电话打不通 & 无人回复"));
        View made = rowShowing(mine.innerListView, "客服电话打不通 & 无人回复");
        // A new complaint is listed as 未处理.
        assertTrue(texts(made).contains("未处理"));
        click(made);
        MyComplaintDetailActivity detail = open(MyComplaintDetailActivity.class, nextStarted());
        waitFor("the complaint", () -> texts(detail).contains("客服电话打不通 & 无人回复"));
    }

    @Test
    public void handledComplaintShowsTheReplyAndPhotos() throws Exception {
        signIn();
        MyComplaintActivity mine = open(MyComplaintActivity.class);
        // TS17060901 already exists in the backend and is marked as handled.
        waitFor("my complaints", () -> texts(mine).contains("TS17060901"));
        View handled = rowShowing(mine.innerListView, "TS17060901");
        assertTrue(texts(handled).contains("已处理"));
        click(handled);
        MyComplaintDetailActivity detail = open(MyComplaintDetailActivity.class, nextStarted());
        waitFor("the reply", () -> texts(detail).contains("已核实，配送站已对配送员批评教育，感谢您的反馈。"));
        // The photo grid of this complaint's detail holds exactly one photo.
        assertEquals(1, ((AdapterView<?>) find(detail, R.id.gv_photo)).getCount());
    }

}
