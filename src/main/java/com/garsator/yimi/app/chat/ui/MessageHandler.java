/*
 * Dispatches the fragment's numbered messages on the handler's thread: 0 calls onDataRefreshed, 1
 * calls onListLoaded, 2 rebuilds the conversation list and redraws the adapter; other values are
 * ignored.
 */
package com.garsator.yimi.app.chat.ui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final CustomerServiceListFragment fragment;

    MessageHandler(CustomerServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                fragment.onDataRefreshed();
                break;
            case 1:
                fragment.onListLoaded();
                break;
            case 2:
                // Skipped until the list callback has created the adapter; conversations are
                // cleared then refilled before service info is updated and the view notified.
                if (fragment.adapter != null) {
                    fragment.conversations.clear();
                    fragment.conversations.addAll(fragment.loadConversations());
                    fragment.updateServiceInfo();
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
