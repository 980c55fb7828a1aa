/*
 * Closes the dialog it holds and calls no callback; showTypeDialog attaches it to its cancel view,
 * so cancelling reports no selection.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;

final class CancelDismissClickListener implements View.OnClickListener {
        final Dialog dialog;

        CancelDismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
