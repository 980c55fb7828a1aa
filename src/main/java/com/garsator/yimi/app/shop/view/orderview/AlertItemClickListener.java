/*
 * Click handler for one yes-button of showAlertDialog. Each button gets its own instance holding
 * its index, so a tap reports that button's label to onItemSelected and then dismisses the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;

final class AlertItemClickListener implements View.OnClickListener {
        final DialogHelper.OnAlertButtonListener listener;
        final String[] yesButtons;
        final int i;
        final Dialog dialog;

        AlertItemClickListener(DialogHelper.OnAlertButtonListener listener, String[] yesButtons, int i, Dialog dialog) {
            this.listener = listener;
            this.yesButtons = yesButtons;
            this.i = i;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The label is read from the yesButtons array at click time, so the reported text
                // is whatever that array holds at index i when tapped.
                listener.onItemSelected(yesButtons[i]);
            }
            dialog.dismiss();
        }
    }
