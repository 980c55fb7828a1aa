/*
 * Carrier of one parsed reply as passed to HttpCallback.onHttpResp. Only fromCache and the
 * request-type number can change after construction. code and message come from the envelope's
 * header, and data is the envelope's body.
 */
package com.eldero.library_v3.net.okhttp;

import com.google.gson.JsonElement;

import java.io.File;

/**
 * One reply: the envelope's header code and message, its body, and the URL the caller asked for.
 */
public class HttpResponse {
    private final File file;
    private final ResponseHeader header;
    /**
     * Not final, so a reply can be marked as served from the cache after it is built.
     * ResultCallback passes the flag on to its hooks.
     */
    private boolean fromCache;
    /**
     * Header result code. 200 is the only value the callbacks in this package treat as success.
     */
    private final int code;
    private final JsonElement data;
    private final String message;
    private final String time;
    private final String url;
    /**
     * Stays 0 until setRequestType is called; getWhat returns it unchanged.
     */
    private int what;

    public HttpResponse(File file, ResponseHeader header, boolean fromCache, int code,
                        JsonElement data, String message, String time, String url) {
        this.file = file;
        this.header = header;
        this.fromCache = fromCache;
        this.code = code;
        this.data = data;
        this.message = message;
        this.time = time;
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setRequestType(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
