/*
 * Reads the dialog, message view, counter and text from DialogHelper's static fields on every
 * tick, so it always acts on the most recent message dialog. One message starts the loop, and each
 * tick posts the next one.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

/**
 * Counts down the latest message dialog: each second the remaining count (DialogHelper.messageCode)
 * is shown in front of the message, and at zero the dialog is dismissed. Stops once the dialog is
 * no longer showing.
 */
final class DismissHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		Dialog dialog = DialogHelper.dialog;
		if (!dialog.isShowing())
			return;
		if (DialogHelper.messageCode <= 0) {
			dialog.dismiss();
			return;
		}
		// Post-decrement shows the current count, then lowers it. Starting at 3, it shows 3, 2 and
		// 1 a second apart, and dismisses one second after 1 is shown.
		DialogHelper.messageView.setText(DialogHelper.messageCode-- + DialogHelper.messageText);
		// Re-posts with the same what value, so the chain keeps its message code.
		sendEmptyMessageDelayed(msg.what, 1000);
	}
}
