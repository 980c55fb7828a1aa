/*
 * Applies the reply to one mediation-list request to MediateManageFragment. It stops the refresh
 * indicator, then binds the rows or shows a retry view. Each request gets its own callback, so
 * reload reflects how that request was started.
 */
package com.garsator.yimi.app.b.fragment.aftersales;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.MediateBean;

import java.util.List;

class MediateLoadCallback extends ResultCallback<List<MediateBean>> {
    final MediateManageFragment fragment;
    final boolean reload;

    MediateLoadCallback(MediateManageFragment fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onSuccess(boolean success, List<MediateBean> list) {
        fragment.finishRefreshing();
        // A null or empty page 1 shows the no-data retry view and returns with initialized
        // unchanged. On later pages an empty list is still passed to bindGenericListData.
        if (fragment.currentPage == 1) {
            if (list == null || list.isEmpty()) {
                fragment.showNoNetworkStatusWithRetry(new MediateRetryListener(this));
                return;
            }
        }
        fragment.initialized = true;
        fragment.showLoadingStatus();
        fragment.bindGenericListData(fragment.adapter, list);
    }

    @Override
    public void onFailure(boolean success, int code, String message) {
        fragment.finishRefreshing();
        // Failures of broadcast-driven reloads, which pass reload=true, are not toasted.
        if (!reload) {
            fragment.showToast(message);
        }
        // The retry view replaces the list only while no page has been bound yet.
        if (!fragment.initialized) {
            fragment.showEmptyStatusWithRetry(new MediateEmptyRetryListener(this));
        }
    }
}
