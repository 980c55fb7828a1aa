/*
 * Drives the app's push handling by sending the broadcasts the JPush library delivers, each with a
 * JSON extras string whose type and id fields choose what happens. The push helper builds the
 * broadcast with a fixed title and message, addresses it to the app's own package and calls idle,
 * so the receiver has run before the assertions read the notification manager or the next started
 * screen. One test turns a received custom message into notification 99, whose pending intent
 * opens the order. Another maps every type code to its screen. The last shows the settings switch
 * muting both kinds of broadcast.
 */
package com.garsator.yimi.app.b.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.activity.message.MessageDetailActivity;
import com.garsator.yimi.app.b.activity.set.SetActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.main.R;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** Area N3: pushes reach the manifest receiver as the JPush broadcasts; the settings' push switch silences them. */
public class PushTest extends AppTest {

    @Test
    public void customMessageBecomesANotificationThatOpensTheOrder() {
        // Type 3 is the order type in the next test's table, so the id 7001 should arrive as the
        // orderId extra. The title and text asserted below are the fixed ones that push always
        // attaches, not values taken from the JSON.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"3\",\"id\":\"7001\"}");
        // The receiver posts under id 99; under any other id getNotification returns null and the
        // next line fails.
        Notification notification = shadowOf(notifications()).getNotification(99);
        assertEquals("订单已发货", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的订单7001已发货", shadowOf(notification).getContentText().toString());
        // Robolectric's shadow of the PendingIntent keeps the Intent it wraps, so the target
        // screen can be checked without firing it.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("7001", target.getStringExtra("orderId"));
    }

    @Test
    public void tappedNotificationOpensTheScreenItsTypeNames() {
        // Each pair is a type code and the extra the id should land in; null means the screen
        // takes no id. Types 5 and 9 both go to MainActivity, so a code without its own screen
        // falls back to home.
        String[][] cases = {{"0", "storeId"}, {"1", "goodsId"}, {"2", "pageId"}, {"3", "orderId"}, {"4", "messageId"}, {"5", null}, {"9", null}};
        Class<?>[] screens = {ShopHomeActivity.class, GoodsDetailActivity.class, SalesActivity.class, OrderDetailActivity.class,
                MessageDetailActivity.class, MainActivity.class, MainActivity.class};
        // Case i sends the id X plus i, so case 3 sends X3 and expects orderId X3, and any mix-up
        // between cases shows as a wrong value.
        for (int i = 0; i < cases.length; i++) {
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"" + cases[i][0] + "\",\"id\":\"X" + i + "\"}");
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (cases[i][1] != null) {
                assertEquals("X" + i, started.getStringExtra(cases[i][1]));
            }
            // The flags must be exactly these two; an activity started from a receiver's
            // non-activity context needs NEW_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        }
        // An empty extras string is not JSON at all and must still open the home screen rather
        // than throw.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushSwitchedOffInTheSettingsIsIgnored() throws Exception {
        // The toggle is clicked once to turn push off here and once more below to turn it back on,
        // on the same settings screen.
        signIn();
        SetActivity settings = open(SetActivity.class);
        click(find(settings, R.id.jPushTogBtn));
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"1\",\"id\":\"3001\"}");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"id\":\"3001\"}");
        // While the switch is off, neither the received message nor the opened one may leave a
        // trace: no notification and no started screen.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertNull(nextStarted());

        // Switching back on restores handling, and type 1 then opens the goods page.
        click(find(settings, R.id.jPushTogBtn));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"id\":\"3001\"}");
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Sends the broadcast JPush sends for a push with these extras. */
    private void push(String action, String extras) {
        // Category and package both name the app, so only its own manifest receiver gets the
        // broadcast, as JPush addresses it.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "订单已发货").putExtra(JPushInterface.EXTRA_MESSAGE, "您的订单7001已发货")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Without idle the receiver might not have run yet when the caller asserts.
        idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
