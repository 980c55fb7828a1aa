/*
 * Butter Knife view binder for ShopGoodsListActivity. bind looks up the tree list, sort radio
 * group and sales radio button by id in the given source and assigns them to the activity's public
 * fields. unbind sets those fields back to null.
 */
package com.garsator.yimi.app.b.activity.shop;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShopGoodsListActivity$$ViewBinder<T extends ShopGoodsListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // findRequiredView fails with this field description if the id is absent, and castView
        // reports it if the view type does not match.
        activity.treeListView = finder.castView(finder.findRequiredView(source, R.id.treeListView, "field \'treeListView\'"),
                                    R.id.treeListView, "field \'treeListView\'");
        activity.rgSort = finder.castView(finder.findRequiredView(source, R.id.rg_sort, "field \'rgSort\'"), R.id.rg_sort,
                                    "field \'rgSort\'");
        activity.rbSales = finder.castView(finder.findRequiredView(source, R.id.radio_btn02, "field \'rbSales\'"),
                                     R.id.radio_btn02, "field \'rbSales\'");
    }

    @Override
    public void unbind(T activity) {
        activity.treeListView = null;
        activity.rgSort = null;
        activity.rbSales = null;
    }
}
