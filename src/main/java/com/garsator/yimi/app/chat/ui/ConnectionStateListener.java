/*
 * Relays chat connection events to the fragment: two specific disconnect codes only raise its
 * conflict flag, other disconnects post handler message 0, and reconnection posts handler message
 * 1.
 */
package com.garsator.yimi.app.chat.ui;

import com.easemob.EMConnectionListener;

class ConnectionStateListener implements EMConnectionListener {
    final CustomerServiceListFragment fragment;

    ConnectionStateListener(CustomerServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDisconnected(final int error) {

        if (error == -1023 || error == -1014) {
            // 账号被移除或登录冲突时
            fragment.conflict = true;
        } else {
            fragment.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onConnected() {
        fragment.handler.sendEmptyMessage(1);
    }
}
