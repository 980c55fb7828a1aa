package com.garsator.yimi.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.SpUtils;
import com.garsator.yimi.app.b.bean.UserBean;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * What the jobs' tests share: the backend stand-in with the setting pointed at it, a signed-in store user, and
 * waiting on the main looper until a screen shows a reply.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("eldero.http.server", backend.start());
        app = RuntimeEnvironment.getApplication();
        // SpUtils caches its preferences in a static map that outlives a test: start each test on a new install
        SpUtils.getPrefs(null, app).edit().clear().commit();
        SpUtils.getPrefs("USERINFO_CACHE", app).edit().clear().commit();
        // ButterKnife takes clicks again only after a posted runnable, which a test's last click may have left queued
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        System.clearProperty("eldero.http.server");
        backend.stop();
    }

    /** Signs the seed's store user in as LoginActivity does on a 200 reply: the user is stored in UserInfo. */
    protected void signIn(String phone, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("pwd", Md5Utils.md5(password));
        JsonObject data = new JsonObject();
        data.add("header", new JsonObject());
        data.add("body", body);
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("eldero.http.server") + "/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("data=" + URLEncoder.encode(data.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            UserBean userBean = JsonUtil.fromJson2(reply.get("body").toString(), UserBean.class);
            userBean.user.setPassword(Md5Utils.md5(password));
            userBean.user.commit();
        }
    }

    protected void signIn() throws Exception {
        signIn("13800000001", "123456");
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app, screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper (replies arrive there from RxJava's io thread). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper in a bounded loop until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Scrolls a list to its end, waits until the next page has loaded, and scrolls back to the top. */
    protected static void loadSecondPage(AbsListView list, BooleanSupplier loaded) throws InterruptedException {
        list.setSelection(list.getCount() - 1);
        waitFor("the second page", loaded);
        list.setSelection(0);
        waitFor("the top", () -> list.getFirstVisiblePosition() == 0);
    }

    private static long lastClick;

    /**
     * Clicks as a user does, half a second after the last click (ClickUtil drops faster ones, in real time), and
     * lets the debounced click listeners take the next one.
     */
    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.isShown() && view.isEnabled());
        try {
            Thread.sleep(Math.max(0, lastClick + 510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        idle();
        lastClick = System.currentTimeMillis();
    }

    /** Taps a text box as a user does: it must show, with room to type in, and take the focus. */
    protected static EditText tap(EditText box) {
        assertTrue("no room: " + box, box.isShown() && box.getWidth() > 0 && box.requestFocus());
        idle();
        return box;
    }

    /** Types into a text box as the keyboard does, through its input connection. */
    protected static void type(EditText box, String text) {
        tap(box).onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        idle();
    }

    /** Fills in the login screen's phone and password and taps its button. */
    protected static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) find(login, R.id.edit_account)).setText(phone);
        ((EditText) find(login, R.id.edit_psw)).setText(password);
        click(find(login, R.id.btn_login));
    }

    protected static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on a screen, in view-tree order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of a view and its children that are set visible, in view-tree order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The child of a list or layout that shows the text. */
    protected static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps a form's "+", picks a photo in the picker and comes back with it. */
    protected void pickPhoto(Activity form) throws Exception {
        GridView photos = find(form, R.id.npl_item_moment_photos);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        BGAPhotoPickerActivity picker = open(BGAPhotoPickerActivity.class, pick);
        RecyclerView grid = find(picker, R.id.picker_photos);
        click(grid.getChildAt(0).findViewById(R.id.iv_item_photo_picker_photo));
        click(find(picker, R.id.picker_done));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
