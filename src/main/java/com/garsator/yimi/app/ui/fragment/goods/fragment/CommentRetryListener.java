/*
 * Retry click for the view shown when the first-page request fails: it shows content, then after
 * 1000 ms runs CommentRetryRunnable to reload.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

import android.os.Handler;
import android.view.View;

class CommentRetryListener implements View.OnClickListener {
    final CommentDataCallback parent;

    CommentRetryListener(CommentDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.showContentStatus();
        new Handler().postDelayed(new CommentRetryRunnable(this), 1000);
    }
}
