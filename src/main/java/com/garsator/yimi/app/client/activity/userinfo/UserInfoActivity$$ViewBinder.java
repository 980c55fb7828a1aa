/*
 * ButterKnife binder for UserInfoActivity. bind looks up nine required views by resource id, casts
 * each into the matching activity field and attaches a UserInfoClickListener to the phone text
 * view, and unbind sets the same nine fields back to null. findRequiredView fails when an id is
 * missing from the inflated layout, and the description string names the field in that error.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class UserInfoActivity$$ViewBinder<T extends com.garsator.yimi.app.client.activity.userinfo.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each castView must stay right after its own
    // findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.shopsignsIv, "field 'shopsignsIv'");
    target.shopsignsIv = finder.castView(view, R.id.shopsignsIv, "field 'shopsignsIv'");
    view = finder.findRequiredView(source, R.id.uinfo_nameTv, "field 'uinfo_nameTv'");
    target.uinfo_nameTv = finder.castView(view, R.id.uinfo_nameTv, "field 'uinfo_nameTv'");
    view = finder.findRequiredView(source, R.id.uinfo_shopnameTv, "field 'uinfo_shopnameTv'");
    target.uinfo_shopnameTv = finder.castView(view, R.id.uinfo_shopnameTv, "field 'uinfo_shopnameTv'");
    // This description also names viewsClicked because the same lookup feeds the click binding two
    // lines below.
    view = finder.findRequiredView(source, R.id.uinfo_phoneTv, "field 'uinfo_phoneTv' and method 'viewsClicked'");
    target.uinfo_phoneTv = finder.castView(view, R.id.uinfo_phoneTv, "field 'uinfo_phoneTv'");
    // The listener goes on the looked-up view, which is the same object just cast into
    // uinfo_phoneTv.
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.uinfo_addrTv, "field 'uinfo_addrTv'");
    target.uinfo_addrTv = finder.castView(view, R.id.uinfo_addrTv, "field 'uinfo_addrTv'");
    view = finder.findRequiredView(source, R.id.uinfo_shopsignsBigIv, "field 'uinfo_shopsignsBigIv'");
    target.uinfo_shopsignsBigIv = finder.castView(view, R.id.uinfo_shopsignsBigIv, "field 'uinfo_shopsignsBigIv'");
    view = finder.findRequiredView(source, R.id.uinfo_shopLicense, "field 'uinfo_shopLicense'");
    target.uinfo_shopLicense = finder.castView(view, R.id.uinfo_shopLicense, "field 'uinfo_shopLicense'");
    view = finder.findRequiredView(source, R.id.longitude_text, "field 'longitude_text'");
    target.longitude_text = finder.castView(view, R.id.longitude_text, "field 'longitude_text'");
    view = finder.findRequiredView(source, R.id.latitude_text, "field 'latitude_text'");
    target.latitude_text = finder.castView(view, R.id.latitude_text, "field 'latitude_text'");
  }

  @Override
  public void unbind(T target) {
    target.shopsignsIv = null;
    target.uinfo_nameTv = null;
    target.uinfo_shopnameTv = null;
    target.uinfo_phoneTv = null;
    target.uinfo_addrTv = null;
    target.uinfo_shopsignsBigIv = null;
    target.uinfo_shopLicense = null;
    target.longitude_text = null;
    target.latitude_text = null;
  }
}
