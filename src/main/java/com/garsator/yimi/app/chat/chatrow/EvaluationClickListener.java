/*
 * Opens SatisfactionActivity for result with request code 26 and the row's message id as "msgId",
 * so the row's context must be an Activity.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.chat.ui.SatisfactionActivity;

class EvaluationClickListener implements View.OnClickListener {
	final ChatRowEvaluation row;

	EvaluationClickListener(ChatRowEvaluation row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		((Activity) row.context).startActivityForResult(new Intent(row.context, SatisfactionActivity.class).putExtra("msgId", row.message.getMsgId()), 26);
	}
}
