/*
 * Handles a row tap in showTypeDialog: it closes the dialog, then reports the tapped row's text to
 * OnStringSelectListener.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

final class TypeItemClickListener implements View.OnClickListener {
        final Dialog dialog;
        final DialogHelper.OnStringSelectListener listener;
        final TextView txtView;

        TypeItemClickListener(Dialog dialog, DialogHelper.OnStringSelectListener listener, TextView txtView) {
            this.dialog = dialog;
            this.listener = listener;
            this.txtView = txtView;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The text is read from the view when tapped, so it is the string from arr that the
            // row was built with; listener must be non-null.
            listener.onSelect(txtView.getText().toString());
        }
    }
