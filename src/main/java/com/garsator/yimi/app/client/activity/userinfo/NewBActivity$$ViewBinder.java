/*
 * Binds the views of NewBActivity's layout to its fields and wires its clicks. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. Three views
 * (protocol_view, submitBtn and region_layout) get listeners that forward to target.viewsClicked.
 * unbind nulls the same fields, so it must follow bind.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class NewBActivity$$ViewBinder<T extends NewBActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   // findRequiredView throws when the id is absent from the layout, and the description string
   // names the field in that error.
   target.edit_newb_name = finder.castView((View)finder.findRequiredView(source, R.id.edit_newb_name, "field 'edit_newb_name'"), R.id.edit_newb_name, "field 'edit_newb_name'");
    target.edit_newb_phone = finder.castView((View)finder.findRequiredView(source, R.id.edit_newb_phone, "field 'edit_newb_phone'"), R.id.edit_newb_phone, "field 'edit_newb_phone'");
    target.edit_newb_detailaddr = finder.castView((View)finder.findRequiredView(source, R.id.edit_newb_detailaddr, "field 'edit_newb_detailaddr'"), R.id.edit_newb_detailaddr, "field 'edit_newb_detailaddr'");
    target.checkBox = finder.castView((View)finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
    target.regionTv = finder.castView((View)finder.findRequiredView(source, R.id.regionTv, "field 'regionTv'"), R.id.regionTv, "field 'regionTv'");
    View view;
    view = finder.findRequiredView(source, R.id.protocol_view, "field 'protocol_view' and method 'viewsClicked'");
    target.protocol_view = finder.castView(view, R.id.protocol_view, "field 'protocol_view'");
    // DebouncingOnClickListener drops clicks that follow the previous one too closely, before
    // viewsClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsClicked(v);
      }
    });

    target.mPhotosSnpl = finder.castView((View)finder.findRequiredView(source, R.id.npl_item_shopsigns_photos, "field 'mPhotosSnpl'"), R.id.npl_item_shopsigns_photos, "field 'mPhotosSnpl'");
    target.mLicencePhotosSnpl = finder.castView((View)finder.findRequiredView(source, R.id.npl_item_licence_photos, "field 'mLicencePhotosSnpl'"), R.id.npl_item_licence_photos, "field 'mLicencePhotosSnpl'");
    // submitBtn and region_layout have no field; they only receive the shared click listener.
    view = finder.findRequiredView(source, R.id.submitBtn, "method 'viewsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.region_layout, "method 'viewsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewsClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.edit_newb_name = null;
    target.edit_newb_phone = null;
    target.edit_newb_detailaddr = null;
    target.checkBox = null;
    target.regionTv = null;
    target.protocol_view = null;
    target.mPhotosSnpl = null;
    target.mLicencePhotosSnpl = null;
  }
}
