/*
 * Splits replies by the header code. Code 200 reaches the subclass's onSuccess with the whole
 * reply. Any other code shows the reply's message as a short toast, or is dropped silently when no
 * context was given. Progress reports are ignored.
 */
package com.eldero.library_v3.net.okhttp;

import android.content.Context;
import android.widget.Toast;

/**
 * Hands a reply with code 200 to onSuccess whole. Any other reply is shown as a toast when a
 * context was given.
 */
public abstract class BaseHttpCallback implements HttpCallback {
    /**
     * Null after the no-argument constructor, which turns error toasts off.
     */
    private Context context;

    public BaseHttpCallback() {
    }

    public BaseHttpCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpResp(HttpResponse response) {
        if (200 == response.getCode()) {
            onSuccess(response);
        } else if (context != null) {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(String url, long current, long total) {
    }

    public abstract void onSuccess(HttpResponse response);
}
