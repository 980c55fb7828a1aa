/*
 * Binds six views from an inflated layout to the public fields of a CardsFragment, and clears them
 * again. bind looks up each id through the ButterKnife Finder and then casts the view to the type
 * of its field. A missing id makes the lookup fail with the quoted field name in the message.
 * unbind sets the same six fields back to null, so the fragment keeps no references to views after
 * it runs.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

/**
 * 文件描述：购物车View辅助类
 */
public class CardsFragment$$ViewBinder<T extends CardsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup must succeed before the cast, and the one local variable is reused for all
        // six views. The quoted description is used only in error messages.
        view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
        target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete_select, "field 'ivDeleteSelect'");
        target.ivDeleteSelect = finder.castView(view, R.id.iv_delete_select, "field 'ivDeleteSelect'");
        view = (View) finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
        target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
        view = (View) finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
        target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll'");
        target.tvPriceAll = finder.castView(view, R.id.tv_price_all, "field 'tvPriceAll'");
        view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    }

    @Override
    public void unbind(T target) {
        // After this, CardsFragment methods that touch these fields, such as setEditMode or
        // setBottomVisibility, would throw on null.
        target.btnAccount = null;
        target.ivDeleteSelect = null;
        target.btnClear = null;
        target.cbAll = null;
        target.tvPriceAll = null;
        target.rlBottom = null;
    }
}
