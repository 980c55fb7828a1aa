/*
 * Starts the QR CaptureActivity from the YpysAdapter's context, with the source extra set to
 * "retail".
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class YpysScanListener implements View.OnClickListener {

    YpysAdapter adapter;

    YpysScanListener(YpysAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, CaptureActivity.class);
        // The transfer scanner passes an empty source here instead.
        intent.putExtra("source", "retail");
        adapter.context.startActivity(intent);
    }
}
