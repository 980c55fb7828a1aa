/*
 * Click handler for the no-button that DialogHelper.showAlertDialog builds. It calls onButtonClick
 * on the optional alert listener and then closes the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;

final class AlertButtonClickListener implements View.OnClickListener {
        final DialogHelper.OnAlertButtonListener listener;
        final Dialog dialog;

        AlertButtonClickListener(DialogHelper.OnAlertButtonListener listener, Dialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // A null listener is allowed; in that case the button only dismisses the dialog.
            if (listener != null) {
                listener.onButtonClick();
            }
            dialog.dismiss();
        }
    }
