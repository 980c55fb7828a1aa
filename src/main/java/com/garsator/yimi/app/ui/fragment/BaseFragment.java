/*
 * Base fragment that inflates the layout from getLayoutId, binds ButterKnife views to it, then
 * runs the subclass hooks onViewClicked, onAfterFindViews and onInitData in that order. Title-bar
 * views are looked up from the root view the first time a title helper runs, and each new view
 * resets that lookup. The network helpers add the token, user id and user type from UserInfo to
 * the request parameters and send them through RequestManager. When the fragment itself is the
 * callback, onHttpResp sorts each response by code into onRequestSucceeded, onRequestFailed or a
 * toast. Toasts can be raised from any thread.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.SystemUtils;
import com.eldero.library_v3.view.CustomToast;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.widget.view.SearchView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * fragment的基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, HttpCallback {

    /**
     * Inflater from the latest onCreateView, kept for subclasses.
     */
    protected LayoutInflater inflater;
    protected boolean viewCreated;
    public boolean initialized;

    protected MyBtn backButton = null;
    protected MyBtn menuButton = null;
    protected ImageView moreButton = null;
    protected TextView titleView = null;
    protected SearchView searchView = null;
    protected RelativeLayout titleBar = null;
    protected DisplayImageOptions.Builder imageOptionsBuilder;

    private static final String TAG = "BaseFragment";
    /**
     * Root of the inflated layout. findTitleViews searches only inside it, so title helpers work
     * only after onViewCreated.
     */
    private View rootView = null;
    /**
     * Thread that ran onCreateView. showToast compares against it, and until it is set every toast
     * takes the posting branch.
     */
    private Thread uiThread;
    private ProgressDialog2 progressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        uiThread = Thread.currentThread();
        View v = inflater.inflate(getLayoutId(), container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView must be set before initViews, because the hooks run there may call title
        // helpers that search it.
        rootView = view;
        // A new view needs its title views looked up again.
        titleBar = null;
        // Binding happens before the hooks run, so bound fields are ready when onViewClicked is
        // called.
        ButterKnife.bind(this, view);
        viewCreated = true;
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    //一些列的初始化
    private void initViews(View rootView) {
        // Order matters: onViewClicked gets the root view first, then onAfterFindViews runs, then
        // onInitData, which can use what both prepared.
        onViewClicked(rootView);
        onAfterFindViews();
        onInitData();
    }

    protected void onInitData() {}

    abstract public void onViewClicked(View base);

    public void onAfterFindViews() {}

    /**
     * Any id missing from the layout leaves its field null. titleBar doubles as the done flag, so
     * a layout without titlebar_bg repeats this lookup on every title helper call.
     */
    private void findTitleViews() {
        backButton = (MyBtn) rootView.findViewById(R.id.titlebar_back_mybtn);
        menuButton = (MyBtn) rootView.findViewById(R.id.titlebar_menu_mybtn);
        moreButton = (ImageView) rootView.findViewById(R.id.more_mybtn);
        titleView = (TextView) rootView.findViewById(R.id.titlebar_title_textview);
        searchView = (SearchView) rootView.findViewById(R.id.searchView);
        titleBar = (RelativeLayout) rootView.findViewById(R.id.titlebar_bg);

        // Only the back and menu buttons route clicks to this fragment's onClick; the more button
        // and the search view get no listener here.
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (menuButton != null) {
            menuButton.setOnClickListener(this);
        }
    }

    /**
     * 使用指定的Listener发送请求
     * @param url 接口路径
     * @param parameters 请求参数列表
     * @param listener 结果回调
     */
    protected void postRequestWithListener(String url, JsonObject parameters, HttpCallback listener) {
        // buildRequestJson builds the body from parameters plus the token, user id and user type,
        // read from UserInfo at call time. The fragment's class name is passed along with it.
        RequestManager mRequestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        mRequestManager.requestWithoutCache(getActivity(), url,
                mRequestManager.buildRequestJson(parameters, userInfo.getToken(),
                        userInfo.getUserid(), userInfo.getUserType()),listener,
                getClass().getName());
    }

    /**
     * Sends without cache and delivers the response to this fragment's onHttpResp.
     */
    public void postRequest(String url, JsonObject parameters) {
        /**
         * listener为当前类
         */
        postRequestWithListener(url, parameters, this);
    }

    /**
     * 使用带泛型的回调发送请求
     * @param url 接口路径
     * @param parameters 请求参数列表
     * @param callback 自己定义的回调，返回的数据通过泛型转换
     * @param <T> 数据Bean
     */
    protected <T> void postRequestWithCallback(String url, JsonObject parameters, ResultCallback<T> callback) {
        // Takes the same path as postRequestWithListener, but the response goes to a typed
        // ResultCallback.
        RequestManager mRequestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        mRequestManager.requestWithoutCache(getActivity(), url,
                mRequestManager.buildRequestJson(parameters, userInfo.getToken(),
                        userInfo.getUserid(), userInfo.getUserType()), callback,
                getClass().getName());
    }

    protected void postRequestToUrl(String tail, JsonObject parameters, String requestUrl, ResultCallback callback) {
        RequestManager requestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        // Unlike the other helpers, this one uses requestPost with a separate base url requestUrl
        // and a path tail.
        requestManager.requestPost(getContext(), requestUrl, tail,
                requestManager.buildRequestJson(parameters, userInfo.getToken(),
                        userInfo.getUserid(), userInfo.getUserType()), callback,
                getClass().getName());
    }

    protected void sendRequestWithCallback(String url, JsonObject parameters, ResultCallback callback) {
        RequestManager mRequestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        // The only helper here that uses requestWithCache; it builds the body the same way.
        mRequestManager.requestWithCache(getContext(), url,
                mRequestManager.buildRequestJson(parameters, userInfo.getToken(),
                        userInfo.getUserid(), userInfo.getUserType()), callback,
                getClass().getName());
    }

    public void showProgressDialog() {
        // The dialog is created once, against the current activity, and then reused. The isShowing
        // check stops a second call from showing it twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(getActivity(), R.style.ProgressDialogNoWindowsBg);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * okhttp统一的回调
     */
    @Override
    public void onHttpResp(HttpResponse msg) {
        try {
            // Code 200 goes to onRequestSucceeded. Code 30433 only shows a fixed toast and reaches
            // neither handler. Every other code goes to onRequestFailed.
            switch (msg.getCode()) {
                case 200:
                    onRequestSucceeded(msg);
                    break;
                case 30433:
                    showToast("登录失效，请重新登录");
                    break;
                default:
                    onRequestFailed(msg);
                    break;
            }
        } catch (Exception e) {
            // Any exception from the subclass handlers is caught here, logged and turned into a
            // generic toast instead of reaching the caller.
            LogUtils.debug(TAG, e);
            showToast("数据异常错误，请稍后再试");
        }
    }

    /**
     * okhttp统一的进度监听
     */
    @Override
    public void onProgress(String url, long total, long current) {
    }

    protected void onRequestFailed(HttpResponse msg) {
        // By default a failure only toasts the server's message.
        showToast(msg.getMessage());
    }

    /**
     * 成功执行的回调
     * @param msg 返回结果包含的json等信息
     */
    protected void onRequestSucceeded(HttpResponse msg) {
    }

    /**
     * 根据url取消相应请求
     * @param url 请求的url
     */
    protected void cancelRequest(String url) {
        RequestManager.getInstance().cancelRequest(url);
    }

    /**
     * 根据url加载显示图片
     * @param url 图片地址
     * @param target 要展示的target
     * @param isRounded 是否是圆角
     * @param placeholderResId 预设图
     * @param resIdOnFailure 加载失败的图
     */
    protected void displayImage(String url, ImageView target, boolean isRounded, int placeholderResId, int resIdOnFailure) {
        ImageLoaderManager.getManager()
                .displayMaybeRounded(url, target, isRounded, placeholderResId, resIdOnFailure);
    }

    protected void displayImageWithOptions(String url, ImageView target, int placeholderResId,
                                           int resIdOnFailure, int radiusInPixels) {
        ImageLoaderManager.getManager()
                .displayRounded(url, target, placeholderResId, resIdOnFailure, radiusInPixels);
    }

    /**
     * 统一展示错误提示信息
     */
    protected void showExceptionMessage(String message, Throwable e) {
        // Joins the two with parentheses: message "Load failed" and exception message "timeout"
        // give "Load failed(timeout)". e must not be null.
        showToast(message + "(" + e.getMessage() + ")");
    }

    public abstract int getLayoutId();

    /**
     * 通知 UI 显示响应信息
     */
    public void showToast(final String result) {
        // Uses the application context, so the toast does not depend on the fragment's activity.
        // Off the UI thread, the toast is posted to the main looper.
        if (Thread.currentThread() == uiThread) {
            CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), result).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() ->
                    CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), result).show());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 隐藏输入法，收起键盘
     */
    protected void hideKeyboard() {
        // Needs an attached activity. Nothing happens when no view has focus, since the focused
        // view supplies the window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //设置响应键
    protected void setBackButton(int keyUp, int keyDown) {
        // The back button and search view must exist in the layout, or the calls below throw
        // NullPointerException.
        if (titleBar == null) {
            findTitleViews();
        }

        // keyUp and keyDown are drawable ids, as shown by setDefaultBackButton passing the pressed
        // and normal back images. Showing the back button also hides the search view.
        backButton.setKeyUp(keyUp);
        backButton.setKeyDown(keyDown);
        backButton.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    //恢复成默认的返回按钮
    protected void setDefaultBackButton() {
        setBackButton(R.drawable.back_btn_pressed, R.drawable.back_btn_normal);
    }

    protected void showSearchBarWithHint(final int visibility, final String hintText) {
        if (titleBar == null) {
            findTitleViews();
        }

        // Replaces the title with the search view, then sets its hint and gives it the rounded
        // background.
        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        searchView.setHint(hintText);
        searchView.setBackgroundResource(R.drawable.bg_search_round);
    }

    protected void setSearchBarMargins(int left, int right) {
        if (titleBar == null) {
            findTitleViews();
        }

        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);

        // The cast requires the search view's parent to be a RelativeLayout. left and right are dp
        // values converted to pixels; top and bottom margins become 0.
        RelativeLayout.LayoutParams params
                = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
        params.setMargins(SystemUtils.dpToPx(getActivity(), left), 0, SystemUtils.dpToPx(getActivity(), right), 0);
        searchView.setLayoutParams(params);
    }

    protected void setSearchBarStyle(int bgColor, Drawable bgResId, Drawable iconResId,
                                     int hintColor, String hintText) {
        if (titleBar == null) {
            findTitleViews();
        }

        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);

        // A null hint, icon or background keeps the current value. hintColor and bgColor are
        // always applied, bgColor to the whole title bar.
        if (hintText != null) {
            searchView.setHint(hintText);
        }

        if (iconResId != null) {
            searchView.setSearchIcon(iconResId);
        }

        if (bgResId != null) {
            searchView.setBackgroundDrawable(bgResId);
        }

        searchView.setHintColor(hintColor);
        titleBar.setBackgroundColor(bgColor);
    }

    //显示搜索条
    protected void showSearchBar() {
        if (titleBar == null) {
            findTitleViews();
        }

        titleView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
    }

    //设置menuButton
    protected void setMenuButton(int keyUp, int keyDown, String text) {
        if (titleBar == null) {
            findTitleViews();
        }

        // The menu button must exist in the layout; both images, the text and visibility are set
        // together.
        menuButton.setKeyUp(keyUp);
        menuButton.setKeyDown(keyDown);
        menuButton.setText(text);
        menuButton.setVisibility(View.VISIBLE);
    }

    //安全的给textView设置text,防止空指针错误
    public void setTextOrEmpty(TextView target, String text) {
        // Null and empty text both become ""; the target itself must not be null.
        target.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    protected void setMenuText(String text) {
        setMenuButton(0, 0, text);
    }

    protected void setMenuTextWithColor(String text, int textColor) {
        // setMenuButton runs first so menuButton is looked up before the colour is set; both
        // images are passed as 0.
        setMenuButton(0, 0, text);
        menuButton.setTextColor(textColor);
    }

    protected void setMoreButtonBackground(int resId) {
        if (titleBar == null) {
            findTitleViews();
        }

        moreButton.setBackgroundResource(resId);
        moreButton.setVisibility(View.VISIBLE);
    }

    protected void showMoreButton() {
        if (titleBar == null) {
            findTitleViews();
        }
        moreButton.setVisibility(View.VISIBLE);
    }

    //设置title文字
    protected void setTitle(String title) {
        if (titleBar == null) {
            findTitleViews();
        }

        titleView.setText(title);
    }

    //隐藏menu
    protected void hideMenuButton() {
        if (titleBar == null) {
            findTitleViews();
        }

        // INVISIBLE keeps the button's space in the title bar, unlike GONE.
        menuButton.setVisibility(View.INVISIBLE);
    }

    protected void onInitOptions() {}
}
