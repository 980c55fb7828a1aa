package com.garsator.yimi.app.activity;

class SalesErrorRetryRunnable implements Runnable {
    final SalesErrorRetryClickListener parent;

    SalesErrorRetryRunnable(SalesErrorRetryClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void run() {
        // Resets to page 1 before requestSaleList, so the reload starts from the top.
        this.parent.parent.activity.pageIndex = 1;
        this.parent.parent.activity.requestSaleList();
    }
}
