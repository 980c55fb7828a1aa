/*
 * Delays a list fragment's first load until it is visible. setUserVisibleHint records visibility
 * and calls lazyLoadIfReady, which runs onLazyLoad only when the view exists and the fragment has
 * not been initialized.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.HttpCallback;

public abstract class LazyBaseListFragment extends BaseListViewFragment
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
        // viewCreated and initialized come from the base class. For example, becoming visible
        // before the view exists loads nothing, and a later call to lazyLoadIfReady has to trigger
        // the load.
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
