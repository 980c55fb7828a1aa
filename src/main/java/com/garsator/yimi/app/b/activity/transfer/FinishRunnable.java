/*
 * Closes the given receipt activity when run. It is posted with a one-second delay after a code
 * lookup comes back empty.
 */
package com.garsator.yimi.app.b.activity.transfer;

class FinishRunnable implements Runnable {
  final ZtdReceiptActivity activity;

  FinishRunnable(ZtdReceiptActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
