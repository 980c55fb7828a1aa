/*
 * Turns a confirmed purchase in the buy dialog into a ConfirmOrderActivity launch. The dialog
 * supplies sku, store id, price and quantity, while the captured goods supplies store name, name
 * and image URL. RequestConst combines these into the confirm bean.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class FavoriteOrderListener implements BuyDialog.BuyConfirmListener {
    final FavoriteBuyListener buyListener;
    final GoodsBean goods;

    FavoriteOrderListener(FavoriteBuyListener buyListener, GoodsBean goods) {
        this.buyListener = buyListener;
        this.goods = goods;
    }

    @Override
    public void onBuyConfirm(String skuId, String storeId, double price, int quantity) {
        // Price and storeId come from the dialog, not from the goods; the argument order must
        // follow makeConfirmBean's parameter order.
        ToConfirmBean confirmBean = RequestConst.makeConfirmBean(
                skuId,
                goods.getStoreName(),
                goods.getName(),
                price,
                goods.getImageUrl(),
                storeId,
                quantity);

        Intent intent = new Intent(buyListener.fragment.getContext(), ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        // Passed through putSerializable, so ToConfirmBean must implement Serializable; it travels
        // under the confirmBean key.
        bundle.putSerializable("confirmBean", confirmBean);
        intent.putExtras(bundle);
        buyListener.fragment.getContext().startActivity(intent);
    }
}
