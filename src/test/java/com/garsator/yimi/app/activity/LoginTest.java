/*
 * Covers launch routing, login, activation, password reset, the store application form, the
 * agreement web page and the main tabs, all against the Backend. Routing is observed through the
 * next started intent: waitStarted polls until one appears and keeps it in started, and
 * splashRoutes builds the splash with the permissions granted and returns the class it routes to.
 * Form tests fill boxes with a private type overload that sets text directly. pickPhoto writes a
 * JPEG, drives the photo picker and hands its result back to the form. status reads the HTTP code
 * of a backend URL to check whether uploads exist.
 */
package com.garsator.yimi.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.SpUtils;
import com.eldero.library_v3.view.NoScrollViewPager;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.bean.city.ProvinceModel;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.b.view.bgaphotopick.adapter.PhotoPickerAdapter;
import com.garsator.yimi.app.client.activity.userinfo.ActivateActivity;
import com.garsator.yimi.app.client.activity.userinfo.CommonWebviewActivity;
import com.garsator.yimi.app.client.activity.userinfo.ForgetPwdActivity;
import com.garsator.yimi.app.client.activity.userinfo.NewBActivity;
import com.garsator.yimi.app.core.db.area.AreaDao;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

/** Area A (launch, login, password reset, activation, store application, web pages) and B1 (main tabs). */
public class LoginTest extends AppTest {
    /**
     * These five permissions are granted before each splash launch. The refusal test also sizes
     * its denied results array from this list.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * nextStarted removes the intent from the queue, so the one found by waitStarted is kept here
     * for the assertions that follow.
     */
    private Intent started;

    // ---- A1 start, A2 guide

    @Test
    public void newInstallGoesFromSplashThroughGuideToLogin() throws Exception {
        // AppTest clears the preferences, so this is a first launch, and the splash sends it to
        // the guide.
        assertEquals(GuideActivity.class.getName(), splashRoutes());
        open(GuideActivity.class);
        // The guide moves on to login only after the main looper's clock has advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The guide clears KEY_FIRST_LAUNCH, which is what makes the next launch skip it.
        assertFalse(SpUtils.getBoolean("KEY_FIRST_LAUNCH", true, app));
        // the next launch skips the guide; without a stored phone it asks for a login
        assertEquals(LoginActivity.class.getName(), splashRoutes());
    }

    @Test
    public void storedLoginIsCheckedBySplashAndGuide() throws Exception {
        SpUtils.putBoolean2("KEY_FIRST_LAUNCH", false, app);
        signIn();
        assertEquals(MainActivity.class.getName(), splashRoutes());
        open(GuideActivity.class);
        // The guide runs the same stored-login check as the splash, and with a signed-in user it
        // starts the main screen.
        waitStarted("the guide's login check");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // both checks kept the session: the main screen shows the user's details
        MainActivity main = open(MainActivity.class, started);
        click(find(main, R.id.rb_mine));
        waitFor("the user's details", () -> "王小明".equals(main.mineFragment.tv_name.getText().toString()));
        // no server: the stored user goes on to the main screen
        backend.stop();
        assertEquals(MainActivity.class.getName(), splashRoutes());
        // start returns the backend's address again, so the property that AppTest set is set once
        // more.
        System.setProperty("eldero.http.server", backend.start());
        // the password was changed elsewhere: the check fails and the login screen opens
        backend.find("users", "telephone", "13800000001").addProperty("password", Md5Utils.md5("999999"));
        assertEquals(LoginActivity.class.getName(), splashRoutes());
    }

    @Test
    public void splashShowsUpdateDialogForNewVersion() throws Exception {
        SpUtils.putBoolean2("KEY_FIRST_LAUNCH", false, app);
        signIn();
        JsonObject release = new JsonObject();
        release.addProperty("version", "9.9");
        release.addProperty("new_Url", backend.url("/files/app-9.9.apk"));
        release.addProperty("introduction", "新版本：更快的下单");
        // A release with version 9.9 makes the splash show the update dialog with its introduction
        // text.
        backend.state.add("release", release);
        grant();
        open(SplashActivity.class);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("新版本：更快的下单", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTextView)).getText().toString());
        // While the dialog is up, the splash starts no other screen.
        assertNull(nextStarted());
    }

    @Test
    public void refusedPermissionsOpenSettingsAndCloseSplash() throws Exception {
        // Without grant, the splash asks for permissions through the platform's request intent.
        SplashActivity splash = open(SplashActivity.class);
        Intent ask = nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The reply names all five permissions and denies each one, as the system dialog would
        // return them.
        int[] refused = new int[PERMISSIONS.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused));
        idle();
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this app's own details page, and the splash finishes.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    // ---- A3 log in, A5 activate

    @Test
    public void logInStoresUserAndOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "13800000001", "123456");
        waitStarted("the main screen");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13800000001", UserInfo.getInstance().getTelephone());
        assertEquals(Backend.str(backend.find("users", "userId", "1001"), "token"), UserInfo.getInstance().getToken());
        // Login also signs in to chat as "b" followed by the user id 1001.
        assertEquals("b1001", EMChatManager.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksFieldsAndShowsServerMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Empty fields are refused with a toast before any request, so no waiting is needed. A
        // wrong password needs the server's reply.
        logIn(login, "", "123456");
        assertEquals("请输入账号", toast());
        logIn(login, "13800000001", "");
        assertEquals("请输入密码", toast());
        logIn(login, "13800000001", "12345");
        waitFor("the server's message", () -> "账号或密码错误".equals(toast()));
        assertNull(nextStarted());
    }

    @Test
    public void inactiveAccountIsActivatedWithSmsCode() throws Exception {
        // User 13800000002 is not activated, so a correct login leads to activation instead of the
        // main screen.
        logIn(open(LoginActivity.class), "13800000002", "654321");
        waitStarted("the activation screen");
        assertEquals(ActivateActivity.class.getName(), started.getComponent().getClassName());
        ActivateActivity activate = open(ActivateActivity.class, started);
        assertTrue(((TextView) find(activate, R.id.txt_activate_tip)).getText().toString().contains("13800000002"));
        click(find(activate, R.id.phonecode_button));
        waitFor("the code", () -> backend.lastCode("13800000002") != null);
        // The entered code is chosen so it cannot equal the one sent: 111111 if 000000 was sent,
        // else 000000.
        type(activate, R.id.edit_activate_code, "000000".equals(backend.lastCode("13800000002")) ? "111111" : "000000");
        click(find(activate, R.id.submitBtn));
        waitFor("the wrong code refused", () -> "激活码错误".equals(toast()));
        type(activate, R.id.edit_activate_code, backend.lastCode("13800000002"));
        click(find(activate, R.id.submitBtn));
        waitFor("activation", activate::isFinishing);
        // Activation sets the user's activated field to "0" on the backend.
        assertEquals("0", Backend.str(backend.find("users", "userId", "1002"), "activated"));
    }

    // ---- A4 forgotten password

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.f_phone_edittext, "13800000001");
        TextView codeButton = find(forget, R.id.phonecode_button);
        click(codeButton);
        // Once a code is sent, the button shows a countdown ending in "/60秒" and cannot be clicked
        // until it ends.
        waitFor("the countdown", () -> codeButton.getText().toString().endsWith("/60秒"));
        assertFalse(codeButton.isClickable());
        type(forget, R.id.code_edittext, backend.lastCode("13800000001"));
        click(find(forget, R.id.next_button));
        type(forget, R.id.f_pwd_newpwdEt, "abc123");
        type(forget, R.id.f_pwd_surePwdEt, "abc123");
        click(find(forget, R.id.sure_button));
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(Md5Utils.md5("abc123").equalsIgnoreCase(Backend.str(backend.find("users", "userId", "1001"), "password")));
    }

    @Test
    public void forgottenPasswordChecksCodeAndPasswordRules() throws Exception {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        click(find(forget, R.id.phonecode_button));
        // Asking for a code with no phone entered is refused locally.
        assertEquals(forget.getString(R.string.update_phone_code2), toast());
        type(forget, R.id.f_phone_edittext, "13800000001");
        type(forget, R.id.code_edittext, "12345");
        click(find(forget, R.id.next_button));
        // A five-digit code is refused locally, before the server sees it.
        assertEquals(forget.getString(R.string.update_phone_error_validcode), toast());
        click(find(forget, R.id.phonecode_button));
        waitFor("the code", () -> backend.lastCode("13800000001") != null);
        // A wrong six-digit code passes the local check. The server rejects it only at the final
        // submit.
        type(forget, R.id.code_edittext, "000000".equals(backend.lastCode("13800000001")) ? "111111" : "000000");
        click(find(forget, R.id.next_button));
        // Five characters fail the 6 to 12 length rule. After that, a mismatched confirmation is
        // refused.
        type(forget, R.id.f_pwd_newpwdEt, "abc12");
        click(find(forget, R.id.sure_button));
        assertEquals("新密码请输入6-12位数字或者字母组合", toast());
        type(forget, R.id.f_pwd_newpwdEt, "abc123");
        type(forget, R.id.f_pwd_surePwdEt, "abc124");
        click(find(forget, R.id.sure_button));
        assertEquals("新密码与确认新密码输入不一致", toast());
        type(forget, R.id.f_pwd_surePwdEt, "abc123");
        click(find(forget, R.id.sure_button));
        // a wrong code brings back the first step
        waitFor("the wrong code refused", () -> "验证码错误".equals(toast()));
        assertTrue(find(forget, R.id.codeLayout).isShown());
        assertEquals("", ((TextView) find(forget, R.id.f_pwd_newpwdEt)).getText().toString());
    }

    // ---- A6 store application, A7 web pages

    @Test
    public void storeApplicationUploadsPhotosAndSubmits() throws Exception {
        NewBActivity apply = openApplication();
        pickRegion(apply);
        fillApplication(apply, "13912345678");
        pickPhoto(apply, R.id.npl_item_shopsigns_photos);
        pickPhoto(apply, R.id.npl_item_licence_photos);
        click(find(apply, R.id.submitBtn));
        waitFor("the application", apply::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        JsonObject application = backend.find("applications", "telephone", "13912345678");
        assertEquals("玄武区", Backend.str(application, "region"));
        // Both uploaded files must be served by the backend, and they are separate files.
        assertEquals(200, status(Backend.str(application, "storePicture")));
        String licence = Backend.str(application.getAsJsonArray("businessLicenseList").get(0).getAsJsonObject(), "businessLicense");
        assertEquals(200, status(licence));
        assertTrue(!licence.equals(Backend.str(application, "storePicture")));
    }

    @Test
    public void storeApplicationChecksFieldsAndDeletesAbandonedUploads() throws Exception {
        // A controller is kept so the screen can be destroyed later, which deletes the abandoned
        // upload.
        ActivityController<NewBActivity> controller = Robolectric.buildActivity(NewBActivity.class).setup();
        NewBActivity apply = controller.get();
        // Picking a region needs the region data the screen loads when it starts. The wait polls
        // AreaDao until its deleteAll call returns a non-empty list.
        waitFor("the regions", () -> !new AreaDao<ProvinceModel>(app).deleteAll().isEmpty());
        // Each submit shows the first failed rule: name, then a valid phone, region, address and
        // the agreement.
        click(find(apply, R.id.submitBtn));
        assertEquals("店铺名称不能为空", toast());
        type(apply, R.id.edit_newb_name, "新新便利店");
        type(apply, R.id.edit_newb_phone, "12345678901");
        click(find(apply, R.id.submitBtn));
        assertEquals("请输入正确的联系电话", toast());
        type(apply, R.id.edit_newb_phone, "13912345678");
        click(find(apply, R.id.submitBtn));
        assertEquals("请选择省市区", toast());
        pickRegion(apply);
        click(find(apply, R.id.submitBtn));
        assertEquals("详细地址不能为空", toast());
        type(apply, R.id.edit_newb_detailaddr, "中山路1号");
        click(find(apply, R.id.submitBtn));
        assertEquals("请阅读用户入驻协议，并同意", toast());
        // the phone has applied before: the photo is uploaded, the application refused, the screen left
        JsonObject earlier = new JsonObject();
        earlier.addProperty("telephone", "13912345678");
        backend.list("applications").add(earlier);
        click(find(apply, R.id.checkBox));
        pickPhoto(apply, R.id.npl_item_shopsigns_photos);
        click(find(apply, R.id.submitBtn));
        waitFor("the refusal", () -> "该手机号已提交过入驻申请".equals(toast()));
        // The first upload on a fresh backend is stored as upload1.jpg. It is served (200) until
        // the screen is destroyed, after which it returns 404.
        String upload = backend.url("/files/upload1.jpg");
        assertEquals(200, status(upload));
        controller.pause().stop().destroy();
        waitFor("the upload deleted", () -> status(upload) == 404);
    }

    @Test
    public void storeApplicationTakesACityWithoutDistricts() throws Exception {
        // City 1002 is added under province 10 with no districts below it.
        backend.list("areas").add(new JsonParser().parse("{\"area_id\": \"1002\", \"parent_id\": \"10\", \"name\": \"东莞市\"}"));
        NewBActivity apply = openApplication();
        click(find(apply, R.id.region_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker cities = picker.findViewById(R.id.city_city);
        // the city wheel turned one down, to 东莞市: it scrolls there as it is drawn
        cities.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cities.computeScroll();
        click(picker.findViewById(R.id.city_ok));
        // startsWith is used because the city has no district to show after it.
        assertTrue(((TextView) find(apply, R.id.regionTv)).getText().toString().startsWith("江苏省 东莞市"));
    }

    @Test
    public void agreementOpensInWebPage() throws Exception {
        NewBActivity apply = openApplication();
        click(find(apply, R.id.protocol_view));
        waitStarted("the agreement page");
        assertEquals(CommonWebviewActivity.class.getName(), started.getComponent().getClassName());
        CommonWebviewActivity page = open(CommonWebviewActivity.class, started);
        String url = shadowOf((WebView) find(page, R.id.baseweb_webview)).getLastLoadedUrl();
        // The web page loads exactly the url extra, and the backend serves it.
        assertEquals(started.getStringExtra("url"), url);
        assertEquals(200, status(url));
    }

    // ---- B1 main screen

    @Test
    public void mainTabsSwitchAndBackTwiceLeaves() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        NoScrollViewPager pager = find(main, R.id.id_viewpager);
        int[] tabs = {R.id.rb_mainpage, R.id.rb_goodslist, R.id.rb_cards, R.id.rb_favorite, R.id.rb_mine};
        // The order 1, 2, 3, 4, 0 ends on the home tab. Each step also checks that the next tab,
        // (i + 1) % 5, is left unchecked.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            click(find(main, tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((RadioButton) find(main, tabs[i])).isChecked());
            assertFalse(((RadioButton) find(main, tabs[(i + 1) % 5])).isChecked());
        }
        // The first back press only shows a toast. The second leaves by starting the home screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertNull(nextStarted());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }

    // ---- helpers

    private void grant() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /** Launches the splash with the permissions granted and returns the screen it routes to. */
    private String splashRoutes() throws Exception {
        grant();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitStarted("the splash to route");
        return started.getComponent().getClassName();
    }

    /**
     * started is reset first so that an earlier intent cannot satisfy the wait. The lambda stores
     * each intent it takes.
     */
    private void waitStarted(String what) throws InterruptedException {
        started = null;
        waitFor(what, () -> (started = nextStarted()) != null);
    }

    /**
     * Unlike AppTest.type, this sets text without focusing the box, so boxes hidden by the form's
     * current step can be filled.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    private NewBActivity openApplication() throws Exception {
        NewBActivity apply = open(NewBActivity.class);
        waitFor("the regions", () -> !new AreaDao<ProvinceModel>(app).deleteAll().isEmpty());
        return apply;
    }

    private void pickRegion(NewBActivity apply) throws InterruptedException {
        click(find(apply, R.id.region_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Confirming without turning the wheels takes the first province, city and district.
        click(picker.findViewById(R.id.city_ok));
        assertEquals("江苏省 南京市 玄武区", ((TextView) find(apply, R.id.regionTv)).getText().toString());
    }

    private void fillApplication(NewBActivity apply, String phone) throws InterruptedException {
        type(apply, R.id.edit_newb_name, "新新便利店");
        type(apply, R.id.edit_newb_phone, phone);
        type(apply, R.id.edit_newb_detailaddr, "中山路1号");
        click(find(apply, R.id.checkBox));
    }

    /** Taps the photo slot's plus cell, chooses a picture in the picker and hands its answer back. */
    private void pickPhoto(NewBActivity apply, int slot) throws Exception {
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The slot's id is part of the file name, so the two slots upload different files.
        File photo = new File(pictures, "photo" + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView grid = find(apply, slot);
        // Item 0 of the slot's grid is the add cell that opens the picker.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent ask = nextStarted();
        ActivityController<BGAPhotoPickerActivity> picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, ask).setup();
        RecyclerView photos = picker.get().findViewById(R.id.picker_photos);
        PhotoPickerAdapter adapter = (PhotoPickerAdapter) photos.getAdapter();
        // The wait lasts until every picture is bound to a view, so the view holder looked up
        // below exists.
        waitFor("the pictures", () -> photos.getChildCount() == adapter.getItemCount());
        int position = adapter.getDatas().indexOf(photo.getPath());
        click(photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item_photo_picker_photo));
        click(picker.get().findViewById(R.id.picker_done));
        // The picker's own result code and intent are handed back to the form as its activity
        // result.
        shadowOf(apply).receiveResult(ask, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        idle();
    }

    /**
     * Only the response code is read. Checked exceptions are wrapped so this can be called inside
     * waitFor's BooleanSupplier.
     */
    private static int status(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            return c.getResponseCode();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
