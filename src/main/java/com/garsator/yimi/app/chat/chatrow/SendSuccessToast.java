/*
 * Runnable that TransferToKefuCallBack posts on success; it shows a short "send succeeded" toast
 * on the row's activity.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.widget.Toast;

class SendSuccessToast implements Runnable {
    final TransferToKefuCallBack callback;

    SendSuccessToast(TransferToKefuCallBack transferToKefuCallBack) {

        this.callback = transferToKefuCallBack;
    }

    public void run() {
        Toast.makeText(this.callback.chatRow.activity, "发送成功！", 0).show();
    }
}
