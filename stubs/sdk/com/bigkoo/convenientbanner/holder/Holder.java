// Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner 2.0.x), written for this app from its call sites.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
