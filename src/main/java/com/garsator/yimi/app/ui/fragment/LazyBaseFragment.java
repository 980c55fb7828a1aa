/*
 * Tracks whether the fragment is visible to the user by way of setUserVisibleHint. It calls
 * loadData each time the fragment becomes visible, and onUserInvisible as an empty hook when it is
 * hidden.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.HttpCallback;

public abstract class LazyBaseFragment extends BaseFragment
        implements View.OnClickListener, HttpCallback {

    protected boolean userVisible;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The stored hint is read back after the superclass call, rather than using the parameter
        // directly.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        // There is no view or initialized check here, so every switch to visible triggers a load.
        loadData();
    }

    protected void onUserInvisible() {
    }


    /**
     * 加载数据
     */
    protected abstract void loadData();


}
