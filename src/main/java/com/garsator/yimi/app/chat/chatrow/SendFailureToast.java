/*
 * Runnable that TransferToKefuCallBack posts on error; it shows a short "send failed" toast on the
 * row's activity.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.widget.Toast;

class SendFailureToast implements Runnable {
    final TransferToKefuCallBack callback;

    SendFailureToast(TransferToKefuCallBack transferToKefuCallBack) {

        this.callback = transferToKefuCallBack;
    }

    public void run() {
        Toast.makeText(this.callback.chatRow.activity, "发送失败！", 0).show();
    }
}
