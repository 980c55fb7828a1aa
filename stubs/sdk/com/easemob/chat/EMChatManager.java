// Stand-in for the Easemob chat SDK 2.x, written for this app (no registry serves the SDK).
// There is no chat server: login is accepted, conversations and messages live in memory (kept
// across a logout for the same user's next login, as the SDK's local store keeps them), a sent
// message is stored in the conversation with its receiver, and a message that comes in (through
// importMessage) is counted unread and announced to the listeners registered for new messages.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new ConcurrentHashMap<>();
    private volatile String currentUser;
    private String lastUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (!username.equals(lastUser)) {
            conversations.clear();
        }
        currentUser = lastUser = username;
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /** Ends the session; the user's conversations wait for its next login, another user's login drops them. */
    public void logout() {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The conversation with a user or group, created empty on first use. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** This stand-in joins no chat rooms. */
    public EMChatRoom getChatRoom(String roomId) {
        return null;
    }

    public EMMessage getMessage(String msgId) {
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage message = conversation.getMessage(msgId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.from = currentUser;
        getConversation(message.getTo()).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Stores a message; one received from another user is unread and announced as new. */
    public void importMessage(EMMessage message, boolean addToConversation) {
        boolean received = message.direct == EMMessage.Direct.RECEIVE;
        message.unread = received;
        message.status = EMMessage.Status.SUCCESS;
        if (addToConversation) {
            getConversation(received ? message.getFrom() : message.getTo()).addMessage(message);
        }
        if (received) {
            EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage);
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event.getEvent())) {
                    entry.getKey().onEvent(event);
                }
            }
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }
}
