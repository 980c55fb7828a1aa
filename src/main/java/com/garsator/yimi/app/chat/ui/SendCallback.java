/*
 * Receives the send result for an evaluation reply and moves handling to the activity's UI thread,
 * keeping the evaluated message and the reply for SuccessRunnable; progress updates are ignored.
 */
package com.garsator.yimi.app.chat.ui;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendCallback implements EMCallBack {
    final SatisfactionActivity.SubmitClickListener submitListener;
    /**
     * sentRequest is the evaluated message, sentMessage the reply just sent.
     */
    final EMMessage sentRequest;
    final EMMessage sentMessage;

    SendCallback(SatisfactionActivity.SubmitClickListener submitListener, EMMessage sentRequest, EMMessage sentMessage) {
        this.submitListener = submitListener;
        this.sentRequest = sentRequest;
        this.sentMessage = sentMessage;
    }

    @Override
    public void onSuccess() {
        submitListener.activity.runOnUiThread(new SuccessRunnable(this));
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

    @Override
    public void onError(int arg0, String arg1) {
        submitListener.activity.runOnUiThread(new FailureRunnable(this));
    }
}
