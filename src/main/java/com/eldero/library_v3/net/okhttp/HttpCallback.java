/*
 * Contract through which a request's outcome and its transfer progress reach the caller.
 */
package com.eldero.library_v3.net.okhttp;

/**
 * Receives the reply of a request (on the main thread) and the progress of uploads and downloads.
 */
public interface HttpCallback {

    void onHttpResp(HttpResponse response);

    void onProgress(String url, long current, long total);
}
