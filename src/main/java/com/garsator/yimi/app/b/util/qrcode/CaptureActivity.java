/*
 * Reads QR codes from camera frames while the screen is visible: the camera opens in onResume and
 * closes in onPause. The first frame that decodes stops the camera and starts, as a result
 * request, the receipt screen chosen by the source extra.
 */
package com.garsator.yimi.app.b.util.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;

import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.activity.retail.ScanReceiptActivity;
import com.garsator.yimi.app.b.activity.transfer.ZtdReceiptActivity;
import com.garsator.yimi.app.main.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import camera.CameraFrames;

/**
 * QR scanner: decodes camera frames and hands the code to the receipt screen of its source, as
 * ManualInputActivity does for a typed code, closing once that screen reports success.
 */
public class CaptureActivity extends BaseActivity implements CameraFrames.FrameListener {

    private String sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView() {
        setTitleText("扫一扫");
        showBackButton();
        // Read once; "retail" picks the retail receipt screen, and any other value or none picks
        // the pick-up one.
        sourceType = getIntent().getStringExtra("source");
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraFrames.open(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraFrames.close(this);
    }

    @Override
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One ARGB int per pixel, the layout RGBLuminanceSource expects; a 640×480 frame needs
        // 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String code;
        try {
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return; // no code in this frame: wait for the next one
        }
        // Stopping frames here keeps a second decode from opening another receipt screen.
        CameraFrames.close(this);
        Intent intent = new Intent();
        intent.setClass(this, "retail".equals(sourceType) ? ScanReceiptActivity.class : ZtdReceiptActivity.class);
        intent.putExtra("type", "qrCode");
        intent.putExtra("qrCode", code);
        // Request code 1001 marks retail and 1002 pick-up; onActivityResult accepts either.
        startActivityForResult(intent, "retail".equals(sourceType) ? 1001 : 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the scanner open; coming back runs onResume, which reopens the
        // camera for a new scan.
        if (resultCode == RESULT_OK && (requestCode == 1001 || requestCode == 1002)) {
            finish();
        }
    }
}
