/*
 * Closes the dialog when showRadioDialog's ok view is tapped, reporting nothing to
 * OnStringSelectListener.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;

final class OkDismissClickListener implements View.OnClickListener {
        final Dialog dialog;

        OkDismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
