/*
 * Binds RefundActivity's five view fields to their views and attaches a RefundClickListener, given
 * this binder and the activity, to the apply button; unbind sets the fields back to null.
 * findRequiredView and castView fail with the quoted field description when a view is missing or
 * has another type. Each id must therefore exist in the bound layout with the declared type.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

public class RefundActivity$$ViewBinder<T extends RefundActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tvShopName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'"), R.id.tv_shopName, "field 'tvShopName'"));
    target.lvGoods = ((WrapHeightListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'"), R.id.lv_goods, "field 'lvGoods'"));
    target.tvTotal = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'"));
    target.etReason = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'"));
    // One lookup serves both the tvApply field and the click listener named by viewsClicked.
    View view = (View)finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'viewsClicked'");
    target.tvApply = ((TextView)finder.castView(view, R.id.tv_apply, "field 'tvApply'"));
    view.setOnClickListener(new RefundClickListener(this, target));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields drops the activity's references to its views; the listener set on the
    // apply button is left in place.
    target.tvShopName = null;
    target.lvGoods = null;
    target.tvTotal = null;
    target.etReason = null;
    target.tvApply = null;
  }
}
