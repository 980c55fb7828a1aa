/*
 * Handles clicks on a robot menu item by passing the stored content and extra text to the hosting
 * ChatActivity, which forwards them to its chat fragment.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.view.View;

import com.garsator.yimi.app.chat.ui.ChatActivity;

class RobotMenuClickListener2 implements View.OnClickListener {
    final ChatRowRobotMenu menu;
    final String content;
    final String extra;

    RobotMenuClickListener2(ChatRowRobotMenu menu, String content, String extra) {

        this.menu = menu;
        this.content = content;
        this.extra = extra;
    }

    /**
     * The cast needs the row's context to be a ChatActivity; any other context throws
     * ClassCastException.
     */
    public void onClick(View v) {
        ((ChatActivity) this.menu.context).sendMenuText(this.content, this.extra);
    }
}
