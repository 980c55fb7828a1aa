// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner 2.0.x), written for this app from its call sites.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
