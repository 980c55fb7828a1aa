/*
 * Gives expandable-list fragments the same lazy first load as the list variant. Visibility changes
 * go through lazyLoadIfReady, which calls onLazyLoad only when the view exists, the fragment is
 * visible and it has not been initialized.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.HttpCallback;

public abstract class LazyExpandableListFragment extends BaseExpandableListFragment
        implements View.OnClickListener, HttpCallback {

    protected boolean userVisible;



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            userVisible = true;
            lazyLoadIfReady();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    protected void lazyLoadIfReady() {
        // Subclasses such as CardsFragment override this, call super first and then add their own
        // visibility handling.
        if (viewCreated && userVisible && !initialized) {
            onLazyLoad();
        }
    }

    protected void onInvisible() {
    }


    /**
     * 可见且视图已创建、尚未初始化时加载数据
     */
    protected abstract void onLazyLoad();

}
