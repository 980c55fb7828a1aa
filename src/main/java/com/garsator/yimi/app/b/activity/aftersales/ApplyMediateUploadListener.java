/*
 * Forwards each compressed image file to the activity's upload call, or dismisses the activity's
 * loading dialog when compression fails.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import com.garsator.yimi.app.b.constant.RequestConst;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

class ApplyMediateUploadListener implements OnCompressListener {
	final ApplyMediateActivity activity;

	ApplyMediateUploadListener(ApplyMediateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(File file) {
		// A fresh map per callback holds only this one file, under the key "uploadFileName".
		HashMap<String, File> fileMap = new HashMap<String, File>();
		fileMap.put("uploadFileName", file);
		activity.uploadFiles("http://file.shop.example/uploadImg",
				RequestConst.uploadImage("applymediate"), fileMap, activity);
	}

	@Override
	public void onError(Throwable error) {
		// No upload follows a failed compression, so the dialog is closed here.
		activity.loadingDialog.dismiss();
	}
}
