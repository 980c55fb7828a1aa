/*
 * Started service that, on each start, runs a background thread to fetch the receive/grab order
 * counts and then schedule its own next start. The thread acts only while MainActivity exists, its
 * mineSelected flag is set and its pager is on the fifth page. The fetch also needs at least one
 * of the grab or single switches to be "1" and a non-empty user id. Results reach the app through
 * ReceiveGrabNumCallback's broadcast on RECEIVE_GRAB_NUM_ACTION.
 */
package com.garsator.yimi.app.polling.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.LogUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.b.util.PollingUtils;

/**
 * 轮询
 */
public class PollingNumsService extends Service {

    /**
     * Passed to PollingUtils.startPollingService along with the class when the next run is
     * scheduled.
     */
    public static final String CLASS_NAME = "com.garsator.yimi.app.b.service.PollingNumsService";
    /**
     * Action that ReceiveGrabNumCallback broadcasts with the count result.
     */
    public static final String RECEIVE_GRAB_NUM_ACTION = "com.garsator.yimi.app.b.service.PollingService.Receive_Grab_Num";
    private NotificationManager notificationManager;
    private Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start calls.
        return null;
    }

    @Override
    public void onCreate() {
        initNotification();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start gets its own thread, which keeps the network call and the two-second sleep
        // off the main thread; overlapping starts each run separately.
        new PollingNumsThread().start();
    }

    /**
     * Builds a plain Notification with icon, ticker, sound and auto-cancel; sendNotification
     * replaces this object entirely.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //创建新的Notification,指定图标和文字
        notification = new Notification();
        notification.icon = R.drawable.about_icon;
        notification.tickerText = "New Message";
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
    }

    public PendingIntent createPendingIntent(int flag) {
        // Uses request code 1 and an empty Intent; the caller chooses the PendingIntent flags.
        return PendingIntent.getActivity(this, 1, new Intent(), flag);
    }

    /**
     * 通知栏
     */
    private void sendNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("测试标题")
                .setContentText("测试内容")
                .setContentIntent(createPendingIntent(2))
                .setTicker("测试通知来啦")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.about_icon)
                .setVibrate(new long[]{0, 300, 500, 700});
        notification = builder.build();
        // Plain assignment drops every flag the builder set and leaves only the ongoing-event
        // flag.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Using id 0 means each call replaces the notification posted before it.
        notificationManager.notify(0, notification);
    }

    protected void sendRequest(String url, JsonObject data, ResultCallback callback) {
        RequestManager rm = RequestManager.getInstance();
        UserInfo ui = UserInfo.getInstance();
        String json = rm.buildRequestJson(data, ui.getToken(), ui.getUserid(), ui.getUserType());
        // No context is passed, so the response is handled only through the callback.
        rm.requestWithoutCache(null, url, json, callback, this.getClass().getName());
    }

    /**
     * 获取接单/抢单数量
     */
    public void requestReceiveOrderNum() {
        // The count comes back through ReceiveGrabNumCallback's broadcast, not as a return value.
        sendRequest("http://api.example/grabReceiveNumber", RequestConst.getGrabReceiveOrderNum(), new ReceiveGrabNumCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Service:onDestroy");
    }

    /**
     * 轮询线程
     */

    class PollingNumsThread extends Thread {

        @Override
        public void run() {
            LogUtils.debug("PollingService", "Polling...");
            // 只在主页处于活动状态且停留在第5页时轮询
            if (MainActivity.getInstance() != null
                    && MainActivity.getInstance().mineSelected
                    && MainActivity.getInstance().mViewPager.getCurrentItem() == 4) {

                //判断开关是否开启
                if ("1".equals(UserInfo.getInstance().getGrabSwitch())
                        || "1".equals(UserInfo.getInstance().getSingleSwitch())) {
                    if (!TextUtils.isEmpty(UserInfo.getInstance().getUserid())) {
                        requestReceiveOrderNum();
                    }
                }

                //4.4以上版本重新设置下一次轮询
                if (Build.VERSION.SDK_INT > 19) {
                    // Reached only above API 19 and only when the page check passed, so once the
                    // user leaves the fifth page no next start is scheduled from here; otherwise
                    // it waits two seconds and restarts the service through PollingUtils with the
                    // value 10.
                    SystemClock.sleep(2000);
                    PollingUtils.startPollingService(PollingNumsService.this, 10, PollingNumsService.class, CLASS_NAME);
                }
            }
        }
    }
}
