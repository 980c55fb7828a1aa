/*
 * Asks the login endpoint whether the stored user's phone and password are still valid and routes
 * the response code to a CallBack. Code 200 goes to successCallBack, five fixed codes go to
 * httpFail, 250 opens an update prompt, and any other code goes to failCallBack with that code.
 * The update path parses new_Url and introduction from the response data and shows a single dialog
 * held in static fields shared by all instances. That dialog's cancel handler passes the URL to
 * DownloadManager, and the download id is saved in shared preferences.
 */
package com.garsator.yimi.app.b.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.MimeTypeMap;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.dialog.DialogUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.b.util.qrcode.PhoneUtil;

import android.text.TextUtils;

/**
 * Description：登录有效性检测
 */
public class LoginValidityCheckUtil {
    private CallBack listener = null;
    Context context;

    /**
     * The context is kept for the device id lookup, the request, the update dialog and the
     * download's preferences.
     */
    public LoginValidityCheckUtil(Context context) {
        this.context = context;
    }

    // 得到手机IMEI
    private String getIMEI() {
        // Needs a context that exposes the telephony service, and on Android the device id call
        // requires phone-state permission.
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    /**
     * back may be null because each branch that uses it checks first; code 250 never reaches back
     * and shows the update dialog instead.
     */
    public void checkLoginValidity(final CallBack back) {

        JsonObject params = new JsonObject();
        params.addProperty("phone", UserInfo.getInstance().getTelephone());
        params.addProperty("", UserInfo.getInstance().getPassword());
        // unitType carries the device id from PhoneUtil, not the value from the IMEI helper above.
        params.addProperty("unitType", PhoneUtil.getDeviceId(context));
        RequestManager rm = RequestManager.getInstance();
        UserInfo ui = UserInfo.getInstance();
        rm.requestWithoutCache(context, "https://api.service.example/login", rm.buildRequestJson(
                params, ui.getToken(), ui.getUserid(), ui.getUserType()),
                new HttpCallback() {

                    @Override
                    public void onHttpResp(HttpResponse jsonResult) {
                        switch (jsonResult.getCode()) {
                            // These five codes are treated as transport failures and go to
                            // httpFail rather than failCallBack.
                            case 30433:
                            case 16435:
                            case 17920:
                            case 20531:
                            case 16451:
                                if (back != null) {
                                    back.httpFail();
                                }
                                break;
                            case 200:
                                if (back != null) {
                                    back.successCallBack();
                                }
                                break;
                            // 250 leads to the update prompt instead of any callback, so the
                            // caller hears nothing for this code.
                            case 250:
                                doUpdate(context, jsonResult);
                                break;
                            default:
                                if (back != null) {
                                    back.failCallBack(jsonResult.getCode());
                                }
                        }
                    }

                    @Override
                    public void onProgress(String id, long progress, long total) {
                    }
                }, getClass().getName());
    }

    /**
     * Static, so the guard holds across every instance: once it is set, later calls reuse the same
     * dialog while it is showing.
     */
    private static boolean isShowUpdateDialog;

    private static Dialog dialog;

    /**
     * Builds the dialog at most once while one is showing. On the first call the flag is false, so
     * the check short-circuits and the still-null dialog is never read.
     */
    final void doUpdate(final Context context, HttpResponse jsonResult) {
        final String url;
        String date;
        String introduction;
        if (!isShowUpdateDialog || !dialog.isShowing()) {
            JsonParser parser = new JsonParser();
            // getData is turned into text and parsed again; it must be a JSON object or
            // getAsJsonObject throws.
            JsonObject ob = parser.parse(jsonResult.getData().toString())
                    .getAsJsonObject();

            if (ob.has("new_Url")) {
                url = ob.get("new_Url").getAsString();
            } else {
                url = null;
            }
            if (ob.has("introduction")) {
                introduction = ob.get("introduction").getAsString();
            } else {
                introduction = null;
            }

            date = "";
            // The cancel handler, not confirm, starts the download, and confirm does nothing. If
            // new_Url was absent, url is null and updateApp does nothing.
            dialog = DialogUtil.createDialog(true, context, 0, null, introduction, date,
                    null, new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void confirm(String operationType) {
                        }

                        @Override
                        public void cancel() {
                            updateApp(context, url);
                        }
                    });
            isShowUpdateDialog = true;
        }
        // Shows the dialog whether it was just built or reused from an earlier call.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 下载最新版应用app
     *
     * @param url app下载路径
     */
    final void updateApp(Context context, String url) {
        // A null or empty url skips the download entirely, so no id is stored.
        if (!TextUtils.isEmpty(url)) {
            DownloadManager downloadManager = (DownloadManager) MyApplication.getInstance().getSystemService("download");
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);// 设置允许使用的网络类型，这里是移动网络和wifi都可以
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);// 禁止漫游时下载

            // 设置文件类型
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The type guessed from the URL's extension is overwritten with the APK type further
            // down.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);
            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            // The saved file name is everything after the last slash: a URL ending /app/v2.apk
            // gives v2.apk, and any query string stays in the name.
            request.setDestinationInExternalPublicDir("", url.substring(url.lastIndexOf("/") + 1));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            // 设置为可被媒体扫描器找到
            request.allowScanningByMediaScanner();
            // 设置为可见和可管理
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the id DownloadManager uses to track this download.
            long refernece = downloadManager.enqueue(request);
            // 把当前下载的ID保存起来
            SharedPreferences sPreferences = context.getSharedPreferences("downloadplato", 0);
            // commit writes synchronously; each new download overwrites the stored id, so only the
            // latest one is kept.
            sPreferences.edit().putLong("plato", refernece).commit();
        }

    }

    /**
     * Result hooks for checkLoginValidity: success for 200, httpFail for the transport-failure
     * codes, and failCallBack with the code for anything else except 250.
     */
    public interface CallBack {
        void successCallBack();

        void failCallBack(int requestCode);

        void httpFail();
    }
}
