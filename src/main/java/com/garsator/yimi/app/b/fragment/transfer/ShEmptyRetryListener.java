/*
 * Click handler that a list callback installs on a status view; it switches back to content status
 * and requests the list again.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.view.View;

class ShEmptyRetryListener implements View.OnClickListener {

    final ShListCallback owner;

    ShEmptyRetryListener(ShListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.requestList();
    }

}
