/*
 * Closes PayWayDialog from its lin_close area without calling the pay-way listener, so no method
 * is reported.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class PayWayCloseClickListener implements View.OnClickListener {
        final PayWayDialog dialog;

        PayWayCloseClickListener(PayWayDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
