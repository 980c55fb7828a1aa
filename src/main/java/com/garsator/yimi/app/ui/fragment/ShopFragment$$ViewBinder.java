/*
 * ButterKnife binder for ShopFragment. It finds the required more button in the source view and
 * attaches a ShopClickListener holding this binder and the target. Unbind does nothing.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, naming viewClick in its message.
        view = (View) finder.findRequiredView(source, R.id.more_mybtn,
                "method 'viewClick'");
        view.setOnClickListener(new ShopClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
