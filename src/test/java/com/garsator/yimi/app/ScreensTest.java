/*
 * Opens every activity the app's manifest declares, one after another, under the signed-in user.
 * It collects each screen that fails to settle instead of stopping at the first one. A table keyed
 * by each activity's simple class name supplies the extras that screen's callers put. Those extras
 * are built from one sample order, parsed once with Gson and reused across several screens.
 * Screens missing from the table get an empty bundle. Requests are pointed at a local socket that
 * accepts but never replies, and one assertion at the end reports all failures together.
 */
package com.garsator.yimi.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.bean.requestBean.ToSubmitOrderBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every activity the manifest declares opens with the extras its callers give: it reaches the resumed state with its
 * window shown, and has not finished itself.
 */
public class ScreensTest extends AppTest {

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        signIn();
        // Gson parses this leniently, so single quotes and unquoted names are accepted; its one
        // goods line is what the after-sale screens below receive.
        String order = "{orderId:'7001',orderCode:'D7001',storeId:'2101',storeName:'饮料批发',totalMoney:'48.00',"
                + "goodsList:[{orderGoodsId:'8001',goodsId:'3001',priceId:'4001',goodsName:'可口可乐 330ml',goodsPrice:'48.00',buyNum:'1'}]}";
        NewOrderBean listOrder = new Gson().fromJson(order, NewOrderBean.class);
        ToSubmitOrderBean submitted = new ToSubmitOrderBean();
        // Matches the order's total of 48.00 for the payment result screen.
        submitted.totalAllPri = 48;
        // the extras each screen's callers put, by the screen's simple name: key, value, key, value, ...
        Map<String, Object[]> extras = new HashMap<>();
        extras.put("ConfirmOrderActivity", new Object[]{"confirmBean", RequestConst.makeConfirmBean("4001", "饮料批发", "可口可乐 330ml", 48, "/files/g3001.jpg", "330ml*24罐", 1)});
        extras.put("GoodsDetailActivity", new Object[]{"goodsId", "3001"});
        extras.put("GoodsSearchActivity", new Object[]{"tag", 0, "storeId", "2101"});
        extras.put("PayResultActivity", new Object[]{"orderId", "7001", "payType", "1", "isSuccess", true, "submitBean", submitted});
        extras.put("SalesActivity", new Object[]{"pageId", "5001"});
        extras.put("CommonWebviewActivity", new Object[]{"url", backend.url("/files/agreement.html"), "title", "用户入驻协议"});
        extras.put("DeliveryActivity", new Object[]{"type", 0});
        extras.put("MyComplaintDetailActivity", new Object[]{"code", "C9001"});
        extras.put("ApplyMediateActivity", new Object[]{"serviceId", "9001", "orderId", "D7001", "from", "return"});
        extras.put("MediateDetailActivity", new Object[]{"customerServiceId", "9001", "mediateState", "0"});
        extras.put("RefundDetailActivity", new Object[]{"drawbackApplicationId", "9101"});
        extras.put("ReturnChangeDetailActivity", new Object[]{"type", "1", "customerServiceId", "9001", "orderStatus", "1", "effective", "0"});
        extras.put("MessageDetailActivity", new Object[]{"messageId", "9201"});
        extras.put("GetCouponActivity", new Object[]{"couponType", 6, "storeId", "2101"});
        extras.put("SettlementDetailActivity", new Object[]{"settlementId", "9301"});
        extras.put("ManualInputActivity", new Object[]{"source", "retail"});
        extras.put("ScanReceiptActivity", new Object[]{"type", "drawCode", "qrCode", "123456"});
        extras.put("ZtdReceiptActivity", new Object[]{"type", "drawCode", "qrCode", "123456"});
        extras.put("YpysDetailActivity", new Object[]{"orderCode", "D7001"});
        extras.put("ZpbsDetailActivity", new Object[]{"orderCode", "D7001"});
        extras.put("ShopGoodsListActivity", new Object[]{"storeId", "2101"});
        extras.put("ShopHomeActivity", new Object[]{"storeId", "2101", "isFav", false});
        extras.put("ShopHomeDetailActivity", new Object[]{"storeId", "2101", "isFav", false});
        extras.put("CaptureActivity", new Object[]{"source", "retail"});
        // The photo picker gets a directory under the cache dir, a cap of five images and an empty
        // selection; File and ArrayList are both Serializable, as every value in the table must
        // be.
        extras.put("BGAPhotoPickerActivity", new Object[]{"EXTRA_TAKE_PHOTO_DIR", new File(app.getCacheDir(), "photos"),
                "EXTRA_MAX_CHOOSE_COUNT", 5, "EXTRA_SELECTED_IMAGES", new ArrayList<String>()});
        // One array shared by the change and return screens, which read the same keys.
        Object[] good = {"good", listOrder.getGoodsList().get(0), "orderCode", "D7001", "orderId", "7001", "shopName", "饮料批发", "subOrderId", "8001"};
        extras.put("ApplyChangeActivity", good);
        extras.put("ApplyReturnActivity", good);
        extras.put("ComplaintActivity", new Object[]{"customerServiceId", "", "orderCode", "D7001"});
        extras.put("EvaluateActivity", new Object[]{"source", "orderList", "orderId", "7001", "order", listOrder});
        // The same JSON read again, this time as the detail bean that this screen takes.
        extras.put("RefundActivity", new Object[]{"source", "orderDetail", "orderId", "7001", "order", new Gson().fromJson(order, OrderDetailBean.class)});
        extras.put("LogisticsActivity", new Object[]{"orderGoodsId", "8001"});
        extras.put("MyOrderActivity", new Object[]{"type", 0});
        extras.put("OrderDetailActivity", new Object[]{"orderId", "7001", "isNewOrder", "0", "customerType", "0", "customerState", "0"});
        extras.put("OrderSearchActivity", new Object[]{"type", "ypys"});
        extras.put("ChatActivity", new Object[]{"userId", "kefu1", "nickName", "客服", "chatType", 2});
        extras.put("ActivateActivity", new Object[]{"telephone", "13800000001", "uid", "1001"});
        extras.put("SatisfactionActivity", new Object[]{"msgId", "m1"});
        extras.put("ContextMenuActivity", new Object[]{"position", 0, "type", 0});

        // requests go to a server that never answers, so what a screen does with a reply (the jobs' tests' business)
        // cannot race the check
        ServerSocket silent = new ServerSocket(0, 100, InetAddress.getLoopbackAddress());
        // Port 0 on the socket above lets the system pick a free port, and the backlog of 100 lets
        // connections queue without ever being accepted, so each request waits instead of failing
        // fast. The property is set before any screen is built.
        System.setProperty("eldero.http.server", "http://127.0.0.1:" + silent.getLocalPort());
        List<String> failures = new ArrayList<>();
        // GET_ACTIVITIES fills in the activities array with every activity the manifest declares.
        for (ActivityInfo screen : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Keeps the text after the last dot, e.g.
            // com.garsator.yimi.app.activity.GoodsDetailActivity becomes GoodsDetailActivity; a
            // name with no dot gives lastIndexOf -1 and is kept whole.
            String name = screen.name.substring(screen.name.lastIndexOf('.') + 1);
            Bundle bundle = new Bundle();
            // A screen with no entry gets an empty array and so an empty bundle.
            Object[] pairs = extras.getOrDefault(name, new Object[0]);
            // Pairs are read two at a time, so an entry needs an even length and a String at each
            // even index. These casts run outside the try, so a bad entry stops the whole test
            // instead of being listed.
            for (int i = 0; i < pairs.length; i += 2) {
                bundle.putSerializable((String) pairs[i], (Serializable) pairs[i + 1]);
            }
            try {
                // The declared name addresses the exact activity and is loaded by reflection;
                // asSubclass throws if it is not an Activity, and the catch then lists the screen.
                Intent intent = new Intent().setClassName(app, screen.name).putExtras(bundle);
                Activity activity = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
                // Runs what the screen posted while opening, so a screen that closes itself or
                // moves on has done so before the checks.
                idle();
                // The stage comes from the AndroidX lifecycle monitor; any stage other than
                // RESUMED counts as a failure.
                Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity);
                // a screen that routes on (the chat login) finishes after starting the next one
                boolean finished = activity.isFinishing() && shadowOf(activity).getNextStartedActivity() == null;
                // All three conditions must hold; the message names the stage, whether the screen
                // finished and whether its decor view is shown.
                if (stage != Stage.RESUMED || finished || !activity.getWindow().getDecorView().isShown()) {
                    failures.add(name + ": " + stage + (finished ? ", finished" : "") + ", shown " + activity.getWindow().getDecorView().isShown());
                }
            } catch (Throwable t) {
                // A Throwable from building or checking one screen is recorded with the first
                // stack frame whose class name starts with com., or null if there is none, and the
                // loop goes on to the next screen.
                failures.add(name + ": " + t + " at " + Arrays.stream(t.getStackTrace())
                        .filter(e -> e.getClassName().startsWith("com.")).findFirst().orElse(null));
            }
        }
        // Closed only after every screen has been tried, so the queued requests never get an
        // answer during the checks.
        silent.close();
        // Fails once, listing every screen that did not open, one per line.
        assertTrue("screens that do not open:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
