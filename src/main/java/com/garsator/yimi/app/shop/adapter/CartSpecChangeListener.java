package com.garsator.yimi.app.shop.adapter;

import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.widget.view.BuyDialog;

/**
 * Writes the spec chosen in BuyDialog back into the cart line that opened the dialog.
 */
class CartSpecChangeListener implements
        BuyDialog.OnSpecChangeListener {
    final ShoppingCartAdapter adapter;

    CartSpecChangeListener(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSpecChange(final int num, final String priceId, final String spec, final String releaseDate, final double originalPrice, final double presentPrice, final String isProdPresell, final int limitBuy, final int stock) {
        // Relies on groupIndex and childIndex, which CartGoodsBuyListener
        // sets before it shows the dialog.
        final ShoppingCartBean.GoodsListBean good = adapter.getGoodsBean(adapter.groupIndex, adapter.childIndex);
        // The line takes the spec only once the cart has, as CartUpdateCallback does with the count.
        adapter.updateGoods(good, priceId, num, new CartUpdateCallback(adapter, good, num, adapter.groupIndex) {
            @Override
            public void onSuccess(boolean isSuccess, Object data) {
                good.setPriceId(priceId);
                good.setSpecification(spec);
                good.setReleaseDate(releaseDate);
                good.setGoodsPrice(originalPrice);
                good.setBargainPrice(presentPrice);
                good.setIsBargainPrice(presentPrice != originalPrice ? "0" : "1");
                good.setIsProdPresell(isProdPresell);
                good.setLimitBuy(limitBuy);
                good.setStock(stock);
                // Then the count, the group's subtotal, the totals and the list, as for a count change.
                super.onSuccess(isSuccess, data);
            }
        });
    }
}
