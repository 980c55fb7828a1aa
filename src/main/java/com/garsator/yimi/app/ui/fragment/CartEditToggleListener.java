/*
 * Switches the cart between edit and normal mode on each click. It flips the fragment's isEditMode
 * flag first and then applies the new value through setEditMode.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class CartEditToggleListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartEditToggleListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.isEditMode = !this.fragment.isEditMode;
        this.fragment.setEditMode(this.fragment.isEditMode);
    }
}
