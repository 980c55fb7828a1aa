/*
 * Click handler for a yes-button of showChoiceDialog. A button labelled "确认" reports the list's
 * checked row to OnChoiceSelectListener. Any other label reports -1, meaning no row. The dialog is
 * closed in both cases, and dialogId is passed through unchanged so one callback can tell several
 * dialogs apart.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

final class ChoiceButtonClickListener implements View.OnClickListener {
        final String[] yesButtons;
        final int i;
        final DialogHelper.OnChoiceSelectListener callback;
        final ListView listView;
        final int dialogId;
        final Dialog dialog;

        ChoiceButtonClickListener(String[] yesButtons, int i, DialogHelper.OnChoiceSelectListener callback, ListView listView, int dialogId, Dialog dialog) {
            this.yesButtons = yesButtons;
            this.i = i;
            this.callback = callback;
            this.listView = listView;
            this.dialogId = dialogId;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if ("确认".equals(yesButtons[i])) {
                if (callback != null) {
                    // In single-choice mode this is the checked row, or
                    // AdapterView.INVALID_POSITION (-1) when nothing is checked, so the callback
                    // can get -1 on this path too.
                    int selectId = listView.getCheckedItemPosition();
                    callback.onChoiceSelected(dialogId, selectId);
                }
            } else {
                if (callback != null) {
                    callback.onChoiceSelected(dialogId, -1);
                }
            }
            dialog.dismiss();
        }
    }
