/*
 * Closes the scan receipt screen held by the given callback when run, after an empty lookup.
 */
package com.garsator.yimi.app.b.activity.retail;

class ScanReceiptSimpleFinishTask implements Runnable {
  final ScanReceiptSimpleCallback callback;
  ScanReceiptSimpleFinishTask(ScanReceiptSimpleCallback callback) {
    this.callback = callback;
  }
  @Override
  public void run() {
    callback.activity.finish();
  }
}
