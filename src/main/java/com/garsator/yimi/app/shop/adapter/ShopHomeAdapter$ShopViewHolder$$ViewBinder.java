/*
 * Connects each view field of a ShopHomeAdapter.ShopViewHolder to a view in the holder's layout,
 * and later releases those fields. bind looks up each resource id in the source through the
 * ButterKnife finder, casts the view it finds to the field's declared type and stores it on the
 * target. unbind sets the same 21 fields back to null. The ids and fields match the @Bind
 * annotations on ShopViewHolder one for one, so adding or removing a bound field there needs the
 * same change in both methods here.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

/**
 * The type parameter lets one binder serve ShopViewHolder and any subclass of it, since it only
 * touches fields declared on ShopViewHolder.
 */
public class ShopHomeAdapter$ShopViewHolder$$ViewBinder<T extends ShopHomeAdapter.ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView resolves the id against source, and
   * the quoted field text serves only to name the field if the view is absent. castView then
   * narrows the plain View to the field's type, such as LinearLayout, ImageView or TextView. A
   * layout that lacks any of the 21 ids fails here, instead of leaving a null field for bindHolder
   * to hit later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four layout_good containers come first; ShopHomeAdapter tags them with a goods item and
    // uses them as click targets.
    view = finder.findRequiredView(source, R.id.layout_good01, "field 'layoutGoods01'");
    target.layoutGoods01 = finder.castView(view, R.id.layout_good01, "field 'layoutGoods01'");
    view = finder.findRequiredView(source, R.id.layout_good02, "field 'layoutGoods02'");
    target.layoutGoods02 = finder.castView(view, R.id.layout_good02, "field 'layoutGoods02'");
    view = finder.findRequiredView(source, R.id.layout_good11, "field 'layoutGoods11'");
    target.layoutGoods11 = finder.castView(view, R.id.layout_good11, "field 'layoutGoods11'");
    view = finder.findRequiredView(source, R.id.layout_good12, "field 'layoutGoods12'");
    target.layoutGoods12 = finder.castView(view, R.id.layout_good12, "field 'layoutGoods12'");
    view = finder.findRequiredView(source, R.id.iv_goods01, "field 'ivGoods01'");
    target.ivGoods01 = finder.castView(view, R.id.iv_goods01, "field 'ivGoods01'");
    view = finder.findRequiredView(source, R.id.tv_name01, "field 'tvName01'");
    target.tvName01 = finder.castView(view, R.id.tv_name01, "field 'tvName01'");
    view = finder.findRequiredView(source, R.id.iv_goods02, "field 'ivGoods02'");
    target.ivGoods02 = finder.castView(view, R.id.iv_goods02, "field 'ivGoods02'");
    view = finder.findRequiredView(source, R.id.tv_name02, "field 'tvName02'");
    target.tvName02 = finder.castView(view, R.id.tv_name02, "field 'tvName02'");
    view = finder.findRequiredView(source, R.id.iv_goods11, "field 'ivGoods11'");
    target.ivGoods11 = finder.castView(view, R.id.iv_goods11, "field 'ivGoods11'");
    view = finder.findRequiredView(source, R.id.tv_name11, "field 'tvName11'");
    target.tvName11 = finder.castView(view, R.id.tv_name11, "field 'tvName11'");
    view = finder.findRequiredView(source, R.id.iv_goods12, "field 'ivGoods12'");
    target.ivGoods12 = finder.castView(view, R.id.iv_goods12, "field 'ivGoods12'");
    view = finder.findRequiredView(source, R.id.tv_name12, "field 'tvName12'");
    target.tvName12 = finder.castView(view, R.id.tv_name12, "field 'tvName12'");
    view = finder.findRequiredView(source, R.id.tv_price01, "field 'tvPrice01'");
    target.tvPrice01 = finder.castView(view, R.id.tv_price01, "field 'tvPrice01'");
    view = finder.findRequiredView(source, R.id.tv_priced01, "field 'tvPriced01'");
    target.tvPriced01 = finder.castView(view, R.id.tv_priced01, "field 'tvPriced01'");
    view = finder.findRequiredView(source, R.id.tv_price02, "field 'tvPrice02'");
    target.tvPrice02 = finder.castView(view, R.id.tv_price02, "field 'tvPrice02'");
    view = finder.findRequiredView(source, R.id.tv_priced02, "field 'tvPriced02'");
    target.tvPriced02 = finder.castView(view, R.id.tv_priced02, "field 'tvPriced02'");
    view = finder.findRequiredView(source, R.id.tv_price11, "field 'tvPrice11'");
    target.tvPrice11 = finder.castView(view, R.id.tv_price11, "field 'tvPrice11'");
    view = finder.findRequiredView(source, R.id.tv_priced11, "field 'tvPriced11'");
    target.tvPriced11 = finder.castView(view, R.id.tv_priced11, "field 'tvPriced11'");
    view = finder.findRequiredView(source, R.id.tv_price12, "field 'tvPrice12'");
    target.tvPrice12 = finder.castView(view, R.id.tv_price12, "field 'tvPrice12'");
    view = finder.findRequiredView(source, R.id.tv_priced12, "field 'tvPriced12'");
    target.tvPriced12 = finder.castView(view, R.id.tv_priced12, "field 'tvPriced12'");
    // The banner image is bound last; bindHolder toggles the visibility of its parent view as the
    // banner row.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views. An unbound holder cannot
   * go through bindHolder again until bind has run on it.
   */
  @Override public void unbind(T target) {
    target.layoutGoods01 = null;
    target.layoutGoods02 = null;
    target.layoutGoods11 = null;
    target.layoutGoods12 = null;
    target.ivGoods01 = null;
    target.tvName01 = null;
    target.ivGoods02 = null;
    target.tvName02 = null;
    target.ivGoods11 = null;
    target.tvName11 = null;
    target.ivGoods12 = null;
    target.tvName12 = null;
    target.tvPrice01 = null;
    target.tvPriced01 = null;
    target.tvPrice02 = null;
    target.tvPriced02 = null;
    target.tvPrice11 = null;
    target.tvPriced11 = null;
    target.tvPrice12 = null;
    target.tvPriced12 = null;
    target.ivBanner = null;
  }
}
