package com.garsator.yimi.app.activity.usercenter;

class ReloadTask implements Runnable {
    ReloadTask(CouponEmptyClickListener listener) {
        this.listener = listener;
    }

    // Go back to the first page and load it again
    @Override
    public void run() {
        listener.callback.activity.pageIndex = 1;
        listener.callback.activity.setPullLabels();
    }

    final CouponEmptyClickListener listener;
}
