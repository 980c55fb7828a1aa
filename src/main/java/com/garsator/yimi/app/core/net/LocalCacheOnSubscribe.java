/*
 * Serves a canned response from the app's assets instead of the network, for
 * RequestManager.requestPost. call reads the asset, parses it with parseResponse, waits two
 * seconds and emits one value; any exception goes to onError.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;
import android.os.SystemClock;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.util.LogUtils;

import rx.Observable;
import rx.Subscriber;

class LocalCacheOnSubscribe implements Observable.OnSubscribe {
    final RequestManager manager;
    final Context context;
    /**
     * requestPost passes its asset path here and its funcName into requestTag, so url names the
     * asset file and requestTag becomes the response's funcName.
     */
    final String url;
    final String requestTag;

    LocalCacheOnSubscribe(RequestManager requestManager,
                          Context context, String funcName, String filePath) {
        this.manager = requestManager;
        this.context = context;
        this.url = funcName;
        this.requestTag = filePath;
    }

    @Override
    public void call(Object subscriber) {
        fetchLocalCache((Subscriber) subscriber);
    }

    public void fetchLocalCache(Subscriber<? super HttpResponse> o) {
        try {
            // 读取本地测试数据文件
            String json;
            json = JsonUtil.readJsonFromAssets(context, url);
            HttpResponse resp = manager.parseResponse(json, requestTag,
                    null);
            LogUtils.debugWithFile(false, "RequestManager : Response", requestTag + " - " + json);
            // The pause blocks the io scheduler thread, not the main thread.
            SystemClock.sleep(2000);
            o.onNext(resp);
        } catch (Exception e) {
            o.onError(e);
        }
    }
}
