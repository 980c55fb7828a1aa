/*
 * Forwards to DialogHelper.showCancelableConfirmDialog with the same arguments, so both the
 * behaviour and the returned Dialog come from DialogHelper.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Entry point for the app-update dialog: the cancelable confirm dialog of DialogHelper under its
 * other name.
 */
public class DialogUtil {

	/**
	 * The listener parameter is DialogUtil's own interface, which extends DialogHelper's. Callers
	 * can implement it without naming DialogHelper.
	 */
	public static Dialog createDialog(boolean mCancelabled, Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts,
			OnDialogClickListener listener) {
		return DialogHelper.showCancelableConfirmDialog(mCancelabled, context, iconRorID, titleText, messageBody, buttonText, butTexts, listener);
	}

	/**
	 * confirm(String) and cancel() as in DialogHelper.ConfirmCancelListener.
	 */
	public interface OnDialogClickListener extends DialogHelper.ConfirmCancelListener {
	}
}
