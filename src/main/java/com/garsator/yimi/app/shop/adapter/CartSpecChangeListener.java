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
    public void onSpecChange(int num, String priceId, String spec, String releaseDate, double originalPrice, double presentPrice, String isProdPresell, int limitBuy, int stock) {
        // Relies on groupIndex and childIndex, which CartGoodsBuyListener
        // sets before it shows the dialog.
        ShoppingCartBean.GoodsListBean good = adapter.getGoodsBean(adapter.groupIndex, adapter.childIndex);
        good.setPriceId(priceId);
        good.setSpecification(spec);
        good.setBuyNum(num);
        good.setReleaseDate(releaseDate);
        good.setGoodsPrice(originalPrice);
        good.setBargainPrice(presentPrice);
        good.setIsProdPresell(isProdPresell);
        good.setLimitBuy(limitBuy);
        good.setStock(stock);
        // Updates the group state first, then the totals, then redraws the list.
        adapter.cartHelper.calculateGroupSubtotal(adapter.items, adapter.groupIndex);
        adapter.updateTotals();
        adapter.notifyDataSetChanged();
    }
}
