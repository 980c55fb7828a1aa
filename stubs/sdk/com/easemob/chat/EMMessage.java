// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** One chat message: a body, sender and receiver, a state and extra attributes. */
public class EMMessage {
    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    public Direct direct;
    public Status status = Status.CREATE;
    private final String msgId = String.valueOf(lastId.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, JSONObject> attributes = new HashMap<>();
    private MessageBody body;
    String from;
    String to;
    boolean unread;

    private EMMessage(Direct direct) {
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(Direct.RECEIVE);
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** Throws when the attribute is absent. */
    public JSONObject getJSONObjectAttribute(String key) throws EaseMobException {
        JSONObject value = attributes.get(key);
        if (value == null) {
            throw new EaseMobException("no JSON attribute " + key);
        }
        return value;
    }
}
