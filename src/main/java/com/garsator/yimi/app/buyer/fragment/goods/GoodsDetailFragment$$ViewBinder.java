/*
 * Binds the goods-detail layout to a GoodsDetailFragment. bind looks up each view by id in source,
 * casts it to the field's type and stores it on the target, and unbind clears those fields again.
 * The favorite and share buttons also get debounced click listeners that both route to the
 * fragment's viewClick, so the two clicks share one handler. bind must run before the fragment
 * touches its view fields, and unbind leaves the click listeners on their views.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsDetailFragment$$ViewBinder<T extends GoodsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.bargain_goods_price, "field 'bargain_goods_price'");
    target.bargain_goods_price = finder.castView(view, R.id.bargain_goods_price, "field 'bargain_goods_price'");
    view = finder.findRequiredView(source, R.id.goods_stock, "field 'goods_stock'");
    target.goods_stock = finder.castView(view, R.id.goods_stock, "field 'goods_stock'");
    view = finder.findRequiredView(source, R.id.goods_releaseDate, "field 'goods_releaseDate'");
    target.goods_releaseDate = finder.castView(view, R.id.goods_releaseDate, "field 'goods_releaseDate'");
    // btn_favorite is both a field and a click target, so the same found view is cast for the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btn_favorite' and method 'viewClick'");
    target.btn_favorite = finder.castView(view, R.id.btn_favorite, "field 'btn_favorite'");
    view.setOnClickListener(new FavoriteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sales_panel, "field 'sales_panel'");
    target.sales_panel = finder.castView(view, R.id.sales_panel, "field 'sales_panel'");
    view = finder.findRequiredView(source, R.id.choose_view, "field 'choose_view'");
    target.choose_view = finder.castView(view, R.id.choose_view, "field 'choose_view'");
    view = finder.findRequiredView(source, R.id.choose_view_line, "field 'choose_view_line'");
    // There is no cast here because choose_view_line is declared as a plain View.
    target.choose_view_line = view;
    view = finder.findRequiredView(source, R.id.txt_choose_set, "field 'txt_choose_set'");
    target.txt_choose_set = finder.castView(view, R.id.txt_choose_set, "field 'txt_choose_set'");
    view = finder.findRequiredView(source, R.id.detail_webview, "field 'detail_webview'");
    target.detail_webview = finder.castView(view, R.id.detail_webview, "field 'detail_webview'");
    view = finder.findRequiredView(source, R.id.recommend_panel, "field 'recommend_panel'");
    target.recommend_panel = finder.castView(view, R.id.recommend_panel, "field 'recommend_panel'");
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
    // The share button has no field, so it is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'viewClick'");
    view.setOnClickListener(new ShareClickListener(this, target));

  }

  @Override
  public void unbind(T target) {
    target.mStatusView = null;
    target.convenientBanner = null;
    target.goods_name = null;
    target.goods_price = null;
    target.bargain_goods_price = null;
    target.goods_stock = null;
    target.goods_releaseDate = null;
    target.btn_favorite = null;
    target.sales_panel = null;
    target.choose_view = null;
    target.choose_view_line = null;
    target.txt_choose_set = null;
    target.detail_webview = null;
    target.recommend_panel = null;
    target.gridView = null;
  }
}
