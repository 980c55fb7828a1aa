/*
 * Supplies banner item holders for the sales screen's ConvenientBanner: createHolder delegates to
 * createBannerHolder, which builds a new BannerViewHolder with the argument 3 on each call.
 */
package com.garsator.yimi.app.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.garsator.yimi.app.shop.adapter.BannerViewHolder;

class SalesBannerHolderCreator implements CBViewHolderCreator {
    final SalesActivity activity;

    SalesBannerHolderCreator(SalesActivity salesActivity) {
        this.activity = salesActivity;
    }

    @Override
    public Object createHolder() {
        return this.createBannerHolder();
    }

    public BannerViewHolder createBannerHolder() {
        return new BannerViewHolder(3);
    }
}
