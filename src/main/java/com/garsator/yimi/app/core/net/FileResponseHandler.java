/*
 * Adapts a file-download handler of the loopj async client to HttpCallback for
 * RequestManager.downloadFile: progress is forwarded with the request URI, success wraps the saved
 * file in a response with code 200, and failure becomes an error response from buildErrorResponse
 * carrying the target file.
 */
package com.garsator.yimi.app.core.net;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

class FileResponseHandler extends FileAsyncHttpResponseHandler {
    final RequestManager manager;
    final String url;
    final HttpCallback callback;

    FileResponseHandler(RequestManager requestManager, File file,
                        boolean b1, boolean b2, String url,
                        HttpCallback callback) {
        // b1 and b2 go to the superclass unchanged; downloadFile passes false and true.
        super(file, b1, b2);
        this.manager = requestManager;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, File file) {
        HttpResponse defResp = manager.buildErrorResponse(throwable,
                url.toString(), file);
        callback.onHttpResp(defResp);
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, File response) {
        // No JSON is parsed here; header, data and message stay null.
        callback.onHttpResp(new HttpResponse(response, null, false,
                200, null, null, null, getRequestURI()
                .toString()));
    }

    @Override
    public void onProgress(long progress, long total) {
        super.onProgress(progress, total);
        callback.onProgress(getRequestURI().toString(),
                progress, total);
    }
}
