/*
 * Bridges the loopj async client to HttpCallback for RequestManager.uploadFilesAsync: a successful
 * body is parsed with parseResponse, a failure becomes an error response from buildErrorResponse,
 * and upload progress is forwarded with the request URI.
 */
package com.garsator.yimi.app.core.net;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

class TextResponseHandler extends AsyncHttpResponseHandler {
    final RequestManager manager;
    final HttpCallback callback;
    final String url;

    TextResponseHandler(RequestManager requestManager,
                        HttpCallback callback, String url) {
        this.manager = requestManager;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onSuccess(int statusCode,
                          Header[] headers, byte[] responseBody) {
        // The bytes are decoded with the platform default charset; funcName here is the request
        // URI, while onFailure uses the stored url instead.
        HttpResponse resp = manager.parseResponse(new String(
                responseBody), getRequestURI().toString(), null);
        callback.onHttpResp(resp);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        HttpResponse defResp = manager.buildErrorResponse(error,
                url.toString(), null);
        callback.onHttpResp(defResp);
    }

    @Override
    public void onProgress(long progress, long total) {
        super.onProgress(progress, total);
        callback.onProgress(getRequestURI().toString(),
                progress, total);
    }
}
