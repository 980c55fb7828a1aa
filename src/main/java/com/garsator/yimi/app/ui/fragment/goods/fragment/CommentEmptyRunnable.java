/*
 * Runs after the empty-view retry delay: it resets the fragment to page 1, then requests comments
 * again.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

class CommentEmptyRunnable implements Runnable {
    final CommentEmptyListener parent;

    CommentEmptyRunnable(CommentEmptyListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.currentPage = 1;
        parent.fragment.loadComments();
    }
}
