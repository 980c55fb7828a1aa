/*
 * Handles a row tap in showRadioDialog: it closes the dialog, then passes the row's current text
 * to OnStringSelectListener.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class RadioItemClickListener implements View.OnClickListener {
        final Dialog dialog;
        final DialogHelper.OnStringSelectListener listener;
        final TextView txtView;

        RadioItemClickListener(Dialog dialog, DialogHelper.OnStringSelectListener listener, TextView txtView) {
            this.dialog = dialog;
            this.listener = listener;
            this.txtView = txtView;
        }

        @Override
        public void onClick(View v) {
            // Dismiss is called before the callback. The listener is called without a null check,
            // so one must be supplied.
            dialog.dismiss();
            listener.onSelect(txtView.getText().toString());
        }
    }
