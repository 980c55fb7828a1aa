/*
 * Listener for the dialog built in showUpdateDialog: cancel() starts the download of newUrl
 * through startDownload, while confirm() does nothing, so only the cancel action triggers a
 * download.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.view.dialog.DialogHelper;

class UpdateDialogCallback implements DialogHelper.ConfirmCancelListener {
    final RequestManager manager;
    final Context context;
    final String url;

    UpdateDialogCallback(RequestManager manager, Context context,
                         String url) {
        this.manager = manager;
        this.context = context;
        this.url = url;
    }

    @Override
    public void confirm(String reason) {
    }

    @Override
    public void cancel() {
        manager.startDownload(context, url);
    }
}
