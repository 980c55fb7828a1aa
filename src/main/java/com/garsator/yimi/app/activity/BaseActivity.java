/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, then initialize runs initView, initData and initEvents in that order. The title-bar
 * helpers look up the bar's views the first time one of them is used, then show or hide the title,
 * search box, back, menu and more buttons. The request helpers wrap a JSON body with the current
 * UserInfo token, user id and user type and send it through RequestManager under the className
 * tag. Replies sent to this activity reach onHttpResp, which passes them by response code to
 * overridable success, failure and network-error hooks. onDestroy cancels requests under that tag
 * and dismisses the message dialog, and a touch outside a focused EditText hides the keyboard.
 */
package com.garsator.yimi.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.SystemUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.polling.service.PollingNumsService;
import com.garsator.yimi.app.polling.service.PollingService;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.widget.view.SearchView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.io.File;
import java.util.HashMap;

/**
 * Subclasses supply getLayoutId and initView. Because the activity is itself an HttpCallback, the
 * helpers can pass this as the listener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpCallback {

    public String className;
    /**
     * This and the title-bar fields below are filled by findViews. Each stays null until a
     * title-bar helper runs, and a view absent from the layout stays null after that.
     */
    protected MyBtn backButton = null;
    protected MyBtn menuButton = null;
    protected ImageView moreButton = null;
    protected TextView titleView = null;
    protected SearchView searchView = null;
    public RelativeLayout titleBar = null;
    /**
     * Created on the first showProgress and reused afterwards.
     */
    private ProgressDialog2 progressDialog = null;
    private boolean dialogEnabled = true;
    /**
     * The Bundle given to onCreate, kept so initView and initData can read it; it is null on a
     * fresh start.
     */
    protected Bundle savedState;

    /**
     * Not assigned in this class, yet the status-page methods call through it. A subclass must set
     * it, for example by binding, before using them.
     */
    public MultipleStatusView statusView;

    private long lastBackPressTime;

    /**
     * Built in initialize, so showMessageDialog works only after onCreate has run.
     * dismissMessageDialog checks for null.
     */
    ProgressDialog2 messageDialog;

    public BaseActivity() {
        // Used as the tag for every request sent through the helpers below that is given no other
        // tag. It equals getClass().getName(), which onDestroy cancels, so those requests end with
        // the activity.
        className = this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.savedState = savedState;

        // The content view must be set before ButterKnife.bind so the bound ids resolve.
        // initialize runs after binding so initView already sees the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Hook that initialize calls between initView and initEvents; it does nothing by default.
     */
    public void initData() {

    }

    protected void initialize() {
        messageDialog = new ProgressDialog2(this);

        initView();

        initData();

        initEvents();
    }


    /**
     * Creates the dialog with a window-less style on first use and shows it only if it is hidden,
     * so repeated calls never stack dialogs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(this, R.style.ProgressDialogNoWindowsBg);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    /**
     * Does nothing if showProgress never ran or the dialog is already hidden.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only the back and menu buttons get this activity as click listener, and onClick acts on the
     * back id alone.
     */
    private void findViews() {
        backButton = (MyBtn) findViewById(R.id.titlebar_back_mybtn);
        menuButton = (MyBtn) findViewById(R.id.titlebar_menu_mybtn);
        moreButton = (ImageView) findViewById(R.id.more_mybtn);
        titleView = (TextView) findViewById(R.id.titlebar_title_textview);
        searchView = (SearchView) findViewById(R.id.searchView);
        titleBar = (RelativeLayout) findViewById(R.id.titlebar_bg);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (menuButton != null) {
            menuButton.setOnClickListener(this);
        }

    }

    /**
     * 设置回退按钮图片
     */
    protected void setBackButtonDrawables(int keyUp, int keyDown) {
        // titleBar serves as the mark that findViews has run. If the layout has no titlebar_bg,
        // findViews repeats on every call.
        if (titleBar == null) {
            findViews();
        }
        backButton.setKeyUp(keyUp);
        backButton.setKeyDown(keyDown);
        backButton.setVisibility(View.VISIBLE);
        // Showing the back button also hides the search view.
        searchView.setVisibility(View.GONE);
    }

    /**
     * 设置回退按钮
     */
    protected void showBackButton() {
        if (titleBar == null) {
            findViews();
        }
        setBackButtonDrawables(R.drawable.back_btn_pressed, R.drawable.back_btn_normal);
    }

    /**
     * 显示搜索
     */
    protected void showSearchBar(int searchStatusBarResOrColor, String searchHint) {
        if (titleBar == null) {
            findViews();
        }
        // The search box takes the title's place. The hint is passed on without a null check,
        // unlike in setSearchBar.
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        searchView.setHint(searchHint);
        searchView.setBackgroundResource(R.drawable.bg_search_round);
    }

    /**
     * A null hint, icon or background leaves that part unchanged. hintTextColor is always applied,
     * and the first argument is used as a colour for the whole title bar.
     */
    protected void setSearchBar(int searchStatusBarResOrColor, Drawable searchBackground, Drawable searchDrawable, int hintTextColor,
                                String searchHint) {
        if (titleBar == null) {
            findViews();
        }
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        if (searchHint != null) {
            searchView.setHint(searchHint);
        }
        if (searchDrawable != null) {
            searchView.setSearchIcon(searchDrawable);
        }
        if (searchBackground != null) {
            searchView.setBackgroundDrawable(searchBackground);
        }
        searchView.setHintColor(hintTextColor);
        titleBar.setBackgroundColor(searchStatusBarResOrColor);
    }

    /**
     * 搜索栏模板
     */
    protected void setSearchBarStyle(Drawable searchBarBackground, Drawable searchDrawable, String searchHint0) {
        if (titleBar == null) {
            findViews();
        }
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        if (searchHint0 != null) {
            searchView.setHint(searchHint0);
        }
        if (searchDrawable != null) {
            searchView.setSearchIcon(searchDrawable);
        }
        if (searchBarBackground != null) {
            searchView.setBackgroundDrawable(searchBarBackground);
        }
    }

    protected void showSearchView() {
        if (titleBar == null) {
            findViews();
        }
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
    }

    /**
     * Converts both dp values to pixels through SystemUtils and sets only the left and right
     * margins, zeroing top and bottom. The cast requires the search view to sit in a
     * RelativeLayout.
     */
    protected void setSearchMargins(int leftDp, int rightDp) {
        if (titleBar == null) {
            findViews();
        }
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
        layoutParams.setMargins(SystemUtils.dpToPx((Context) this, leftDp), 0, SystemUtils.dpToPx((Context) this, rightDp), 0);
        searchView.setLayoutParams(layoutParams);
    }

    /**
     * Sets the MyBtn backgrounds for the released and pressed states, sets the text and makes the
     * button visible.
     */
    protected void setMenuButton(int keyUpBackground, int keyDownBackground, String text) {
        if (titleBar == null) {
            findViews();
        }
        menuButton.setKeyUp(keyUpBackground);
        menuButton.setKeyDown(keyDownBackground);
        menuButton.setText(text);
        menuButton.setVisibility(View.VISIBLE);
    }

    protected void showMenuText(String text) {
        setMenuButton(0, 0, text);
    }

    protected void showMenuTextWithColor(String text, int color) {
        setMenuButton(0, 0, text);
        menuButton.setTextColor(color);
    }

    /**
     * Also makes the more button visible, so one call both styles and shows it.
     */
    protected void setMoreButtonBackground(int resid) {
        if (titleBar == null) {
            findViews();
        }
        moreButton.setBackgroundResource(resid);
        moreButton.setVisibility(View.VISIBLE);
    }

    protected void showMoreButton() {
        if (titleBar == null) {
            findViews();
        }
        moreButton.setVisibility(View.VISIBLE);
    }

    protected void setTitleText(String titleString) {
        if (titleBar == null) {
            findViews();
        }
        titleView.setText(titleString);
    }

    /** Screens name their title with setTitle: it shows in the title bar. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // String.valueOf turns a null title into the text "null".
        setTitleText(String.valueOf(title));
    }

    protected void hideMenuButton() {
        if (titleBar == null) {
            findViews();
        }
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        menuButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Up navigation simply finishes this activity, and returning true reports the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    protected void initEvents() {
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Same as postRequestWithCallback with the default className tag.
     */
    @Deprecated
    protected void postRequestWithListener(String url, JsonObject param, HttpCallback httpListener) {
        RequestManager httpHelper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String requestParams = httpHelper.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        httpHelper.requestWithoutCache(this, url, requestParams, httpListener, className);
    }

    /**
     * The reply comes back to this activity's onHttpResp.
     */
    @Deprecated
    public void postRequest(String url, JsonObject param) {
        postRequestWithListener(url, param, this);
    }

    /**
     * Builds the same JSON envelope as the post helpers and sends it with the files in the map.
     * The className tag lets onDestroy cancel the upload.
     */
    public void uploadFiles(String url, JsonObject param, HashMap<String, File> files, HttpCallback httpListener) {
        RequestManager httpHelper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String requestJson = httpHelper.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        httpHelper.uploadFiles(this, url, requestJson, files, httpListener, className);

    }

    @Deprecated
    protected void uploadFilesLegacy(String url, HashMap<String, File> files, JsonObject param) {
        uploadFiles(url, param, files, this);
    }

    /**
     * type is handed to uploadFilesTagged unchanged; its meaning is decided there.
     */
    public void uploadFilesWithType(String url, JsonObject param, HashMap<String, File> files, HttpCallback httpListener, int type) {
        RequestManager httpHelper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String requestJson = httpHelper.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        httpHelper.uploadFilesTagged(this, url, requestJson, files, httpListener, className, type);
    }

    /**
     * Uses className as the tag, so the request is cancelled when the activity is destroyed.
     */
    public void postRequestWithCallback(String url, JsonObject param, HttpCallback requestCallback) {
        postRequestWithCallback(url, param, requestCallback, className);
    }

    /**
     * As above, under the given tag: a tag other than className spares the request from the cancel in onDestroy.
     */
    protected void postRequestWithCallback(String url, JsonObject param, HttpCallback requestCallback, String tag) {
        RequestManager httpHelper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String requestParams = httpHelper.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        httpHelper.requestWithoutCache(this, url, requestParams, requestCallback, tag);
    }

    /**
     * Unlike the other helpers, this one takes a ResultCallback and passes both url and path on to
     * requestPost. It is still tagged with className.
     */
    protected void sendRequest(String path, JsonObject param, String url, ResultCallback httpRequestCallback) {
        RequestManager httpHelper = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String requestParams = httpHelper.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        httpHelper.requestPost(this, url, path, requestParams, httpRequestCallback, className);
    }

    /**
     * Passes the reply on by code: 200 goes to onRequestSuccess and 250 to onNetError. For 30433
     * it only shows a re-login toast and calls no hook. Every other code goes to onRequestFailure,
     * which by default toasts the server message.
     */
    @Override
    public void onHttpResp(HttpResponse response) {
        switch (response.getCode()) {
            case 200:
                onRequestSuccess(response);
                break;
            case 250:
                onNetError(response);
                break;
            case 30433:
                showToast("登录失效，请重新登录");
                break;
            default:
                onRequestFailure(response);
                break;
        }

    }

    /**
     * Upload progress is ignored unless a subclass overrides this.
     */
    @Override
    public void onProgress(String url, long upload, long compress) {

    }

    protected void onRequestFailure(HttpResponse response) {
        showToast(response.getMessage());
    }

    protected void onRequestSuccess(HttpResponse response) {
    }

    protected void onNetError(HttpResponse response) {

    }

    /**
     * 取消网络请求
     *
     * @param tag 要取消的请求的任务标签
     */
    protected void cancelRequests(String tag) {
        // Any tag may be given; logout uses this to stop the polling services' requests.
        RequestManager httpHelper = RequestManager.getInstance();
        httpHelper.cancelRequest(tag);

    }

    /**
     * isCircle, width and height are passed to displayMaybeRounded unchanged.
     */
    protected void loadImage(String url, ImageView imageview, boolean isCircle, int width, int height) {
        ImageLoaderManager imageLoader = ImageLoaderManager.getManager();
        imageLoader.displayMaybeRounded(url, imageview, isCircle, width, height);
    }

    public void loadImageWithPlaceholder(String url, final ImageView imageview, int placeholderImage, int w, int h) {
        ImageLoaderManager.getManager().displayRounded(url, imageview, placeholderImage, w, h);
    }

    protected void displayImage2(String url, ImageView imgView) {
        ImageLoaderManager imageLoader = ImageLoaderManager.getManager();
        imageLoader.displayImage(url, imgView);
    }

    /**
     * Posts the toast to the UI thread, so network callbacks running on other threads may call it.
     */
    public void showToast(String message) {
        runOnUiThread(new ToastRunnable(this, message));
    }

    protected void showErrorMessage(String message, Throwable t) {
        // Appends the throwable's message in parentheses. For example, "Upload failed" and
        // "timeout" give "Upload failed(timeout)", and a null message shows as "(null)".
        showToast(message + "(" + t.getMessage() + ")");
    }

    /**
     * Reuses the one dialog built in initialize, replacing its message and setting a fixed title
     * each time.
     */
    public void showMessageDialog(String text) {
        messageDialog.setMessage(text);
        messageDialog.setTitle("提示");
        messageDialog.show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen leaves the foreground.
        hideKeyboard();
    }

    public void setTextOrEmpty(TextView tv, String text) {
        // Maps null to "" before setText; an empty string passes through unchanged.
        text = TextUtils.isEmpty(text) ? "" : text;
        tv.setText(text);
    }

    /**
     * Needs a focused view to supply the window token; with nothing focused it does nothing.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Checks only on ACTION_DOWN and always passes the event on, so normal touch handling
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tests the touch point against the focused EditText's window bounds. For an EditText at (10,
     * 100) sized 200×50, right is 210 and bottom 150, so a touch at (220, 120) is outside. The
     * comparisons are strict, so a touch exactly on an edge also counts as outside. A null or
     * non-EditText focus returns false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // Both the token and the current focus must be non-null before the keyboard is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null && getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        dismissMessageDialog();
        // getClass().getName() equals className, so only requests under other tags survive, such
        // as the logout call and the polling requests.
        cancelRequests(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        // Only the back button id finishes the activity; a subclass that overrides this must call
        // super to keep that behaviour.
        switch (v.getId()) {
            case R.id.titlebar_back_mybtn:
                finish();
                break;
            default:
                break;
        }
    }

    public void showStatusPage(int statusCode, int contentResId) {
        statusView.showStatus(statusCode, contentResId);
    }

    public void showEmptyView() {
        statusView.showEmpty(null);
    }

    public void setEmptyRetryListener(View.OnClickListener onRetryListener) {
        statusView.showError(onRetryListener);
    }

    public void showErrorView() {
        statusView.showError(null);
    }

    public void setErrorRetryListener(View.OnClickListener onRetryListener) {
        statusView.showEmpty(onRetryListener);
    }

    public void showNoNetworkView() {
        statusView.showNoNetwork(null);
    }

    public void setNoNetworkRetryListener(View.OnClickListener onRetryListener) {
        statusView.showNoNetwork(onRetryListener);
    }

    public void showContentView() {
        statusView.showLoading();
    }

    public void showLoadingView() {
        statusView.showContent();
    }

    /**
     * First stops the polling services' requests by their class-name tags, then posts the logout
     * call, clears the stored user and opens LoginActivity.
     */
    public void logout() {
        cancelRequests(PollingService.class.getName());
        cancelRequests(PollingNumsService.class.getName());
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("userId", UserInfo.getInstance().getUserid());
        // Must be sent before cleanAll(), because the request body is built from UserInfo's
        // current token and user id. It is tagged with its callback's name, not this screen's, so
        // the cancel in onDestroy, which the task clear below brings on, spares it.
        postRequestWithCallback("http://api.example" + "/logout"  , jsonObject, new BaseLogoutCallback(this), BaseLogoutCallback.class.getName());

        UserInfo.getInstance().cleanAll();
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
        // Together they remove every activity in the task, so the user cannot navigate back past
        // the login screen.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK));

    }

}
