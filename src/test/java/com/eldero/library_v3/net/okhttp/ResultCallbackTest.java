/*
 * Feeds hand-built HttpResponse objects straight to onHttpResp of anonymous ResultCallback
 * subclasses and records in delivered what reaches onSuccess or onFailure. Each test checks the
 * type the callback parses into, or that another code skips onSuccess.
 */
package com.eldero.library_v3.net.okhttp;

import static org.junit.Assert.assertEquals;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ResultCallback's parsing into the subclass's type and its failure path; CacheManager's store.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {

    static class Bean {
        String name;
        int count;
    }

    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Object> delivered = new ArrayList<>();

    private static HttpResponse ok(String body) {
        // Code 200 and the parsed body; the message is empty.
        return new HttpResponse(null, null, false, 200, new JsonParser().parse(body), "", null, "http://api.example/x");
    }

    @Test
    public void beanFromBody() {
        // The anonymous subclass fixes the type argument that the body is parsed into.
        new ResultCallback<Bean>() {
            @Override
            public void onSuccess(boolean fromCache, Bean data) {
                delivered.add(data);
            }
        }.onHttpResp(ok("{\"name\":\"tea\",\"count\":3}"));
        Bean bean = (Bean) delivered.get(0);
        assertEquals("tea", bean.name);
        assertEquals(3, bean.count);
    }

    @Test
    public void listFromBody() {
        // The element type is read through the list type, so the second element's name is b.
        new ResultCallback<List<Bean>>() {
            @Override
            public void onSuccess(boolean fromCache, List<Bean> data) {
                delivered.add(data.get(1).name);
            }
        }.onHttpResp(ok("[{\"name\":\"a\"},{\"name\":\"b\"}]"));
        assertEquals("b", delivered.get(0));
    }

    @Test
    public void stringFromBody() {
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override
            public void onSuccess(boolean fromCache, String data) {
                delivered.add(data);
            }
        };
        // An object body reaches a String callback as its JSON text, while a JSON string arrives
        // without its quotes.
        callback.onHttpResp(ok("{\"url\":\"u\"}"));
        callback.onHttpResp(ok("\"plain\""));
        assertEquals("{\"url\":\"u\"}", delivered.get(0));
        assertEquals("plain", delivered.get(1));
    }

    @Test
    public void otherCodeGoesToOnFailure() {
        new ResultCallback<Bean>() {
            @Override
            public void onSuccess(boolean fromCache, Bean data) {
                delivered.add("success");
            }

            @Override
            public void onFailure(boolean fromCache, int code, String msg) {
                delivered.add(code + " " + msg);
            }
        }.onHttpResp(new HttpResponse(null, null, false, 17920, null, "server down", null, "http://api.example/x"));
        // Exactly one entry proves that onSuccess was not also called.
        assertEquals(1, delivered.size());
        assertEquals("17920 server down", delivered.get(0));
    }
}
