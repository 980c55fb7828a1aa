/*
 * Retry handler installed after a failed request before any page has loaded; a click restores
 * content status and re-sends ShFragment's list request.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import android.view.View;

class ShErrorRetryListener implements View.OnClickListener {

    final ShListCallback owner;

    ShErrorRetryListener(ShListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.showContentStatus();
        owner.fragment.requestList();
    }

}
