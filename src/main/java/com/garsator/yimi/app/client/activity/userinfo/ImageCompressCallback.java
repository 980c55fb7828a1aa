package com.garsator.yimi.app.client.activity.userinfo;

import com.garsator.yimi.app.b.constant.RequestConst;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.OnCompressListener;

/**
 * Uploads each compressed image under the form key uploadFileName and passes index through
 * unchanged. A compression error uploads nothing and closes the loading dialog.
 */
class ImageCompressCallback implements OnCompressListener {
  private final NewBActivity activity;

  private final int index;

  ImageCompressCallback(
    NewBActivity activity, 
    int index
  ) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(
    File file
  ) {
    // A new map is made per file, so each upload carries exactly one image.
    HashMap<String, File> files = new HashMap<String, File>();
    files.put("uploadFileName", file);
    activity.uploadFilesWithType("https://file.shop.example/uploadImg", RequestConst.uploadImage("enterapplication"), files, activity, index);
  }

  @Override
  public void onError(
    Throwable e
  ) {
    activity.loadingDialog.dismiss();
  }
}
