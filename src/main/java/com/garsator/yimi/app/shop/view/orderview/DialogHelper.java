/*
 * Static builders for the order screens' dialogs. Each builder creates a Dialog, fills an inflated
 * layout with buttons or rows made in code, gives each of them a listener object from this
 * package, shows the dialog and returns it. showAlertDialog and showChoiceDialog use the same
 * button scheme: a no-button first, then one button per yesButtons entry, with backgrounds chosen
 * by count and position. showRadioDialog and showTypeDialog stack one text row per string at the
 * bottom of the screen and report the tapped text. Callers implement the nested interfaces, and
 * dpToPx and getScreenWidth supply the pixel sizes.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.view.orderview.adapter.ExpressAdapter;

import java.util.List;

public class DialogHelper {


    /**
     * Shows an alert with an optional icon, title and message. The no-button calls onButtonClick,
     * each yes-button calls onItemSelected with its own label, and every button closes the dialog.
     */
    public static Dialog showAlertDialog(Context context, int icon, String title,
                                         String message, String noButtonText, String[] yesButtons,
                                         final OnAlertButtonListener callBackLinsenter) {
        final Dialog dialog = new Dialog(context, R.style.alertView);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.alertview, null);
        TextView titleTextView = (TextView) layout.findViewById(R.id.titleTextView);
        titleTextView.setTextColor(context.getResources().getColor(R.color.text_highlight));

        TextView messageView = (TextView) layout.findViewById(R.id.messageTextView);
        messageView.setTextColor(context.getResources().getColor(R.color.text_default));
        // The size is in sp, so the message follows the user's font scale.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ImageView tileIcon = (ImageView) layout.findViewById(R.id.titileicon);
        // 0 means no icon and hides the view; any other value is used as a drawable resource id.
        if (icon != 0) {
            tileIcon.setBackgroundResource(icon);
        } else {
            tileIcon.setVisibility(View.GONE);
        }

        // Comparing with "" just tests for an empty string; a null or empty title hides the title
        // view instead of leaving a blank line.
        if (title != null && !"".equalsIgnoreCase(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !"".equalsIgnoreCase(message)) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        Button btn_no = new Button(context);
        // The height is 44dp converted with dpToPx. Weight 1 splits the width equally with the
        // yes-button when the row is horizontal.
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                dpToPx(context, 44));
        params1.weight = 1;
        btn_no.setLayoutParams(params1);

        btn_no.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));

        LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.buttonLayout);
        // Orientation and the no-button's shape depend on the yes-button count. With none, the
        // no-button stands alone as a bottom piece. With one, the two buttons sit side by side as
        // left and right pieces. With two or more, the buttons stack, and the no-button, added
        // first, becomes a middle piece at the top.
        if (yesButtons == null || yesButtons.length == 0) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            btn_no.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (yesButtons != null && yesButtons.length == 1) {
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                btn_no.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                buttonLayout.setOrientation(LinearLayout.VERTICAL);
                btn_no.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }

        btn_no.setText(noButtonText);
        btn_no.setOnClickListener(new AlertButtonClickListener(callBackLinsenter, dialog));
        buttonLayout.addView(btn_no);
        // With three labels, indices 0 and 1 get the middle background and index 2 the bottom one,
        // so only the last stacked button has the bottom shape.
        if (yesButtons != null && yesButtons.length > 0) {
            for (int i = 0; i < yesButtons.length; i++) {
                Button btn_yes = new Button(context);
                LayoutParams params2 = new LayoutParams(
                        LayoutParams.MATCH_PARENT, dpToPx(context, 44));
                params2.weight = 1;
                btn_yes.setLayoutParams(params2);
                btn_yes.setText(yesButtons[i]);
                btn_yes.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
                if (1 == yesButtons.length) {
                    btn_yes.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < yesButtons.length - 1) {
                        btn_yes.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btn_yes.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }
                // Each yes-button gets its own listener carrying index i, which is how the
                // callback learns which label was tapped.
                btn_yes.setOnClickListener(new AlertItemClickListener(callBackLinsenter, yesButtons, i, dialog));
                buttonLayout.addView(btn_yes);
            }
        }


        // A 250dp minimum width keeps a short message or title from shrinking the dialog.
        layout.setMinimumWidth(dpToPx(context, 250));

        // Outside taps do not close the alert, so it ends through a button (or the back key, which
        // is not blocked here).
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        // The dialog is returned already showing; callers keep it only to dismiss or inspect it
        // later.
        dialog.show();
        return dialog;
    }

    /**
     * @param context        上下文
     * @param title          标题
     * @param noButtonText   取消按钮
     * @param yesButtons     确认按钮文案
     * @param express        列表数据
     * @param dialogPosition 回调时返回的对话框标识
     * @param listSelection  列表选中
     * @param cancelable     点击外部是否能够取消
     */
    public static Dialog showChoiceDialog(Context context, String title,
                                          String noButtonText, String[] yesButtons,
                                          List<ConfirmOrderBean.ExpressBean> express,
                                          final int dialogPosition, int listSelection,
                                          final OnChoiceSelectListener callBackLinsenter, boolean cancelable) {
        // Builds a list of ExpressAdapter rows in single-choice mode with listSelection checked.
        // The no-button always reports -1; a yes-button labelled "确认" reports the checked row, and
        // other yes-buttons report -1. Every report carries dialogPosition.
        final Dialog dialog = new Dialog(context, R.style.alertView);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.alertlistview, null);
        TextView titleTextView = (TextView) layout.findViewById(R.id.titleTextView);
        titleTextView.setTextColor(context.getResources().getColor(R.color.text_default));
        ImageView tileIcon = (ImageView) layout.findViewById(R.id.titileicon);
        tileIcon.setVisibility(View.GONE);
        if (title != null && !"".equalsIgnoreCase(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        ListView choiceList = (ListView) layout.findViewById(R.id.choose_list);
        // Single-choice mode is what lets the button listeners read one row through
        // getCheckedItemPosition.
        choiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ExpressAdapter adapter = new ExpressAdapter(context, express);
        choiceList.setAdapter(adapter);
        // listSelection is the row checked when the dialog opens, and it is what "确认" reports if
        // the user changes nothing.
        choiceList.setItemChecked(listSelection, true);

        Button btn_no = new Button(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                dpToPx(context, 44));
        params1.weight = 1;
        btn_no.setLayoutParams(params1);

        btn_no.setTextColor(context.getResources().getColor(R.color.text_default));

        LinearLayout buttonLayout = (LinearLayout) layout.findViewById(R.id.buttonLayout);
        // The same count-based orientation and background rules as in showAlertDialog apply here.
        if (yesButtons == null || yesButtons.length == 0) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
            btn_no.setBackgroundResource(R.drawable.alert_bottom_button);
        } else {
            if (yesButtons != null && yesButtons.length == 1) {
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                btn_no.setBackgroundResource(R.drawable.alert_left_button);
            } else {
                buttonLayout.setOrientation(LinearLayout.VERTICAL);
                btn_no.setBackgroundResource(R.drawable.alert_middle_button);
            }
        }

        btn_no.setText(noButtonText);
        btn_no.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The no-button uses ChoiceConfirmClickListener, which ignores the checked row.
        btn_no.setOnClickListener(new ChoiceConfirmClickListener(callBackLinsenter, choiceList, dialogPosition, dialog));
        buttonLayout.addView(btn_no);
        if (yesButtons != null && yesButtons.length > 0) {
            for (int i = 0; i < yesButtons.length; i++) {
                Button btn_yes = new Button(context);
                LayoutParams params2 = new LayoutParams(
                        LayoutParams.MATCH_PARENT, dpToPx(context, 44));
                params2.weight = 1;
                btn_yes.setLayoutParams(params2);
                btn_yes.setText(yesButtons[i]);
                btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                btn_yes.setTextColor(context.getResources().getColor(R.color.text_highlight));
                if (1 == yesButtons.length) {
                    btn_yes.setBackgroundResource(R.drawable.alert_right_button);
                } else {
                    if (i < yesButtons.length - 1) {
                        btn_yes.setBackgroundResource(R.drawable.alert_middle_button);
                    } else {
                        btn_yes.setBackgroundResource(R.drawable.alert_bottom_button);
                    }
                }
                // Yes-buttons use ChoiceButtonClickListener, which decides from the button's label
                // whether to report the checked row.
                btn_yes.setOnClickListener(new ChoiceButtonClickListener(yesButtons, i, callBackLinsenter, choiceList, dialogPosition, dialog));
                buttonLayout.addView(btn_yes);
            }
        }


        layout.setMinimumWidth(dpToPx(context, 250));
        // Unlike showAlertDialog, the caller decides whether outside taps close the dialog; such a
        // close calls no callback.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }


    public static Dialog showStringListDialog(Context context, String title,
                                              String noButtonText, String[] yesButtons,
                                              List<String> choiceContents, OnCheckedListener listener) {
        return null;
    }


    /**
     * Shows a full-width list of the strings in arr at the bottom of the screen. A row tap closes
     * the dialog and passes the row's text to listener; listener is called unchecked, so it is
     * required. setCancelable(false) stops the back key and outside taps, so only a row or the ok
     * view closes it.
     */
    public static Dialog showRadioDialog(Context context, String title, String[] arr,
                                         final OnStringSelectListener listener) {
        final Dialog dialog = new Dialog(context,
                R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate(R.layout.dialog_radio, null);
        dialog.setContentView(layout);
        // With no title, both the title and its divider are hidden, and the first row's background
        // below changes to match.
        if (!"".equals(title) && title != null) {
            TextView titleView = (TextView) layout.findViewById(R.id.title);
            titleView.setText(title);

        } else {
            ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) layout.findViewById(R.id.title_divider)).setVisibility(View.GONE);
        }
        int margin = context.getResources().getDimensionPixelSize(R.dimen.padding10);
        int color = context.getResources().getColor(R.color.dialogTxtColor);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        // Removes whatever the inflated container holds, so only the rows built below are shown.
        dialogLayout.removeAllViews();
        // An empty arr adds no rows and leaves only the ok view.
        int size = arr.length;
        for (int i = 0; i < arr.length; i++) {
            LinearLayout.LayoutParams txtPm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            txtPm.rightMargin = 1;
            TextView txtView = new TextView(context);
            txtView.setLayoutParams(txtPm);
            // setTextSize without a unit is taken as sp.
            txtView.setTextSize(18);
            txtView.setText(arr[i]);
            txtView.setTextColor(color);
            txtView.setPadding(margin, margin, margin, margin);
            txtView.setSingleLine(true);
            txtView.setGravity(Gravity.CENTER);
            // The last row gets a bottom-rounded background, a different one when it is the only
            // row. Other rows are square-cornered, except that the first row is top-rounded when
            // no title sits above it. For example, no title and three rows gives top2, center and
            // bottom2.
            int cur = size - 1;
            if (i == cur) {
                if (size == 1)
                    txtView.setBackgroundResource(R.drawable.menudialog_bottom_selector); // 底部圆角
                else
                    txtView.setBackgroundResource(R.drawable.menudialog_bottom2_selector); // 底部圆角
            } else {
                if ((!"".equals(title) && title != null) || i != 0) {
                    txtView.setBackgroundResource(R.drawable.menudialog_center_selector); // 直角
                } else {
                    txtView.setBackgroundResource(R.drawable.menudialog_top2_selector); // 顶部圆角
                }
            }
            txtView.setOnClickListener(new RadioItemClickListener(dialog, listener, txtView));
            dialogLayout.addView(txtView);
            // A 1px grey divider follows every row but the last.
            if (i != cur) {
                TextView textview = new TextView(context);
                textview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                textview.setBackgroundResource(android.R.color.darker_gray);
                dialogLayout.addView(textview);
            }
        }
        // The ok view only closes the dialog and reports nothing to listener.
        layout.findViewById(R.id.ok).setOnClickListener(new OkDismissClickListener(dialog));
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The window is stretched to the full screen width; getScreenWidth needs an Activity
        // context.
        lp.width = getScreenWidth(context);
        // Bottom gravity and the dialogAnim window animation make the window behave as a sheet
        // rising from the screen's edge.
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnim);
        w.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * Builds the same bottom-sheet list as showRadioDialog, with three differences: every row
     * shares one background, there are no dividers, and the title is always set. Its cancel view
     * closes the dialog without calling listener, and the back key is blocked.
     */
    public static Dialog showTypeDialog(Context context, String title, String[] arr,
                                        final OnStringSelectListener listener) {
        final Dialog dialog = new Dialog(context,
                R.style.DialogStyle);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View layout = inflater.inflate((R.layout.dialog_type), null);
        TextView cencelBtn = (TextView) layout.findViewById(R.id.cancelBtn);
        dialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.title)).setText(title);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.padding10);
        int color = context.getResources().getColor(R.color.black_real);
        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.dialogLayout);
        dialogLayout.removeAllViews();
        int size = arr.length;
        for (int i = 0; i < arr.length; i++) {
            LinearLayout.LayoutParams txtPm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            txtPm.rightMargin = 1;
            TextView txtView = new TextView(context);
            txtView.setLayoutParams(txtPm);
            txtView.setTextSize(16);
            txtView.setText(arr[i]);
            txtView.setTextColor(color);
            txtView.setPadding(margin, margin, margin, margin);
            txtView.setSingleLine(true);
            txtView.setGravity(Gravity.CENTER);
            // One selector background serves every row, so no position logic is needed here.
            txtView.setBackgroundResource(R.drawable.simpeltxt_bg_selector);
            txtView.setOnClickListener(new TypeItemClickListener(dialog, listener, txtView));
            dialogLayout.addView(txtView);
        }
        cencelBtn.setOnClickListener(new CancelDismissClickListener(dialog));
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = getScreenWidth(context);
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialogAnim);
        w.setAttributes(lp);
        dialog.show();
        return dialog;
    }


    /**
     * Reads the default display's current width in pixels. context is cast to Activity, so any
     * other Context type throws ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metric);
        return metric.widthPixels; // 屏幕宽度
    }

    /**
     * Works like getScreenWidth, with the same Activity requirement, but returns the height.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Callback for showAlertDialog: onButtonClick for the no-button, and onItemSelected with the
     * label of the yes-button tapped.
     */
    public interface OnAlertButtonListener {
        void onItemSelected(String choiceString);

        void onButtonClick();
    }

    public interface OnCheckedListener {
        void onChecked(SparseBooleanArray checkedItems);
    }

    /**
     * Receives the text of the tapped row from showRadioDialog or showTypeDialog.
     */
    public interface OnStringSelectListener {
        void onSelect(String str);

    }

    /**
     * dialogId echoes the caller's dialogPosition; selectedId is a list row, or -1 when no row is
     * reported.
     */
    public interface OnChoiceSelectListener {
        void onChoiceSelected(int dialogId, int selectedId);
    }

    public interface OnConfirmListener {
        void onConfirm();

    }

    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel. For example, 44dp at density 1.33 gives 58.52, plus 0.5 is
     * 59.02, truncated to 59.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
