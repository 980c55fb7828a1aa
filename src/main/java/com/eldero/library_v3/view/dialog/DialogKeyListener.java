/*
 * Consumes every search key event and back events whose repeat count is zero (&& binds before ||),
 * so the back key does not cancel the dialog.
 */
package com.eldero.library_v3.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
