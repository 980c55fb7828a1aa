/*
 * Receives a LogoutBean result on behalf of UpdatePhoneActivity. Both handlers have empty bodies,
 * so success and failure alike leave the activity unchanged.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.LogoutBean;

class LogoutCallback extends ResultCallback<LogoutBean> {
  private final UpdatePhoneActivity activity;

  /**
   * Uses the base class's no-argument constructor and passes no Context.
   */
  LogoutCallback(
    UpdatePhoneActivity activity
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
    LogoutBean logoutBean
  ) {
  }
}
