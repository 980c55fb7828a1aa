/*
 * Connects the goods detail screen's layout views to the activity's public fields and attaches
 * click listeners to its action buttons. bind looks up each required view in the given source,
 * casts it to the field's type and assigns it. unbind later clears the same fields. Every lookup
 * is required, so bind fails as soon as the layout lacks one of these ids.
 */
package com.garsator.yimi.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.MyBtn;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'"), R.id.id_viewpager, "field 'mViewPager'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.btnsEnable = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btns_enable, "field 'btnsEnable'"), R.id.btns_enable, "field 'btnsEnable'");
        target.btnsDisable = (MyBtn) finder.castView((View) finder.findRequiredView(source, R.id.btn_disable, "field 'btnsDisable'"), R.id.btn_disable, "field 'btnsDisable'");
        // One looked-up view is used both for the field cast and for the listener, so the field
        // and its click handler always refer to the same widget. The description names both the
        // field and viewsClicked for the error raised when the view is absent.
        View view = (View) finder.findRequiredView(source, R.id.btn_addcar, "field 'btn_addcar' and method 'viewsClicked'");
        target.btn_addcar = (MyBtn) finder.castView(view, R.id.btn_addcar, "field 'btn_addcar'");
        view.setOnClickListener(new GoodsDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_buynow, "field 'btn_buynow' and method 'viewsClicked'");
        target.btn_buynow = (MyBtn) finder.castView(view, R.id.btn_buynow, "field 'btn_buynow'");
        view.setOnClickListener(new GoodsDetailSecondClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_shop, "field 'btn_shop' and method 'viewsClicked'");
        target.btn_shop = (Button) finder.castView(view, R.id.btn_shop, "field 'btn_shop'");
        view.setOnClickListener(new GoodsDetailThirdClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'viewsClicked'");
        target.btn_chat = (Button) finder.castView(view, R.id.btn_chat, "field 'btn_chat'");
        view.setOnClickListener(new ChatClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_cart, "field 'btn_cart' and method 'viewsClicked'");
        target.btn_cart = (Button) finder.castView(view, R.id.btn_cart, "field 'btn_cart'");
        view.setOnClickListener(new GoodsDetailBinderClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.back_mybtn, "method 'viewsClicked'")).setOnClickListener(new GoodsDetailBinderClickListener2(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields assigned in bind, so the activity keeps no view
        // references afterwards. The click listeners set in bind are not removed here and stay on
        // the views.
        target.mViewPager = null;
        target.tabLayout = null;
        target.btnsEnable = null;
        target.btnsDisable = null;
        target.btn_addcar = null;
        target.btn_buynow = null;
        target.btn_shop = null;
        target.btn_chat = null;
        target.btn_cart = null;
    }
}
