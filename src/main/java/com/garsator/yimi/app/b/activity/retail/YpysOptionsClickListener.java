/*
 * Handles the two entries of YpysActivity's title popup. Each one closes the popup, then opens
 * either the QR code scanner or the manual input screen, with the source extra set to retail.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class YpysOptionsClickListener implements View.OnClickListener {
  final YpysActivity activity;
  YpysOptionsClickListener(YpysActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    // One Intent serves both branches. For any other view id it is left unused and nothing
    // happens.
    Intent intent = new Intent();
    switch (v.getId()) {
      case R.id.view_qrcode:
        activity.titlePopup.dismiss();
        intent.setClass(activity, CaptureActivity.class);
        intent.putExtra("source", "retail");
        activity.startActivity(intent);
        break;
      case R.id.view_write:
        activity.titlePopup.dismiss();
        intent.setClass(activity, ManualInputActivity.class);
        intent.putExtra("source", "retail");
        activity.startActivity(intent);
        break;
      default:
        break;
    }
  }
}
