/*
 * Binds ButterKnife-annotated fields to the given item view and stores the holder in the view's
 * tag, so an adapter can get the holder back when the view is recycled.
 */
package com.eldero.library_v3.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

}
