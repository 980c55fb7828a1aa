/*
 * Wraps UpdatePhoneActivity.logout in a Runnable, and each run calls logout on the activity given
 * at construction.
 */
package com.garsator.yimi.app.client.activity.userinfo;

class UpdatePhoneRunnable implements Runnable {
  private final UpdatePhoneActivity activity;

  UpdatePhoneRunnable(
    UpdatePhoneActivity activity
  ) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.logout();
  }
}
