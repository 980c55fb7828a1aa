/*
 * Checks the settings screen and the password change against the test backend. Each test signs in
 * as user 1001, opens SetActivity or UpdatePwdActivity, and acts through clicks and dialogs. It
 * then checks both what the app shows (toasts, started intents, switch states) and the backend
 * records. confirm checks the latest dialog's message and taps a button by its label. submit fills
 * the three password fields and presses submit.
 */
package com.garsator.yimi.app.b.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.SpUtils;
import com.eldero.library_v3.util.SystemUtils;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.client.activity.userinfo.UpdatePwdActivity;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import backend.Backend;

/** Area L: settings (the delivery and push switches, cache, version, about, logout) and the password change. */
public class SettingsTest extends AppTest {
    @Test
    public void switchesAreSavedOnTheServerAndShownNextTime() throws Exception {
        signIn();
        SetActivity set = open(SetActivity.class);
        // All three switches start off for the seeded user.
        assertFalse(set.qiangdanTogBtn.isChecked() || set.jiedanTogBtn.isChecked() || set.jPushTogBtn.isChecked());
        click(set.qiangdanTogBtn);
        // Each click is saved on the server before UserInfo reflects it, so the test waits on
        // UserInfo.
        waitFor("grabbing on", () -> "1".equals(UserInfo.getInstance().getGrabSwitch()));
        click(set.jiedanTogBtn);
        waitFor("taking on", () -> "1".equals(UserInfo.getInstance().getSingleSwitch()));
        // Taking is switched on and off again, so the backend ends with grabbing 1 and taking 0.
        click(set.jiedanTogBtn);
        waitFor("taking off", () -> "0".equals(UserInfo.getInstance().getSingleSwitch()));
        // The push switch is not in the backend record. It is checked below through SpUtils.
        click(set.jPushTogBtn);
        JsonObject user = backend.find("users", "userId", "1001");
        assertEquals("1 0", Backend.str(user, "grabSwitch") + " " + Backend.str(user, "singleSwitch"));

        // A new SetActivity reads the states back, which proves they were stored and not just
        // shown.
        SetActivity again = open(SetActivity.class);
        assertTrue(again.qiangdanTogBtn.isChecked() && !again.jiedanTogBtn.isChecked() && again.jPushTogBtn.isChecked());
        assertTrue(SpUtils.getBoolean2("JPUSH_SWITCH", false, app));
    }

    @Test
    public void checkVersionFindsNothingOrDownloadsTheNewRelease() throws Exception {
        signIn();
        SetActivity set = open(SetActivity.class);
        // The backend has no release yet, so the check reports no update.
        click(find(set, R.id.checkVersionLayout));
        waitFor("no release", () -> "没有检查到更新信息".equals(toast()));

        JsonObject release = new JsonObject();
        release.addProperty("version", "9.9");
        release.addProperty("new_Url", backend.url("/files/app-9.9.apk"));
        // Adding a "release" object makes the backend report version 9.9 with that download URL.
        backend.state.add("release", release);
        SetActivity next = open(SetActivity.class);
        // The new screen runs its own check on opening and marks the newer version before any tap.
        waitFor("the new version marked", () -> next.tv_newVwesion.getText().toString().equals("● V9.9"));
        click(find(next, R.id.checkVersionLayout));
        assertEquals("发现新版本，开始下载", toast());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is kept in the "downloadplato" preferences under "plato". The -1 default
        // would match no request.
        long id = app.getSharedPreferences("downloadplato", Context.MODE_PRIVATE).getLong("plato", -1);
        assertEquals(backend.url("/files/app-9.9.apk"), shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());

        // the downloaded package goes to the installer through the app's file provider, as Android 7 and later ask
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/app-9.9.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        SystemUtils.installApk(next, apk.getPath());
        Intent install = nextStarted();
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void checkVersionOnTheInstalledReleaseSaysItIsTheNewest() throws Exception {
        signIn();
        SetActivity set = open(SetActivity.class);
        // The check made on opening must finish before the release is replaced, so the tap's check
        // is the one being answered.
        waitFor("the silent check", () -> !set.checkingVersion);
        JsonObject installed = new JsonObject();
        installed.addProperty("version", "1.0");
        installed.addProperty("new_Url", backend.url("/files/app-1.0.apk"));
        backend.state.add("release", installed);
        click(find(set, R.id.checkVersionLayout));
        waitFor("the newest told", () -> app.getString(R.string.set_check_update_newest).equals(toast()));
        // Being told it is the newest must not leave a download dialog open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndAboutOpens() throws Exception {
        signIn();
        SetActivity set = open(SetActivity.class);
        // A file is placed in the cache directory so that clearing it can be proven by the file's
        // absence.
        File cached = new File(app.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        click(find(set, R.id.cleancacheLayout));
        confirm("是否清理缓存", "确定");
        waitFor("the cache cleared", () -> "清除成功".equals(toast()));
        assertFalse(cached.exists());

        click(find(set, R.id.aboutOurLayout));
        Intent about = nextStarted();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(texts(open(AboutActivity.class, about)).containsAll(List.of(app.getString(R.string.set_abountus),
                app.getString(R.string.about_1), app.getString(R.string.about_4))));
    }

    @Test
    public void passwordChangeKeepsItsRulesAndTheNewPasswordLogsIn() throws Exception {
        signIn();
        click(find(open(SetActivity.class), R.id.updatePwdLayout));
        Intent next = nextStarted();
        assertEquals(UpdatePwdActivity.class.getName(), next.getComponent().getClassName());
        UpdatePwdActivity form = open(UpdatePwdActivity.class, next);
        // Each row holds the old, new and confirm values and the expected toast: empty old, a
        // five-character old, a five-character new, new equal to old, and a mismatched confirm.
        String[][] cases = {{"", "abc123", "abc123", "请输入原密码"}, {"12345", "abc123", "abc123", "原密码请输入6-12位数字或者字母组合"},
                {"123456", "abc12", "abc12", "新密码请输入6-12位数字或者字母组合"}, {"123456", "123456", "123456", "新密码不能与旧密码相同"},
                {"123456", "abc123", "abc124", "新密码与确认新密码输入不一致"}};
        for (String[] c : cases) {
            submit(form, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // A wrong old password passes the local rules but is refused by the server, so the form
        // stays open.
        submit(form, "654321", "abc123", "abc123");
        waitFor("the wrong old password refused", () -> "密码修改失败，请重试".equals(toast()));
        assertFalse(form.isFinishing());
        submit(form, "123456", "abc123", "abc123");
        waitFor("the password changed", form::isFinishing);
        assertEquals("密码修改成功!", toast());
        // The backend stores an MD5 hex digest. Both sides are upper-cased so letter case in the
        // hex cannot break the comparison.
        assertEquals(Md5Utils.md5("abc123").toUpperCase(), Backend.str(backend.find("users", "userId", "1001"), "password").toUpperCase());
        // Signing in with the phone number and new password proves the change works for login.
        signIn("13800000001", "abc123");
    }

    @Test
    public void logoutEndsTheSessionAndOpensLoginOnAFreshTask() throws Exception {
        signIn();
        SetActivity set = open(SetActivity.class);
        click(find(set, R.id.logout_button));
        confirm("是否退出当前账户", "确定");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly new task plus clear task, so no earlier screen stays reachable
        // with Back.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", UserInfo.getInstance().getUserid());
        // Logout also removes the user's token on the server, which happens asynchronously.
        waitFor("the session ended", () -> !backend.find("users", "userId", "1001").has("token"));
    }

    private void submit(UpdatePwdActivity form, String old, String pwd, String sure) {
        ((EditText) find(form, R.id.upwdOldpwdEt)).setText(old);
        ((EditText) find(form, R.id.upwdNewpwdEt)).setText(pwd);
        ((EditText) find(form, R.id.upwdSurepwdEt)).setText(sure);
        click(find(form, R.id.submitBtn));
    }

    private void confirm(String message, String button) {
        // The latest dialog must show the expected message before a button is looked up.
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString());
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttonLayout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Buttons are matched by their label text. Reaching the end without a match throws an
            // AssertionError naming the button.
            if (button.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                click(buttons.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no button " + button);
    }
}
