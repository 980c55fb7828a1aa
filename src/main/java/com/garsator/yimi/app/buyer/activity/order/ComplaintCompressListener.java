/*
 * Receives the Luban compression result for a complaint image and starts its upload with request
 * parameters tagged complaint.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.garsator.yimi.app.b.constant.RequestConst;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

class ComplaintCompressListener implements OnCompressListener {
    final ComplaintActivity activity;

    ComplaintCompressListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        // Holds one entry, the compressed file under the upload form field name.
        HashMap<String, File> files = new HashMap<>();
        files.put("uploadFileName", file);
        // ComplaintActivity is passed as the upload's callback, so the activity handles the upload
        // result.
        activity.uploadFiles("http://upload.example/uploadImg", RequestConst.uploadImage("complaint"), files, activity);
    }

    /**
     * A compression error uploads nothing and closes the progress dialog, so the form can be sent again.
     */
    @Override
    public void onError(Throwable e) {
        activity.loadingDialog.dismiss();
    }
}
