package com.garsator.yimi.app.activity;

class SalesEmptyRetryRunnable implements Runnable {
    final SalesEmptyRetryClickListener parent;

    SalesEmptyRetryRunnable(SalesEmptyRetryClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public void run() {
        // Resets to page 1 before requestSaleList, so the reload starts from the top.
        this.parent.parent.activity.pageIndex = 1;
        this.parent.parent.activity.requestSaleList();
    }
}
