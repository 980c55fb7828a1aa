/*
 * Plain bean serialized whole by Gson, time included, though time has a setter and no getter. url
 * also serves as the preferences key in CacheManager.
 */
package com.eldero.library_v3.net.okhttp.cache;

/**
 * One cached reply: its key (url), the reply's JSON text and when it was stored.
 */
public class CacheModel {
    private String url;
    private String json;
    private String time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
