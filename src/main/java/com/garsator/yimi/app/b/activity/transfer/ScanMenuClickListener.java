/*
 * Handles taps inside TransferActivity's scan menu popup. Depending on the tapped view id, it
 * dismisses the popup and starts either the QR capture screen or the manual input screen. Both
 * intents carry the same "source" extra of "ztd", so either screen knows where it was opened from.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.activity.retail.ManualInputActivity;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class ScanMenuClickListener implements View.OnClickListener {
  final TransferActivity activity;

  ScanMenuClickListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
            Intent intent = new Intent();
            // Any other view id matches no case, so nothing starts and the popup stays open.
            switch (v.getId()) {
                case R.id.view_qrcode:
                    // scanPopup is assigned in TransferActivity.onClick before the popup is shown,
                    // so it refers to the popup that received this tap.
                    activity.scanPopup.dismiss();
                    intent.setClass(activity, CaptureActivity.class);
                    intent.putExtra("source", "ztd");
                    activity.startActivity(intent);
                    break;
                case R.id.view_write:
                    activity.scanPopup.dismiss();
                    intent.setClass(activity, ManualInputActivity.class);
                    intent.putExtra("source", "ztd");
                    activity.startActivity(intent);
                    break;
            }
  }
}
