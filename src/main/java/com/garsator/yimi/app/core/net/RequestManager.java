/*
 * Central entry point for server calls: it wraps the body as params, picks a strategy (network
 * only, cache then network, canned asset data, upload or file download) and wires the matching
 * OnSubscribe or loopj handler to a callback. Rx-based methods work on the io scheduler and
 * deliver on the main thread. Each outcome reaches HttpCallback.onHttpResp as an HttpResponse
 * built by parseResponse or buildErrorResponse. Shared helpers map error codes to text, react to
 * an expired login (code 299) and show an update prompt for code 250.
 */
package com.garsator.yimi.app.core.net;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.net.okhttp.ResponseEntity;
import com.eldero.library_v3.net.okhttp.ResponseHeader;
import com.eldero.library_v3.net.okhttp.cache.CacheManager;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.SystemUtils;
import com.eldero.library_v3.view.CustomToast;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.b.bean.UserInfo;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;

import rx.Observable;

/**
 * Describe:网络请求封装类
 *
 */
public class RequestManager {

    private static final String TAG = "RequestManager";

    /**
     * Shared by every request path; taken from HttpManager's singleton when this manager is
     * constructed.
     */
    HttpManager httpClient;
    /**
     * Assigned only in requestWithCache, on each call, so CacheNetworkOnSubscribe relies on that
     * call having run first.
     */
    CacheManager cacheStore;
    /**
     * Code-to-text table, built lazily by getErrorMessage on first use.
     */
    private SparseArray<String> errorMessages;

    private static volatile RequestManager instance = null;
    /**
     * Static, so flag and dialog are shared across the process; showUpdateDialog reads
     * updateDialog only once updateShown is true, which is after it has been assigned.
     */
    private static boolean updateShown = false;//避免重复提示更新app弹框
    private static Dialog updateDialog = null;//避免重复提示更新app dialog

    private RequestManager() {
        httpClient = HttpManager.getInstance();
    }

    // 获取单例
    public static synchronized RequestManager getInstance() {
        // The method is already synchronized on the class, and the inner block also locks
        // HttpManager.class; volatile makes the assigned instance visible to other threads.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancelRequest(String tag) {
        // The tag is the one the request methods receive as filePath or requestTag.
        if (httpClient != null) {
            httpClient.cancel(tag);
        }
    }

    /**
     * 文件上传
     *
     * @param context
     * @param funcName 功能名称
     * @param body     body代码
     * @param files    要上传的文件列表
     * @param handler  处理结果回调接口
     */
    public synchronized void uploadFilesTagged(Context context, String funcName,
                                               String body, HashMap<String, File> files, HttpCallback handler,
                                               String filePath, int num) {
        // The body is wrapped as the single param "data", the shape every request method here
        // sends.
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        // num prefixes the log line and is passed on to HttpRequestWithTypeOnSubscribe.
        LogUtils.debugWithFile(false, "RequestManager : Request", num + " " + funcName + " - " + body);
        // synchronized covers only building and subscribing; the request runs later on the io
        // scheduler, so the lock is released before the response arrives.
        Observable.create(new HttpRequestWithTypeOnSubscribe(RequestManager.this,
                funcName, params, files, filePath, num, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseObserver(RequestManager.this, funcName,
                        handler, context));
    }

    /**
     * 文件上传
     *
     * @param context
     * @param funcName 功能名称
     * @param body     body代码
     * @param files    要上传的文件列表
     * @param handler  处理结果回调接口
     */
    public synchronized void uploadFiles(Context context, String funcName,
                                         String body, HashMap<String, File> files, HttpCallback handler,
                                         String filePath) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        LogUtils.debugWithFile(false, "RequestManager : Request", funcName + " - " + body);
        // Same as uploadFilesTagged without num, delivered through ResponseSubscriber, which also
        // runs the update-dialog check.
        Observable.create(new HttpRequestOnSubscribe(RequestManager.this,
                funcName, params, files, filePath, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(RequestManager.this, funcName,
                        handler, context));
    }

    /**
     * 文件上传
     *
     * @param funcName 请求功能代号
     * @param body     body部分的json
     * @param files    要上传的文件列表
     * @param handler  解析结果回调接口
     */
    public synchronized void uploadFilesAsync(String funcName, String body,
                                              HashMap<String, File> files, final HttpCallback handler, String filePath) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        try {
            // Uses the client's callback handler instead of Rx; only exceptions thrown while
            // starting the upload are caught here, later failures reach
            // TextResponseHandler.onFailure.
            httpClient.upload(funcName, params, files, filePath,
                    new TextResponseHandler(RequestManager.this, handler, funcName));

        } catch (Exception e) {
            handler.onHttpResp(buildErrorResponse(e, funcName.toString(), null));
        }
    }

    /**
     * 文件下载
     *
     * @param funcName   功能
     * @param body       body代码
     * @param filePath   文件保存路径
     * @param handler    解析返回数据接口
     * @param requestTag 请求标识
     */
    public synchronized void downloadFile(String funcName, String body,
                                          String filePath, final HttpCallback handler, String requestTag) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        try {
            // filePath is the save target; requestTag lets cancelRequest stop the download.
            httpClient.download(funcName, params, requestTag, new FileResponseHandler(RequestManager.this, new File(
                    filePath), false, true, funcName, handler));
        } catch (Exception e) {
            // Errors thrown while starting get no file attached, unlike
            // FileResponseHandler.onFailure.
            handler.onHttpResp(buildErrorResponse(e, funcName.toString(), null));
        }
    }

    /**
     * 无缓存策略（从网络获取数据）
     *
     * @param context
     * @param funcName
     * @param body
     * @param handler
     */
    public synchronized void requestWithoutCache(Context context, String funcName,
                                                 String body, HttpCallback handler,
                                                 String filePath) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        LogUtils.debugWithFile(false, "RequestManager : Request", funcName + " - " + body);
        Observable.create(new NetworkOnSubscribe(RequestManager.this, funcName,
                params, filePath, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkResponseSubscriber(RequestManager.this, funcName, handler,
                        context));
    }

    /**
     * 有缓存策略（先从本地缓存中拿，再从网络获取，并保存至缓存）
     *
     * @param context
     * @param funcName
     * @param body
     * @param handler
     */
    public synchronized void requestWithCache(Context context, String funcName,
                                              String body, HttpCallback handler,
                                              String filePath) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        // Must be set before the OnSubscribe runs, since CacheNetworkOnSubscribe reads it on the
        // io thread.
        cacheStore = CacheManager
                .getInstance(context);
        LogUtils.debugWithFile(false, "RequestManager : Request", funcName + " - " + body);
        Observable.create(new CacheNetworkOnSubscribe(RequestManager.this,
                funcName, params, filePath, context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CacheResponseSubscriber(RequestManager.this, funcName, handler,
                        context));
    }

    /**
     * 请求本地测试数据
     *
     * @param context
     * @param testDataPath
     * @param funcName
     * @param body
     * @param handler
     * @param filePath
     */
    public synchronized void requestPost(Context context, String testDataPath, String funcName, String body, HttpCallback handler, String filePath) {
        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("data", body);
        LogUtils.debugWithFile(false, "RequestManager : Request", funcName + " - " + body);
        // Argument order matters: testDataPath becomes LocalCacheOnSubscribe's asset name and
        // funcName its tag, so the response carries funcName rather than the asset path.
        Observable.create(new LocalCacheOnSubscribe(RequestManager.this, context, testDataPath,
                funcName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PlainResponseSubscriber(RequestManager.this, funcName, handler));
    }

    /**
     * 解析json数据
     *
     * @param responseEntity
     * @return
     */
    public HttpResponse parseResponse(String responseEntity,
                                      String funcName, File file) {
        // code starts at 200 and is replaced by the header's code once a header is parsed.
        int code = 200;
        String msgStr = null;
        String time = null;
        ResponseHeader header = null;
        try {
            // The inner handler catches Exceptions, including a missing header, and returns code
            // 16451 with no data; the outer one catches other Throwables such as Errors and
            // returns whatever code had been reached, also without data.
            try {
                ResponseEntity resp = new Gson().fromJson(responseEntity,
                        ResponseEntity.class);
                // Example: input "{}" parses to an entity without a header, so the thrown message
                // is the table text for 16451, which then becomes msgStr in the catch below.
                if (resp == null || resp.getHeader() == null) {
                    throw new Exception(getErrorMessage(16451));
                } else {
                    header = resp.getHeader();
                    code = header.getCode();
                    msgStr = header.getMessage();
                    time = header.getTime();
                }

                JsonElement body = null;
                body = resp.getBody();
                return new HttpResponse(file, header, false, code, body, msgStr, time,
                        funcName);
            } catch (Exception e) {
                LogUtils.debug(TAG, e);
                code = 16451;
                // A message already read from the header is kept; only when none was read does the
                // exception's message take its place.
                if (null == msgStr) {
                    msgStr = e.getMessage();
                }
                return new HttpResponse(file, header, false, 16451, null,
                        msgStr, time, funcName);
            }
        } catch (Throwable t) {
            return new HttpResponse(file, header, false, code, null, msgStr, time,
                    funcName);
        }
    }

    /**
     * 组装错误信息
     *
     * @param error
     * @param funcName
     * @return
     */
    public HttpResponse buildErrorResponse(Throwable error,
                                           String funcName, File file) {
        // The code follows the cause: no network, ConnectException or SocketException give 20531;
        // ConnectTimeoutException or SocketTimeoutException give 16435; anything else gives 17920.
        // The network check comes first, so a timeout while offline still yields 20531.
        int code;
        try {
            try {
                if (!HttpManager.isNetworkAvailable(
                        MyApplication.getInstance())
                        || error instanceof ConnectException
                        || error instanceof SocketException) {
                    code = 20531;
                } else if (error instanceof ConnectTimeoutException
                        || error instanceof SocketTimeoutException) {
                    code = 16435;
                } else {
                    code = 17920;
                }
            } catch (Exception e) {
                LogUtils.debug(TAG, e);
                String tips = this.getErrorMessage(17920) + " ";
                return new HttpResponse(file, null, false, 17920, null, tips, null, funcName);
            }
        } catch (Throwable t) {
            String tips = this.getErrorMessage(17920) + " ";
            return new HttpResponse(file, null, false, 17920, null, tips, null, funcName);
        }

        // The message is the table text plus a trailing space; e.g. an IllegalStateException while
        // online gives code 17920 with its registered text followed by a space.
        String msg = this.getErrorMessage(code) + " ";
        return new HttpResponse(file, null, false, code, null, msg, null, funcName);
    }

    /**
     * 创建请求json数据
     *
     * @param body
     * @param token
     * @param userId
     * @param userType
     * @return
     */
    public String buildRequestJson(JsonObject body, String token,
                                   String userId, String userType) {
        // Produces {"header": {...}, "body": {...}}; the header carries token, user id and type,
        // app and OS versions and device model, plus a constant "android" entry and a fixed
        // userRole.
        JsonObject json = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("token", token);
        header.addProperty("userId", userId);
        header.addProperty("appVersion", SystemUtils.getVersionName());
        header.addProperty("sysVersion", Build.VERSION.RELEASE);
        header.addProperty("pdaModel", Build.MODEL);
        header.addProperty("", "android");
        header.addProperty("userType", userType);
        header.addProperty("userRole", "7");
        json.add("header", header);
        // A null body is sent as an empty object, so the "body" key is always present.
        if (null == body) {
            body = new JsonObject();
        }
        json.add("body", body);
        return json.toString();
    }

    /**
     * 转化错误状态码到文本信息
     *
     * @param code
     * @return
     */
    public String getErrorMessage(int code) {
        // Unknown codes yield an empty string rather than null, so callers can concatenate the
        // result directly.
        if (errorMessages == null) {
            this.initErrorMessages();
        }
        String msg = errorMessages.get(code);
        return msg == null ? "" : msg;
    }

    /**
     * 初始化HTTP返回码信息文本
     */
    private synchronized void initErrorMessages() {
        // Rebuilds the whole table; getErrorMessage calls it only while the table is still null.
        errorMessages = new SparseArray<String>(5);
        errorMessages
                .put(200, "");
        errorMessages.put(16435,
                "");
        errorMessages.put(
                20531, "");
        errorMessages.put(16451, "服务器出错，请稍后再试");
        errorMessages.put(17920, "服务器开小差了");
        errorMessages.put(
                30433, "");
    }

    /**
     * 错误码检查
     *
     * @param response
     */
    int handleLoginExpired(HttpResponse response, String funcName) {
        // Returns -1 only for code 299 and 0 otherwise; callers emit a response only when the
        // result is not -1, so a 299 never reaches the callback while a context is set.
        int code = -1;
        // 登录失效：清除用户信息并跳转到登录页
        if (299 == response.getCode()) {
            // For one fixed endpoint a 299 is still withheld from the callback, but the user is
            // not logged out or redirected.
            if (!funcName.equals("http://server.example/grabReceiveNumber")) {
                Intent intent = new Intent(MyApplication.getInstance(),
                        LoginActivity.class);
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK drops the existing back stack so only the login screen remains.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // on the main thread: this runs on the request's io thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    CustomToast.makeText(MyApplication.getInstance(),
                            response.getMessage()).show();
                    UserInfo.getInstance().cleanAll();
                    MyApplication.getInstance().startActivity(intent);
                });
            }
        } else {
            code = 0;
        }
        return code;
    }

    /**
     * 显示升级提示框
     *
     * @param context
     * @param response
     */
    void showUpdateDialog(Context context, HttpResponse response, String url) {
        if (250 == response.getCode()) {
            // A dialog is built the first time, or when the previous one is no longer showing;
            // while one is visible, repeated 250 responses reuse it instead of stacking dialogs.
            if (!updateShown || !updateDialog.isShowing()) {
                //有新的版本需要更新
                JsonParser parser = new JsonParser();
                // The response data must parse as a JSON object; new_Url and introduction are
                // optional and stay null when absent.
                JsonObject obj = parser.parse(response.getData().toString())
                        .getAsJsonObject();
                String newUrl = null;
                if (obj.has("new_Url")) {
                    newUrl = obj.get("new_Url").getAsString();
                }
                String introduction = null;
                if (obj.has("introduction")) {
                    introduction = obj.get("introduction").getAsString();
                }
                updateDialog = DialogHelper
                        .showCancelableConfirmDialog(
                                true,
                                context,
                                0,
                                null,
                                introduction,
                                "",
                                null, new UpdateDialogCallback(this, context, newUrl));
                updateShown = true;
            }
            // Shows a freshly built dialog if DialogHelper did not already display it; a visible
            // one is left alone.
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }
    }

    // 通过系统下载管理器下载安装包
    void startDownload(Context context, String url) {
        // A null or empty url enqueues nothing.
        if (!cz.msebera.android.httpclient.util.TextUtils.isEmpty(url)) {
            DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // This guessed type is later overwritten by the APK type set below, which is the one
            // the request keeps.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);
            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            // The file name is the text after the last slash, e.g. a url ending in /files/app.apk
            // saves as app.apk.
            request.setDestinationInExternalPublicDir("", url.substring(url.lastIndexOf("/") + 1));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long refernece = downloadManager.enqueue(request);
            // The id returned by enqueue is written to a private preferences file under a fixed
            // key, replacing any earlier id.
            context.getSharedPreferences("downloadplato", 0).edit().putLong("plato", refernece).commit();
        }
    }
}
