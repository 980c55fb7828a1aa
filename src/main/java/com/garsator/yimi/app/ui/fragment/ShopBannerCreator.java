package com.garsator.yimi.app.ui.fragment;

import com.bigkoo.convenientbanner.b.a_2;
import com.garsator.yimi.app.shop.adapter.BannerViewHolder;

class ShopBannerCreator implements a_2 {
    final ShopFragment fragment;

    ShopBannerCreator(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.bigkoo.convenientbanner.b.a_2
    public Object a() {
        return createAdapter();
    }

    /**
     * Each call builds a new BannerViewHolder, so no holder is shared between calls.
     */
    public BannerViewHolder createAdapter() {
        return new BannerViewHolder(1);
    }
}
