/*
 * Checks a reply's code, converts its body, and passes the result through two levels of hooks.
 * onResponse and onError call onSuccess and onFailure by default, so a subclass may override
 * either level. The target type is read at run time from the generic superclass, so T must be
 * named in the class that extends ResultCallback directly. The context constructor argument is
 * ignored.
 */
package com.eldero.library_v3.net.okhttp.callback;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a reply's body into the subclass's type T: a raw subclass, Object or JsonElement gets the
 * body itself, String gets its text, anything else is read by Gson. Code 200 goes to
 * onResponse/onSuccess, any other code (or a body that can't be read as T) to onError/onFailure.
 */
public abstract class ResultCallback<T> implements HttpCallback {
    public ResultCallback() {
    }

    public ResultCallback(Context context) {
    }

    @Override
    public void onHttpResp(HttpResponse response) {
        boolean fromCache = response.isFromCache();
        // Any code other than 200 skips parsing, and the reply's own code and message go to
        // onError.
        if (200 != response.getCode()) {
            onError(fromCache, response.getCode(), response.getMessage());
            return;
        }
        T result;
        // JsonParseException covers the syntax errors Gson raises when the body doesn't match T.
        // Such a failure becomes an error with the fixed code 16451 and the exception's message.
        try {
            result = parse(response.getData());
        } catch (JsonParseException e) {
            onError(fromCache, 16451, e.getMessage());
            return;
        }
        onResponse(fromCache, result);
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement data) {
        // Walks up to the class that extends ResultCallback directly, since only its declaration
        // names T. For B extends A extends ResultCallback<User>, the walk stops at A and finds
        // User.
        Class<?> c = getClass();
        while (c.getSuperclass() != ResultCallback.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        // A raw subclass has no type argument and is treated like Object.
        type = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        if (type == Object.class || type == JsonElement.class) {
            return (T) data;
        }
        if (type == String.class) {
            // A JSON primitive gives its value without quotes, so "ok" gives ok and 5 gives 5. An
            // object or array gives its JSON text, and a missing body or JSON null gives null.
            return (T) (data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // Gson returns null for a null body, so onResponse then receives null.
        return new Gson().fromJson(data, type);
    }

    @Override
    public void onProgress(String url, long current, long total) {
    }

    public void onResponse(boolean fromCache, T data) {
        onSuccess(fromCache, data);
    }

    public void onSuccess(boolean fromCache, T data) {
    }

    public void onError(boolean fromCache, int code, String msg) {
        onFailure(fromCache, code, msg);
    }

    public void onFailure(boolean fromCache, int code, String msg) {
    }
}
