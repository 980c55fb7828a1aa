/*
 * Receives the result of image compression and passes the compressed file to the activity's
 * uploadFiles. The activity itself is the upload callback, so upload results go back to it.
 */
package com.garsator.yimi.app.buyer.activity.order;

import com.garsator.yimi.app.b.constant.RequestConst;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

/**
 * 实现图片回调成功方法OnCompressListener，压缩成功后上传图片文件
 */
class ApplyChangeImageCallback implements OnCompressListener {
    final ApplyChangeActivity activity;

    ApplyChangeImageCallback(ApplyChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        HashMap<String, File> pram = new HashMap<>();
        // Only the compressed file goes into the map, under the key uploadFileName; one image is
        // sent per call.
        pram.put("uploadFileName", file);
        activity.uploadFiles("http://files.example/uploadImg", RequestConst.uploadImage("applychange"), pram, activity);
    }

    /**
     * A compression error uploads nothing and closes the progress dialog, so the form can be sent again.
     */
    @Override
    public void onError(Throwable e) {
        activity.progressDialog2.dismiss();
    }

}
