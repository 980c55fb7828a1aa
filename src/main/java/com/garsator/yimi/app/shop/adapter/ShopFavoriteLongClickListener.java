/*
 * Long-pressing a favorite store asks for confirmation before removing it. The dialog's answer
 * goes to DeleteShopConfirmListener, which reads this listener's adapter and store.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.ShopFavariteBean;

class ShopFavoriteLongClickListener implements View.OnLongClickListener{
    final ShopFavariteAdapter adapter;
    final ShopFavariteBean.StoreList store;

    ShopFavoriteLongClickListener(ShopFavariteAdapter adapter, ShopFavariteBean.StoreList store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.showConfirmDialog(adapter.context, 0, null, "您确定要删除这个店铺吗？", "取消",
                new String[]{"确认"}, new DeleteShopConfirmListener(this));
        // Returning false reports the long click as not consumed, so Android may still deliver a
        // normal click when the press ends.
        return false;
    }
}
