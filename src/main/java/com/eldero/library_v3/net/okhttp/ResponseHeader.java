/*
 * Filled by Gson through reflection, so the field names must match the JSON keys. A missing code
 * stays 0, which the callbacks treat as a failure.
 */
package com.eldero.library_v3.net.okhttp;

/**
 * The header of a reply: the result code, its message and the server time.
 */
public class ResponseHeader {
    private int code;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
