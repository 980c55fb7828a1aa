/*
 * Parses a raw string response as JSON and, when it has a pageUrl member, opens
 * CommonWebviewActivity with that value under the extra "url". Errors are ignored.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class PageUrlCallback extends ResultCallback<String> {
  private final NewBActivity activity;

  PageUrlCallback(
    NewBActivity activity
  ) {
    super();
    this.activity = activity;
  }

  @Override
  public void onError(
    boolean flag, 
    int code, 
    String message
  ) {
  }

  @Override
  public void onSuccess(
    boolean flag, 
    String result
  ) {
    // getAsJsonObject throws if the body is not a JSON object.
    JsonObject json = new JsonParser().parse(result).getAsJsonObject();
    // A response without pageUrl opens nothing.
    if (json.has("pageUrl")) {
      String pageUrl = json.get("pageUrl").getAsString();

      Intent intent = new Intent(activity, CommonWebviewActivity.class);
      intent.putExtra("url", pageUrl);
      activity.startActivity(intent);
    }
  }
}
