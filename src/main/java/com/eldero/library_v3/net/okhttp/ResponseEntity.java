/*
 * Gson fills the two private fields by reflection, so they need no setters, and their names must
 * match the JSON keys header and body.
 */
package com.eldero.library_v3.net.okhttp;

import com.google.gson.JsonElement;

/**
 * A reply as sent: {"header":{...},"body":...}, read by Gson.
 */
public class ResponseEntity {
    private ResponseHeader header;
    private JsonElement body;

    public ResponseHeader getHeader() {
        return header;
    }

    public JsonElement getBody() {
        return body;
    }
}
