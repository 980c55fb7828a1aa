/*
 * Static builders for styled Android dialogs. Most of them inflate a layout, hide the icon, title
 * or message when none is given, add an OK button plus one button per extra label, then show and
 * return the dialog. Each button gets a click listener that holds the caller's listener and
 * usually the dialog, so one click reports the choice and closes the dialog. Of the show methods,
 * only showMessageDialog writes the static fields, and its OK button closes the dialog through the
 * static field. A later message dialog therefore replaces the one an older OK button would close.
 * The radio and simple list dialogs sit at the bottom of the screen at full screen width, which
 * needs an Activity context.
 */
package com.eldero.library_v3.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.R;
import com.eldero.library_v3.view.dialog.adapter.ChoiceListAdapter;

import java.util.List;

public class DialogHelper {

	/**
	 * Views and text of the most recent message dialog, overwritten by each showMessageDialog
	 * call; the other show methods keep their views in local variables.
	 */
	static TextView messageView;
	static String messageText;

	static int messageCode;
	/**
	 * The most recent message dialog. ConfirmClickListener dismisses whatever this field holds
	 * when the click happens.
	 */
	static Dialog dialog;

	/**
	 * Created once when the class loads; new Handler() binds to the looper of the thread that
	 * first loads this class.
	 */
	static Handler dismissHandler = new DismissHandler();

	/**
	 * Shows a dialog with one button and records it in the static fields. OK runs
	 * listener.onConfirm, then dismisses the static dialog, and the same listener also goes to the
	 * dismiss callback. Unlike the other builders, the message text is prefixed with messageCode
	 * and the OK text is orange.
	 */
	public static Dialog showMessageDialog(final Context context, int iconRorID, String titleText, String messageBody, String buttonText, int messageCode, final ConfirmListener listener) {
		dialog = new Dialog(context, R.style.alertView);
		DialogHelper.messageCode = messageCode;
		messageText = messageBody;
		View root = LayoutInflater.from(context).inflate(R.layout.alertview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		messageView = (TextView) root.findViewById(R.id.messageTextView);
		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		// A resource id of zero means no icon, so the image view is removed from the layout rather
		// than left empty.
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		// A null or empty title hides the title view; comparing with "" through equalsIgnoreCase
		// is only an emptiness test.
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);
		if (messageBody != null && !"".equalsIgnoreCase(messageBody)) {
			// The int and the String are joined with no separator, so code 404 and body "Not
			// found" display as "404Not found".
			messageView.setText(messageCode + messageBody);
		} else {
			messageView.setVisibility(View.GONE);
		}

		// Full row width, 48dp height converted to pixels, and weight 1 so that buttons in a
		// horizontal row share the width equally.
		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		okButton.setTextColor(context.getResources().getColor(R.color.dialog_orange));
		okButton.setText(buttonText);
		// The click handler reads DialogHelper.dialog, the field assigned at the top of this
		// method, when the click happens.
		okButton.setOnClickListener(new ConfirmClickListener(listener));
		dialog.setOnDismissListener(new DismissCallbackListener(listener));
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		// There is only one button here, so the row is vertical and OK uses the single
		// bottom-style background.
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		okButton.setBackgroundResource(R.drawable.alert_time_bottom_button);
		buttonLayout.addView(okButton);
		// The minimum width is 250dp, for example 500px at density 2.0.
		root.setMinimumWidth(dipToPx(context, 250));
		// Touches outside the window do not close the dialog, but the dialog stays cancelable, so
		// the back key still can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		dialog.show();
		// Sent only after show(), as an empty message whose what is -1.
		dismissHandler.sendEmptyMessage(-1);

		return dialog;
	}


	/**
	 * Shows the choices as a ListView in single-choice mode. OK's listener gets the caller's
	 * listener and this dialog. Each extra button's listener also gets the labels, its own index
	 * and the ListView.
	 */
	public static Dialog showSingleChoiceDialog(Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts, List<String> choices,
			final ItemSelectListener listener) {
		// This local dialog hides the static field, so DialogHelper.dialog and
		// ConfirmClickListener never reach it.
		final Dialog dialog = new Dialog(context, R.style.alertView);
		View root = LayoutInflater.from(context).inflate(R.layout.alertlistview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);

		final ListView choose_list = (ListView) root.findViewById(R.id.choose_list);
		// Single-choice mode makes the ListView keep at most one checked position.
		choose_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		choose_list.setAdapter(new ChoiceListAdapter<String>(context, choices));

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		okButton.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		// Skin rule by number of extra labels. None: vertical row, and OK takes the bottom piece.
		// One: horizontal row, with OK on the left and the extra on the right. Two or more: a
		// vertical stack where OK is a middle piece.
		if (butTexts == null || butTexts.length == 0) {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_bottom_button);
		} else if (butTexts != null && butTexts.length == 1) {
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			okButton.setBackgroundResource(R.drawable.alert_left_button);
		} else {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_middle_button);
		}
		okButton.setText(buttonText);
		okButton.setOnClickListener(new SingleChoiceOkListener(listener, dialog));
		// OK is always added first, so it sits on top of, or to the left of, the extra buttons.
		buttonLayout.addView(okButton);

		if (butTexts != null && butTexts.length > 0) {
			// Example with labels {"A","B","C"}: from top to bottom the pieces are OK middle, A
			// middle, B middle, C bottom. With the single label {"A"}, OK is left and A is right.
			for (int i = 0; i < butTexts.length; ++i) {
				Button button = new Button(context);
				// Each extra button gets a new params object with the same 48dp height and weight
				// 1 as OK.
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1));
				button.setText(butTexts[i]);
				button.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
				if (1 == butTexts.length) {
					button.setBackgroundResource(R.drawable.alert_right_button);
				} else if (i < butTexts.length - 1) {
					button.setBackgroundResource(R.drawable.alert_middle_button);
				} else {
					button.setBackgroundResource(R.drawable.alert_bottom_button);
				}
				// The listener keeps index i rather than the label, so the label it uses is read
				// from butTexts at click time.
				button.setOnClickListener(new SingleChoiceItemListener(butTexts, i, listener, choose_list, dialog));
				buttonLayout.addView(button);
			}
		}
		root.setMinimumWidth(dipToPx(context, 250));
		// Outside touches are ignored; back still cancels because cancelable is left at its
		// default.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		dialog.show();
		return dialog;
	}

	/**
	 * Built the same way as showSingleChoiceDialog, but the list accepts several checked rows, and
	 * the callback type takes a SparseBooleanArray.
	 */
	public static Dialog showMultiChoiceDialog(Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts, List<String> choices,
			final MultiChoiceListener listener) {
		// Another local that hides the static dialog field; only the listeners built below hold
		// this dialog.
		final Dialog dialog = new Dialog(context, R.style.alertView);
		View root = LayoutInflater.from(context).inflate(R.layout.alertlistview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);

		final ListView choose_list = (ListView) root.findViewById(R.id.choose_list);
		// Multiple mode makes the ListView keep a checked flag for each position, not a single
		// position.
		choose_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		choose_list.setAdapter(new ChoiceListAdapter<String>(context, choices));

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		okButton.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		// Same skin and orientation rule as the single-choice dialog, decided by the number of
		// extra labels.
		if (butTexts == null || butTexts.length == 0) {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_bottom_button);
		} else if (butTexts != null && butTexts.length == 1) {
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			okButton.setBackgroundResource(R.drawable.alert_left_button);
		} else {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_middle_button);
		}
		okButton.setText(buttonText);
		// OK's listener gets the caller's listener and this dialog.
		okButton.setOnClickListener(new MultiChoiceOkListener(listener, dialog));
		buttonLayout.addView(okButton);

		if (butTexts != null && butTexts.length > 0) {
			for (int i = 0; i < butTexts.length; ++i) {
				Button button = new Button(context);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1));
				button.setText(butTexts[i]);
				button.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
				if (1 == butTexts.length) {
					button.setBackgroundResource(R.drawable.alert_right_button);
				} else if (i < butTexts.length - 1) {
					button.setBackgroundResource(R.drawable.alert_middle_button);
				} else {
					button.setBackgroundResource(R.drawable.alert_bottom_button);
				}
				// Each extra button's listener gets the labels, its index, the caller's listener,
				// the ListView and the dialog.
				button.setOnClickListener(new MultiChoiceItemListener(butTexts, i, listener, choose_list, dialog));
				buttonLayout.addView(button);
			}
		}
		root.setMinimumWidth(dipToPx(context, 250));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		dialog.show();
		return dialog;
	}

	/**
	 * Confirm dialog with no custom content. OK calls cancel() and each extra button confirm()
	 * with its label, through the same listeners as showCancelableConfirmDialog.
	 */
	public static Dialog showConfirmDialog(Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts, final ConfirmCancelListener listener) {
		// This dialog is held only in the local variable and by the listeners built below.
		final Dialog dialog = new Dialog(context, R.style.alertView);
		View root = LayoutInflater.from(context).inflate(R.layout.alertview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		TextView messageView = (TextView) root.findViewById(R.id.messageTextView);
		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		LinearLayout customLayout = (LinearLayout) root.findViewById(R.id.customLayout);
		// The custom content area is hidden, so only the icon, title, message and buttons take up
		// space.
		customLayout.setVisibility(View.GONE);
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);
		// Unlike showMessageDialog, the message is shown as given, with no code prefix.
		if (messageBody != null && !"".equalsIgnoreCase(messageBody)) {
			messageView.setText(messageBody);
		} else {
			messageView.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		okButton.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		if (butTexts == null || butTexts.length == 0) {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_bottom_button);
		} else if (butTexts != null && butTexts.length == 1) {
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			okButton.setBackgroundResource(R.drawable.alert_left_button);
		} else {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_middle_button);
		}
		okButton.setText(buttonText);
		// One listener object serves both OK and every extra button, so callers tell them apart by
		// which method runs.
		okButton.setOnClickListener(new CancelClickListener(listener, dialog));
		buttonLayout.addView(okButton);

		if (butTexts != null && butTexts.length > 0) {
			for (int i = 0; i < butTexts.length; ++i) {
				Button button = new Button(context);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1));
				button.setText(butTexts[i]);
				button.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
				if (1 == butTexts.length) {
					button.setBackgroundResource(R.drawable.alert_right_button);
				} else if (i < butTexts.length - 1) {
					button.setBackgroundResource(R.drawable.alert_middle_button);
				} else {
					button.setBackgroundResource(R.drawable.alert_bottom_button);
				}
				// Extra button i calls confirm with butTexts[i]; two buttons with the same text
				// cannot be told apart by the callback.
				button.setOnClickListener(new ConfirmItemClickListener(listener, butTexts, i, dialog));
				buttonLayout.addView(button);
			}
		}
		root.setMinimumWidth(dipToPx(context, 250));
		// Outside touches never close this dialog, unlike the cancelable variant below.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		dialog.show();
		return dialog;
	}

	/**
	 * Like showConfirmDialog (OK calls listener.cancel(), extra buttons confirm()), but outside
	 * touches follow mCancelabled and a key listener is installed.
	 */
	public static Dialog showCancelableConfirmDialog(boolean mCancelabled, Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts,
			final ConfirmCancelListener listener) {
		// Same construction as showConfirmDialog; the only differences are the outside-touch flag
		// and the key listener near the end.
		final Dialog dialog = new Dialog(context, R.style.alertView);
		View root = LayoutInflater.from(context).inflate(R.layout.alertview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		TextView messageView = (TextView) root.findViewById(R.id.messageTextView);
		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		LinearLayout customLayout = (LinearLayout) root.findViewById(R.id.customLayout);
		customLayout.setVisibility(View.GONE);
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);
		if (messageBody != null && !"".equalsIgnoreCase(messageBody)) {
			messageView.setText(messageBody);
		} else {
			messageView.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		okButton.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		if (butTexts == null || butTexts.length == 0) {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_bottom_button);
		} else if (butTexts != null && butTexts.length == 1) {
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			okButton.setBackgroundResource(R.drawable.alert_left_button);
		} else {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_middle_button);
		}
		okButton.setText(buttonText);
		okButton.setOnClickListener(new CancelClickListener(listener, dialog));
		buttonLayout.addView(okButton);

		if (butTexts != null && butTexts.length > 0) {
			for (int i = 0; i < butTexts.length; ++i) {
				Button button = new Button(context);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1));
				button.setText(butTexts[i]);
				button.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
				if (1 == butTexts.length) {
					button.setBackgroundResource(R.drawable.alert_right_button);
				} else if (i < butTexts.length - 1) {
					button.setBackgroundResource(R.drawable.alert_middle_button);
				} else {
					button.setBackgroundResource(R.drawable.alert_bottom_button);
				}
				button.setOnClickListener(new ConfirmItemClickListener(listener, butTexts, i, dialog));
				buttonLayout.addView(button);
			}
		}
		root.setMinimumWidth(dipToPx(context, 250));
		// The flag is inverted: true keeps outside touches from closing the dialog, and false lets
		// them close it.
		dialog.setCanceledOnTouchOutside(!mCancelabled);
		dialog.setContentView(root);
		// DialogKeyListener consumes back presses without repeats and all search keys, so the back
		// key alone does not cancel this dialog.
		dialog.setOnKeyListener(new DialogKeyListener());
		dialog.show();
		return dialog;
	}

	/**
	 * Shows the title, the message, the caller's customView and the buttons. txtColor is a color
	 * resource id that applies to the OK text only, or -1 for the default color. Extra buttons
	 * always use the default color, and each one's listener receives its label index, customView
	 * and the dialog.
	 */
	public static Dialog showColoredCustomDialog(Context context, int iconRorID, String titleText, String messageBody, String buttonText, int txtColor, String[] butTexts,
			final CustomDialogListener listener, View customView) {
		final Dialog dialog = new Dialog(context, R.style.alertView);
		View root = LayoutInflater.from(context).inflate(R.layout.alertview, null);
		TextView titleView = (TextView) root.findViewById(R.id.titleTextView);
		TextView messageView = (TextView) root.findViewById(R.id.messageTextView);
		LinearLayout customLayout = (LinearLayout) root.findViewById(R.id.customLayout);
		// customView must not already have a parent, because ViewGroup.addView throws
		// IllegalStateException for a child that has one.
		customLayout.addView(customView);

		ImageView imageView = (ImageView) root.findViewById(R.id.titileicon);
		if (iconRorID != 0) {
			imageView.setBackgroundResource(iconRorID);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (titleText != null && !"".equalsIgnoreCase(titleText))
			titleView.setText(titleText);
		else
			titleView.setVisibility(View.GONE);
		if (messageBody != null && !"".equalsIgnoreCase(messageBody)) {
			messageView.setText(messageBody);
		} else {
			messageView.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1);
		Button okButton = new Button(context);
		okButton.setLayoutParams(paramsBottom);
		// -1 is the sentinel for the default color. Any other value must be a color resource id,
		// since getColor throws Resources.NotFoundException when the id does not exist.
		if (txtColor != -1) {
			okButton.setTextColor(context.getResources().getColor(txtColor));
		} else {
			okButton.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
		}
		LinearLayout buttonLayout = (LinearLayout) root.findViewById(R.id.buttonLayout);
		if (butTexts == null || butTexts.length == 0) {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_bottom_button);
		} else if (butTexts != null && butTexts.length == 1) {
			buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			okButton.setBackgroundResource(R.drawable.alert_left_button);
		} else {
			buttonLayout.setOrientation(LinearLayout.VERTICAL);
			okButton.setBackgroundResource(R.drawable.alert_middle_button);
		}
		okButton.setText(buttonText);
		// OK goes to CustomConfirmClickListener, which is built with the caller's listener and
		// this dialog.
		okButton.setOnClickListener(new CustomConfirmClickListener(listener, dialog));
		buttonLayout.addView(okButton);

		if (butTexts != null && butTexts.length > 0) {
			for (int i = 0; i < butTexts.length; ++i) {
				Button button = new Button(context);
				button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPx(context, 48), 1));
				button.setText(butTexts[i]);
				button.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
				if (1 == butTexts.length) {
					button.setBackgroundResource(R.drawable.alert_right_button);
				} else if (i < butTexts.length - 1) {
					button.setBackgroundResource(R.drawable.alert_middle_button);
				} else {
					button.setBackgroundResource(R.drawable.alert_bottom_button);
				}
				// Passing customView lets the click handler give the same view to onItemClick
				// along with the button label.
				button.setOnClickListener(new CustomItemListener(listener, butTexts, i, customView, dialog));
				buttonLayout.addView(button);
			}
		}
		root.setMinimumWidth(dipToPx(context, 250));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(root);
		dialog.show();
		return dialog;
	}

	/**
	 * A custom dialog whose OK text uses the default color; -1 is the value that selects the
	 * default in showColoredCustomDialog.
	 */
	public static Dialog showCustomDialog(Context context, int iconRorID, String titleText, String messageBody, String buttonText, String[] butTexts, final CustomDialogListener listener,
			View customView) {
		return showColoredCustomDialog(context, iconRorID, titleText, messageBody, buttonText, -1, butTexts, listener, customView);
	}

	/**
	 * Shows a full-width sheet at the bottom of the screen with one tappable text row per item,
	 * one-pixel dividers between rows, and an OK view. Each row's listener gets the dialog, the
	 * caller's listener and that row's TextView.
	 */
	public static Dialog showRadioDialog(Context context, String title, String[] items, final SelectListener listener) {

		final Dialog enlargeDialog = new Dialog(context, R.style.DialogStyle);
		// Not cancelable, so neither the back key nor an outside touch closes it.
		enlargeDialog.setCancelable(false);
		View gridDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
		enlargeDialog.setContentView(gridDialogView);
		// "".equals(title) comes first and returns false for null, so the check cannot throw. A
		// null or empty title hides both the title and its divider.
		if (!"".equals(title) && title != null) {
			((TextView) gridDialogView.findViewById(R.id.title)).setText(title);
		} else {
			((TextView) gridDialogView.findViewById(R.id.title)).setVisibility(View.GONE);
			((TextView) gridDialogView.findViewById(R.id.title_divider)).setVisibility(View.GONE);
		}

		LinearLayout dialogLayout = (LinearLayout) gridDialogView.findViewById(R.id.dialogLayout);
		// Clears any children the layout defines before the rows are added.
		dialogLayout.removeAllViews();
		// items must not be null; an empty array adds no rows and leaves only the OK view.
		int count = items.length;

		for (int i = 0; i < items.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 1;

			TextView item = new TextView(context);
			item.setLayoutParams(params);
			item.setTextSize(18);
			item.setText(items[i]);
			item.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
			int padding = context.getResources().getDimensionPixelSize(R.dimen.padding10);
			item.setPadding(padding, padding, padding, padding);
			item.setSingleLine(true);
			item.setGravity(Gravity.CENTER);
			// The last row takes the bottom piece: the plain one if it is the only row, bottom2
			// otherwise. With no title, the first row takes top2; every other row is center.
			// Example, no title and 3 items: top2, center, bottom2.
			if (i == count - 1) {
				if (count == 1)
					item.setBackgroundResource(R.drawable.menudialog_bottom_selector);
				else
					item.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
			} else {
				if (("".equals(title) || title == null) && i == 0) {
					item.setBackgroundResource(R.drawable.menudialog_top2_selector);
				} else {
					item.setBackgroundResource(R.drawable.menudialog_center_selector);
				}
			}

			item.setOnClickListener(new RadioItemListener(enlargeDialog, listener, item));
			dialogLayout.addView(item);

			// divider:
			if (i != count - 1) {
				TextView text = new TextView(context);
				text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
				text.setBackgroundResource(android.R.color.darker_gray);
				dialogLayout.addView(text);
			}
		}
		// OK's listener is given only the dialog.
		gridDialogView.findViewById(R.id.ok).setOnClickListener(new RadioOkListener(enlargeDialog));
		Window window = enlargeDialog.getWindow();
		// The window attributes are edited and then written back with setAttributes, which is what
		// applies the new width.
		WindowManager.LayoutParams wl = window.getAttributes();
		// Full screen width; getScreenWidth casts the context, so it must be an Activity.
		wl.width = getScreenWidth(context);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		window.setAttributes(wl);
		enlargeDialog.show();
		return enlargeDialog;
	}

	/**
	 * Shows a bottom sheet with a title, rows that all share one style, no dividers, and a cancel
	 * view. The annotation hides the deprecation warning from Resources.getColor(int).
	 */
	@SuppressWarnings("deprecation")
	public static Dialog showSimpleListDialog(Context context, String title, String[] items, final SelectListener listener) {

		final Dialog enlargeDialog = new Dialog(context, R.style.DialogStyle);
		// Back and outside touches cannot close it; the rows and the cancel view carry their own
		// listeners.
		enlargeDialog.setCancelable(false);
		View gridDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_type, null);
		// The lookup runs on the inflated view, so doing it before setContentView still finds the
		// view.
		TextView cancel = (TextView) gridDialogView.findViewById(R.id.cancelBtn);
		enlargeDialog.setContentView(gridDialogView);
		((TextView) gridDialogView.findViewById(R.id.title)).setText(title);

		LinearLayout dialogLayout = (LinearLayout) gridDialogView.findViewById(R.id.dialogLayout);
		dialogLayout.removeAllViews();
		int count = items.length;

		for (int i = 0; i < items.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.rightMargin = 1;

			TextView item = new TextView(context);
			item.setLayoutParams(params);
			item.setTextSize(16);
			item.setText(items[i]);
			item.setTextColor(context.getResources().getColor(R.color.black_real));
			int padding = context.getResources().getDimensionPixelSize(R.dimen.padding10);
			item.setPadding(padding, padding, padding, padding);
			item.setSingleLine(true);
			item.setGravity(Gravity.CENTER);
			// Every row uses the same selector, so position does not affect the skin here, unlike
			// showRadioDialog.
			item.setBackgroundResource(R.drawable.simpeltxt_bg_selector);
			item.setOnClickListener(new SimpleItemListener(enlargeDialog, listener, item));
			dialogLayout.addView(item);
		}
		// The cancel view's listener is given only the dialog.
		cancel.setOnClickListener(new SimpleCancelListener(enlargeDialog));
		Window window = enlargeDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Same full-width bottom placement as showRadioDialog, with the same need for an Activity
		// context.
		wl.width = getScreenWidth(context);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		window.setAttributes(wl);
		enlargeDialog.show();
		return enlargeDialog;
	}

	/**
	 * Casts the context to Activity, so any other Context throws ClassCastException. Returns the
	 * default display's width in pixels, read from its DisplayMetrics.
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * Same cast and display lookup as getScreenWidth, but returns heightPixels.
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * Multiplies dp by the display density. Adding 0.5 before the int cast rounds positive values
	 * to the nearest pixel: 48dp at density 1.33 gives 63.84 + 0.5 = 64.34, which becomes 64.
	 */
	private static int dipToPx(final Context context, final float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Callback for showMessageDialog; the same object goes to the OK click handler and to the
	 * dismiss callback.
	 */
	public interface ConfirmListener {
		public void onConfirm();
	}

	/**
	 * Callback type for showSingleChoiceDialog, reporting a position as an int.
	 */
	public interface ItemSelectListener {
		public void onItemSelected(int which);
	}

	/**
	 * Callback type for showMultiChoiceDialog.
	 */
	public interface MultiChoiceListener {
		public void onChecked(SparseBooleanArray SparseBooleanArray);
	}

	/**
	 * Shared by both confirm dialogs: OK leads to cancel(), and an extra button leads to confirm
	 * with that button's text.
	 */
	public interface ConfirmCancelListener {
		public void confirm(String buttonName);

		public void cancel();
	}

	/**
	 * Callback for the custom dialogs; the extra-button handlers are built with the same
	 * customView that was added to the dialog.
	 */
	public interface CustomDialogListener {
		public void onConfirm();

		public void onItemClick(String buttonName, View customView);
	}

	/**
	 * Callback for showRadioDialog and showSimpleListDialog.
	 */
	public interface SelectListener {
		/**
		 * 
		 * @param result
		 *            返回选中的文本
		 */
		public void onItemSelected(String result);
	}
}
