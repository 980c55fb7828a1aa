/*
 * Reloads MediateManageFragment from page 1 whenever a registered local broadcast arrives. The
 * intent's contents are ignored, and reload=true keeps a failure from showing a toast.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MediateBroadcastReceiver extends BroadcastReceiver {

    final MediateManageFragment fragment;

    MediateBroadcastReceiver(MediateManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //收到广播后刷新数据
        fragment.currentPage = 1;
        fragment.loadData(true);
    }
}
