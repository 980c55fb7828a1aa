package com.garsator.yimi.app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.chat.ui.ChatListActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Area N4: a stale session (code 299) signs the user out to the login screen; a new version (code 250) offers its download. */
public class SessionTest extends AppTest {

    @Before
    @After
    public void noUpdateOfferedYet() throws Exception {
        // RequestManager offers an update once per process; each test here is a new start
        for (String name : new String[]{"updateShown", "updateDialog"}) {
            Field field = RequestManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("updateShown") ? (Object) false : null);
        }
    }

    @Test
    public void staleSessionTellsTheUserClearsItAndOpensLogin() throws Exception {
        signIn();
        backend.find("users", "userId", "1001").addProperty("token", "signed-in-elsewhere");
        open(ChatListActivity.class);
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", UserInfo.getInstance().getToken() + UserInfo.getInstance().getUserid());
    }

    @Test
    public void signOutWaitsForTheMainThreadAndSparesTheGrabAndTakeCount() throws Exception {
        signIn();
        backend.find("users", "userId", "1001").addProperty("token", "signed-in-elsewhere");
        RequestManager manager = RequestManager.getInstance();
        String request = manager.buildRequestJson(null, UserInfo.getInstance().getToken(), "1001", "1");
        manager.requestWithoutCache(app, "http://server.example/grabReceiveNumber", request, null, "t");
        Thread.sleep(1000);
        idle();
        assertEquals("1001", UserInfo.getInstance().getUserid());
        assertNull(nextStarted());

        // any other request: its reply comes on RxJava's io thread, which leaves the sign-out to the main thread
        manager.requestWithoutCache(app, "http://api.example/grabReceiveNumber", request, null, "t");
        Thread.sleep(1000);
        assertEquals("1001", UserInfo.getInstance().getUserid());
        waitFor("the sign-out", () -> UserInfo.getInstance().getUserid().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newVersionOffersTheUpdate() throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("version", "9.9");
        release.addProperty("new_Url", backend.url("/files/app-9.9.apk"));
        release.addProperty("introduction", "新版本：支持扫码签收");
        backend.state.add("release", release);
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "13800000001", "123456");
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("新版本：支持扫码签收", ((TextView) update.findViewById(R.id.messageTextView)).getText().toString());
        assertNull(nextStarted());
        // its one button downloads the package through DownloadManager into a public directory whose name is blanked
        // in the code: Android 10 and later refuse that directory, so the download can't be started here

        // once it has closed and its screen is gone, the next reply offers it on the screen that shows
        update.dismiss();
        login.finish();
        logIn(open(LoginActivity.class), "13800000001", "123456");
        waitFor("the update on the new screen", () -> ShadowDialog.getLatestDialog() != update
                && ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
