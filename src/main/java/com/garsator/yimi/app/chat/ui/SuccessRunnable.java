/*
 * Runs on the UI thread after the evaluation reply is sent: dismisses the dialog, removes the
 * reply from the conversation with the original sender, shows a toast, and finishes with
 * RESULT_OK.
 */
package com.garsator.yimi.app.chat.ui;

import android.app.Activity;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;

class SuccessRunnable implements Runnable {
    final SendCallback callback;

    SuccessRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 若成功，则关闭dialog，并移除刚刚发送的消息
        if (callback.submitListener.activity.progressDialog != null
                && callback.submitListener.activity.progressDialog.isShowing()) {
            callback.submitListener.activity.progressDialog.dismiss();
        }
        // The conversation is keyed by the evaluated message's sender, the same account the reply
        // was addressed to.
        EMChatManager.getInstance()
                .getConversation(callback.sentRequest.getFrom())
                .removeMessage(callback.sentMessage.getMsgId());
        Toast.makeText(callback.submitListener.activity.getApplicationContext(), "评价成功", Toast.LENGTH_SHORT).show();
        callback.submitListener.activity.setResult(Activity.RESULT_OK);
        callback.submitListener.activity.finish();
    }
}
