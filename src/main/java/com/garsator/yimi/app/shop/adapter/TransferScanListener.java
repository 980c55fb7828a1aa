/*
 * Starts the QR CaptureActivity from the transfer adapter's context with an empty source extra,
 * whereas the Ypys and Zpbs scanners pass "retail".
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

class TransferScanListener implements View.OnClickListener {

    TransferAdapter adapter;

    TransferScanListener(TransferAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, CaptureActivity.class);
        intent.putExtra("source", "");
        adapter.context.startActivity(intent);
    }
}
