/*
 * Turns the reply to a version-check request into updates on the SetActivity it was built with.
 * Every outcome first clears the activity's checkingVersion flag. A reply counts only when it
 * carries a non-empty new URL; getIsUpdated equal to 1 just shows the version, and any other value
 * puts a red dot before it. When silent is false, the user also sees the dialog dismissed and a
 * toast, and the outdated case starts downloadNewVersion.
 */
package com.garsator.yimi.app.b.activity.set;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.AppUpdateBean;
import com.garsator.yimi.app.main.R;

class AppUpdateCallback extends ResultCallback<AppUpdateBean> {
    final SetActivity activity;
    /**
     * True for background checks, so no dialog is touched, no toast is shown and no download
     * starts.
     */
    final boolean silent;

    AppUpdateCallback(SetActivity activity, Context context, boolean silent) {
        super(context);
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onFailure(boolean onlyNetError, int errorEvent, String message) {
        activity.checkingVersion = false;
        if (!silent) {
            activity.dismissMessageDialog();
            activity.showToast("没有检查到更新信息");
        }
    }

    @Override
    public void onSuccess(boolean isFromCache, AppUpdateBean appUpdateBean) {
        activity.checkingVersion = false;
        // A null bean or an empty new URL is handled like a failure and latestUpdate keeps its
        // previous value.
        if (appUpdateBean != null && !TextUtils.isEmpty(appUpdateBean.getNew_Url())) {
            activity.latestUpdate = appUpdateBean;
            if (appUpdateBean.getIsUpdated() == 1) {
                activity.tv_newVwesion.setText("V" + activity.latestUpdate.getVersion());
                if (!silent) {
                    activity.dismissMessageDialog();
                    activity.showToast(activity.getString(R.string.set_check_update_newest));
                }
            } else {
                activity.tv_newVwesion.setText(Html.fromHtml("<font color='#ff0000'>●</font> V" + activity.latestUpdate.getVersion()));
                //不是静默模式则直接下载升级
                if (!silent) {
                    activity.dismissMessageDialog();
                    activity.showToast("正在升级，请稍后");
                    activity.downloadNewVersion();
                }
            }
        } else if (!silent) {
            activity.dismissMessageDialog();
            activity.showToast("没有检查到更新信息");
        }
    }
}
