/*
 * Checks the delivery hall's grab pool (tab 0) and take pool (tab 1), the counters on the Mine tab
 * and the two alarm-driven polling services. switchesOn turns on the seed user's switches, signs
 * in and waits for the store's position, which the pools need. A test then removes an order's pool
 * field in the backend, fires the due alarm with runAlarmOf as the system would, and waits for the
 * screens to follow the new poll and for the service to schedule its next alarm. alarmOf finds a
 * service's alarm by the component of the intent its PendingIntent holds.
 */
package com.garsator.yimi.app.activity.operorder;

import static com.garsator.yimi.app.b.activity.retail.RetailTest.items;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.listOf;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.row;
import static com.garsator.yimi.app.b.activity.retail.RetailTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.b.activity.retail.YpysDetailActivity;
import com.garsator.yimi.app.b.activity.retail.ZpbsDetailActivity;
import com.garsator.yimi.app.b.bean.OperOrderBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.polling.service.PollingNumsService;
import com.garsator.yimi.app.polling.service.PollingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Delivery (I) and the polling services (N1, N2): the grab and take pools, their counters and red points. */
public class DeliveryTest extends AppTest {

    @Test
    public void mineCountersFollowThePollAndOpenTheseScreens() throws Exception {
        ActivityController<MainActivity> controller = switchesOn();
        // the Mine tab stored the store's position on showing; the counters come when it shows again
        controller.pause().resume();
        MainActivity main = controller.get();
        TextView grab = find(main, R.id.tv_kqd), take = find(main, R.id.tv_kjd);
        waitFor("counters", () -> "可抢单 1".equals(grab.getText().toString()) && "可接单 1".equals(take.getText().toString()));

        // With its pool field removed the order leaves the grab pool, so the next poll counts 0.
        backend.find("retailOrders", "orderCode", "YP201706100011").remove("pool");
        // The counter alarm must be due within 10 seconds.
        runAlarmOf(PollingNumsService.class, 10);
        waitFor("polled counters", () -> "可抢单 0".equals(grab.getText().toString()));
        // After running, the service has scheduled its next alarm.
        waitFor("next poll", () -> alarmOf(PollingNumsService.class) != null);
    }

    @Test
    public void hallPollsWhileOpenAndTheListsFollowThePoll() throws Exception {
        switchesOn();
        // type 0 opens the hall on the grab tab.
        ActivityController<DeliveryActivity> controller = Robolectric.buildActivity(DeliveryActivity.class,
                new Intent(app, DeliveryActivity.class).putExtra("type", 0)).setup();
        DeliveryActivity hall = controller.get();
        waitFor("grab pool", () -> codes(0, hall).equals(Arrays.asList("YP201706100011")));
        waitFor("take pool", () -> codes(1, hall).equals(Arrays.asList("ZP201706100011")));
        // The take tab's red point stays hidden after the first load.
        assertFalse(hall.takeRedPoint.isShown());

        backend.find("retailOrders", "orderCode", "YP201706100011").remove("pool");
        // The hall's alarm must be due within 5 seconds.
        runAlarmOf(PollingService.class, 5);
        waitFor("grab list replaced", () -> codes(0, hall).isEmpty());
        // The poll marks the take tab with its red point.
        waitFor("take tab marked", () -> hall.takeRedPoint.isShown());
        waitFor("next poll", () -> alarmOf(PollingService.class) != null);
        controller.pause().stop().destroy();
        // Destroying the hall cancels its alarm, so polling runs only while the hall is open.
        assertNull(alarmOf(PollingService.class));
    }

    @Test
    public void hallWithSwitchesOffNeitherListsNorPolls() throws Exception {
        signIn();
        DeliveryActivity hall = open(DeliveryActivity.class);
        assertTrue(codes(0, hall).isEmpty());
        assertTrue(codes(1, hall).isEmpty());
        assertNull(alarmOf(PollingService.class));
    }

    @Test
    public void grabbingAnOrderMakesItTheStoresOwn() throws Exception {
        switchesOn();
        DeliveryActivity hall = open(DeliveryActivity.class, new Intent().putExtra("type", 0));
        waitFor("grab pool", () -> codes(0, hall).size() == 1);
        // Taps the operation button on the first grab row.
        click(row(listOf(hall.mViewPager, 0), 0).findViewById(R.id.btn_opt_order));
        waitFor("grabbed", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(YpysDetailActivity.class.getName(), detail.getComponent().getClassName());
        YpysDetailActivity own = open(YpysDetailActivity.class, detail);
        waitFor("the store's order", () -> texts(own).contains("收货人：郑浩"));

        // the row is still there: grabbing it again is refused
        click(row(listOf(hall.mViewPager, 0), 0).findViewById(R.id.btn_opt_order));
        // The row is still listed, so a second grab reaches the server and is refused without
        // opening a screen.
        waitFor("refused", () -> "该订单已被抢".equals(toast()));
        assertNull(nextStarted());
    }

    @Test
    public void takingAnOrderOpensItsZpbsDetail() throws Exception {
        switchesOn();
        DeliveryActivity hall = open(DeliveryActivity.class, new Intent().putExtra("type", 1));
        waitFor("take pool", () -> codes(1, hall).size() == 1);
        click(row(listOf(hall.mViewPager, 1), 0).findViewById(R.id.btn_opt_order));
        waitFor("taken", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = nextStarted();
        assertEquals(ZpbsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The taken order's code travels in the orderCode extra.
        assertEquals("ZP201706100011", detail.getStringExtra("orderCode"));
    }

    /** Turns the seed user's grab and take switches on, signs in and shows the Mine tab, which stores the store's position. */
    private ActivityController<MainActivity> switchesOn() throws Exception {
        // "1" turns the grab and take switches on for user 1001.
        backend.find("users", "userId", "1001").addProperty("grabSwitch", "1");
        backend.find("users", "userId", "1001").addProperty("singleSwitch", "1");
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(find(main.get(), R.id.rb_mine));
        // Waits until a longitude is stored, the sign that the Mine tab recorded the position.
        waitFor("position", () -> !TextUtils.isEmpty(UserInfo.getInstance().getLongitude()));
        return main;
    }

    private static List<String> codes(int tab, DeliveryActivity hall) {
        List<String> codes = new ArrayList<>();
        // Each item in the tab's list is an OperOrderBean; only its order code is kept, in list
        // order.
        for (Object item : items(listOf(hall.mViewPager, tab))) {
            codes.add(((OperOrderBean) item).orderCode);
        }
        return codes;
    }

    private ScheduledAlarm alarmOf(Class<? extends Service> service) {
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // Matches on the class name of the saved intent's component; the first match is
            // returned, null when none matches.
            if (service.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /** What the system does when the service's alarm (due within the given seconds) goes off: starts the service. */
    private void runAlarmOf(Class<? extends Service> service, int seconds) {
        ScheduledAlarm alarm = alarmOf(service);
        // The alarm must fall strictly after now and no later than now plus seconds times 1000 ms;
        // for 10 that is within 10000 ms.
        assertTrue(alarm.triggerAtTime > SystemClock.elapsedRealtime() && alarm.triggerAtTime <= SystemClock.elapsedRealtime() + seconds * 1000);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        // The alarm is cancelled first so that alarmOf afterwards finds only the one the service
        // schedules; the service then gets one start with flags 0 and start id 1.
        Robolectric.buildService(service, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
    }
}
