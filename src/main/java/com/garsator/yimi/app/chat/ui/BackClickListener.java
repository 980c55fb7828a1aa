/*
 * Closes the screen that hosts the given fragment when the attached view is clicked, by finishing
 * the fragment's activity.
 */
package com.garsator.yimi.app.chat.ui;

import android.view.View;

/**
 * 返回点击监听器
 */
class BackClickListener implements View.OnClickListener {
    final CustomerServiceListFragment fragment;

    BackClickListener(CustomerServiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 关闭当前界面
        fragment.getActivity().finish();
    }
}
