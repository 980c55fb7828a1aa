/*
 * Handles the Luban compression result for the return application: the compressed file is uploaded
 * as an image with the applyreturn request tag.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.garsator.yimi.app.b.constant.RequestConst;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

class ApplyReturnCompressListener implements OnCompressListener {
    final ApplyReturnActivity activity;

    ApplyReturnCompressListener(ApplyReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        // The map has a single entry, keyed by the form field name the upload expects.
        HashMap<String, File> files = new HashMap<>();
        files.put("uploadFileName", file);
        // The activity is also passed as the upload callback, so the upload result returns to
        // ApplyReturnActivity.
        activity.uploadFiles("http://upload.example/uploadImg", RequestConst.uploadImage("applyreturn"), files, activity);
    }

    /**
     * A compression error uploads nothing and closes the progress dialog, so the form can be sent again.
     */
    @Override
    public void onError(Throwable e) {
        activity.progressDialog3.dismiss();
    }
}
