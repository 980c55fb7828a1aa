/*
 * Wires the apply-return screen's views into an ApplyReturnActivity. bind finds nine views by id
 * in the source, casts each one and assigns it to the target's field of the same name, then hangs
 * a click listener on the apply button. unbind sets those nine fields back to null.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ApplyReturnActivity$$ViewBinder<T extends ApplyReturnActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // A missing id or a view of the wrong type makes findRequiredView or castView throw with the
    // field's name, so layout mismatches show up as soon as the screen binds.
    target.tvShopName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'"), R.id.tv_shopName, "field 'tvShopName'"));
    target.ivGood = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'"), R.id.iv_good, "field 'ivGood'"));
    target.tvGoodName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'"), R.id.tv_goodName, "field 'tvGoodName'"));
    target.tvAttribute = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'"), R.id.tv_attribute, "field 'tvAttribute'"));
    target.tvGoodPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goodPrice, "field 'tvGoodPrice'"), R.id.tv_goodPrice, "field 'tvGoodPrice'"));
    target.tvCount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'"));
    target.tv_number = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'"));
    target.et_reason = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'"), R.id.et_reason, "field 'et_reason'"));
    // One lookup feeds both the tv_apply field and the click listener. The description also names
    // the click method, for the error raised if the view is absent.
    View view = (View)finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'viewsClicked'");
    target.tv_apply = ((TextView)finder.castView(view, R.id.tv_apply, "field 'tv_apply'"));
    view.setOnClickListener(new ApplyReturnClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Once unbound, the target keeps no view references, and these fields read null.
    target.tvShopName = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvAttribute = null;
    target.tvGoodPrice = null;
    target.tvCount = null;
    target.tv_number = null;
    target.et_reason = null;
    target.tv_apply = null;
  }
}
