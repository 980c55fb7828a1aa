/*
 * Retry click for the view shown when page 1 comes back empty: it shows content, then after 1000
 * ms runs CommentEmptyRunnable to reload.
 */
package com.garsator.yimi.app.ui.fragment.goods.fragment;

import android.os.Handler;
import android.view.View;

class CommentEmptyListener implements View.OnClickListener {
    final GoodsCommentFragment fragment;

    CommentEmptyListener(GoodsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showContentStatus();
        new Handler().postDelayed(new CommentEmptyRunnable(this), 1000);
    }
}
