/*
 * Handles the lin_wxpay row of PayWayDialog: it passes the row's name string and code "2" to the
 * dialog's listener when one is set, then closes the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

class WechatPayClickListener implements View.OnClickListener {
        final PayWayDialog dialog;

        WechatPayClickListener(PayWayDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The listener is read from the dialog on each tap, so it may be set after
            // construction.
            if (dialog.listener != null) {
                dialog.listener.onPaySelected("微信", "2");
            }
            dialog.dismiss();
        }
    }
