/*
 * Runs after the null-data retry delay: it resets the fragment to page 1, then requests comments
 * again.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

class CommentErrorRunnable implements Runnable {
    final CommentErrorListener parent;

    CommentErrorRunnable(CommentErrorListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.currentPage = 1;
        parent.fragment.loadComments();
    }
}
