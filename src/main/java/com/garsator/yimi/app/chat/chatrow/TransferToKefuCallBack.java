/*
 * Reports the outcome of a transfer-to-kefu send by posting a success or failure toast runnable
 * through the row activity's runOnUiThread. Whatever thread reports the result, the toast runs on
 * the main thread, and progress updates are ignored.
 */
package com.garsator.yimi.app.chat.chatrow;

import com.easemob.EMCallBack;

class TransferToKefuCallBack implements EMCallBack {
    final ChatRowTransferToKefu chatRow;

    TransferToKefuCallBack(ChatRowTransferToKefu chatRowTransferToKefu) {

        this.chatRow = chatRowTransferToKefu;
    }

    public void onSuccess() {
        this.chatRow.activity.runOnUiThread(new SendSuccessToast(this));
    }

    public void onError(int i, String s) {
        this.chatRow.activity.runOnUiThread(new SendFailureToast(this));
    }

    public void onProgress(int i, String s) {
    }
}
