/*
 * Receives JPush broadcasts and, unless the stored JPUSH_SWITCH flag is true, acts on them by
 * action. Custom messages become a local notification whose tap target comes from the JSON in the
 * extras. Opened notifications start that target directly, and the other actions are only logged.
 * Both paths share buildTargetIntent, which maps a "type" field to an activity plus an id extra
 * and falls back to MainActivity. bundleToString only formats the extras for the log.
 */
package com.garsator.yimi.app.b.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.SpUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.activity.message.MessageDetailActivity;
import com.garsator.yimi.app.buyer.activity.order.OrderDetailActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPush";
    /**
     * Every notification this receiver posts uses this fixed id, so each new custom message
     * replaces the previous notification instead of stacking.
     */
    private int notificationId = 99;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.v(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        Log.v(TAG, JPushInterface.getRegistrationID(context));
        // With the false default, push handling stays on until JPUSH_SWITCH is stored as true;
        // when it is true, every action is ignored after the logging above.
        if (!SpUtils.getBoolean2("JPUSH_SWITCH", false, context)) {

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // The registration id is only logged here and is not stored.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.v(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.v(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // Custom messages are the only action that posts a notification from this
                // receiver.
                handleCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.v(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Received notifications are only logged; a tap on one is handled in the opened
                // branch below.
                logNotification(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.v(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                openNotification(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.v(TAG, "[MyReceiver] 用户收到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // A missing extra reads as disconnected because of the false default.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }
    }

    private void logNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.v(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.v(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.v(TAG, "extras : " + extras);
    }

    /**
     * Builds the tap target from the extras JSON and posts a notification with the message's title
     * and text. Empty or malformed extras leave jsonObject null, which routes the tap to
     * MainActivity instead of aborting.
     */
    private void handleCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        Log.v(TAG, "title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        Log.v(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.v(TAG, "extras : " + extras);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(extras)) {
            try {
                jsonObject = new JSONObject(extras);
            } catch (JSONException e) {
                LogUtils.debug(TAG, e);
                e.printStackTrace();
            }
        }

        Intent intent = buildTargetIntent(context, jsonObject);

        showNotification(context, title, message, intent);
    }

    private void showNotification(Context context, String title, String msg, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent for an equal target (same
        // component, ignoring extras) is reused with its extras replaced, so the tap carries the
        // newest message's id.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        // A null or empty title falls back to the app name, and auto-cancel removes the
        // notification once it is tapped.
        notification.setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(msg)
                .setTicker("您有新的消息")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setLargeIcon(bm)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        Notification n = notification.build();
        notificationManager.notify(notificationId, n);
    }

    /**
     * Handles a tap on a JPush notification by parsing its extras the same way as custom messages
     * and starting the mapped activity.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.v(TAG, " extras : " + extras);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(extras)) {
            try {
                jsonObject = new JSONObject(extras);
            } catch (JSONException e) {
                LogUtils.debug(TAG, e);
                e.printStackTrace();
            }
        }
        Intent intent = buildTargetIntent(context, jsonObject);

        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP finishes
        // activities above an existing instance of the target in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Maps the "type" in the extras to a screen. optString yields "" for a missing key, so a
     * missing type goes to MainActivity and a missing id is passed on as "". Example:
     * {"type":"1","id":"42"} gives GoodsDetailActivity with goodsId "42", while {"type":"7"} gives
     * MainActivity with no extras.
     */
    private Intent buildTargetIntent(Context context, JSONObject jsonObject) {
        Intent intent = new Intent();
        if (jsonObject != null) {
            String data = null;
            // Types are compared as strings; a numeric 1 in the JSON still matches "1" because
            // optString converts it to text.
            switch (jsonObject.optString("type")) {
                case "0":
                    intent.setClass(context, ShopHomeActivity.class);
                    data = jsonObject.optString("id");
                    intent.putExtra("storeId", data);
                    break;
                case "1":
                    intent.setClass(context, GoodsDetailActivity.class);
                    data = jsonObject.optString("id");
                    intent.putExtra("goodsId", data);
                    break;
                case "2":
                    intent.setClass(context, SalesActivity.class);
                    data = jsonObject.optString("id");
                    intent.putExtra("pageId", data);
                    break;
                case "3":
                    intent.setClass(context, OrderDetailActivity.class);
                    data = jsonObject.optString("id");
                    intent.putExtra("orderId", data);
                    break;
                case "4":
                    intent.setClass(context, MessageDetailActivity.class);
                    data = jsonObject.optString("id");
                    intent.putExtra("messageId", data);
                    break;
                // Type 5 and every unknown type both open MainActivity without extras.
                case "5":
                    intent.setClass(context, MainActivity.class);
                    break;
                default:
                    intent.setClass(context, MainActivity.class);
                    break;
            }
        } else {
            intent.setClass(context, MainActivity.class);
        }
        return intent;
    }

    /**
     * Formats each bundle entry for the log, reading the notification id as an int, the connection
     * flag as a boolean and other keys as strings. The extras key is expanded into one line per
     * JSON field, or skipped when its string is empty; a JSON error is only logged and drops those
     * lines.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nExtra-key:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug(TAG, e);
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
