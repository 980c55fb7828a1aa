/*
 * Click handler for ZpbsActivity's scan popup. The QR option opens CaptureActivity and the manual
 * option opens ManualInputActivity, and both get a "source" extra of "retail".
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class ZpbsMenuClickListener implements View.OnClickListener {
    final ZpbsActivity activity;
    ZpbsMenuClickListener(ZpbsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The popup is dismissed before each launch; any other view id falls to default, so
        // nothing starts and the empty intent is dropped.
        switch (v.getId()) {

            case R.id.view_qrcode: // 扫二维码
                activity.scanPopup.dismiss();
                intent.setClass(activity, CaptureActivity.class);
                intent.putExtra("source","retail");
                activity.startActivity(intent);
                break;
            case R.id.view_write:// 手动输入
                activity.scanPopup.dismiss();
                intent.setClass(activity, ManualInputActivity.class);
                intent.putExtra("source","retail");
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
