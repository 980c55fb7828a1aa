/*
 * Sends the menu text captured at construction through ChatActivity.sendMenuText with a null
 * second argument; the row's context must be a ChatActivity.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.view.View;

import com.garsator.yimi.app.chat.ui.ChatActivity;

class RobotMenuClickListener implements View.OnClickListener {
	final ChatRowRobotMenu menu;
	final String text;

	RobotMenuClickListener(ChatRowRobotMenu menu, String text) {
		this.menu = menu;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		((ChatActivity) menu.context).sendMenuText(text, null);
	}
}
