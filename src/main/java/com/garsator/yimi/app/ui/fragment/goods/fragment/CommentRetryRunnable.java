/*
 * Runs after the failed-request retry delay: it resets the fragment to page 1, then requests
 * comments again.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

class CommentRetryRunnable implements Runnable {
    final CommentRetryListener parent;

    CommentRetryRunnable(CommentRetryListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.fragment.currentPage = 1;
        parent.parent.fragment.loadComments();
    }
}
