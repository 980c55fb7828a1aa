/*
 * Reloads ReturnManageFragment from page 1 on a registered local broadcast. When the "from" extra
 * equals "mediate", it first sends a refresh-mediate broadcast through the fragment's manager so
 * the mediation list reloads as well.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ReturnBroadcastReceiver extends BroadcastReceiver {

    final ReturnManageFragment fragment;

    ReturnBroadcastReceiver(ReturnManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the extra, or with an empty or other value, the intent only triggers the reload
        // below.
        if (intent.hasExtra("from")) {
            String param = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(param)) {
                if ("mediate".equals(param)) {
                    // 申请调解后，调解刷新
                    Intent intentAction = new Intent();
                    intentAction.setAction("com.garsator.yimi.app.c.refreshMediate");
                    fragment.localBroadcastManager.sendBroadcast(intentAction);
                }
            }
        }
        // 收到广播后刷新数据
        fragment.currentPage = 1;
        fragment.loadData(true);
    }
}
