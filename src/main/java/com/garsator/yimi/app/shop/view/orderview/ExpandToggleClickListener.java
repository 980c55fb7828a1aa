/*
 * Toggles the expandable list in GoodsDetailSaleView. When collapsed, a tap calls
 * addRemainingViews and turns arrowView to -180 degrees; when expanded, it calls removeExtraViews
 * and turns the arrow back to 0. The view's hasPendingChange flag holds the current state and is
 * flipped here after each call.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

class ExpandToggleClickListener implements View.OnClickListener {
        final GoodsDetailSaleView saleView;
        final ImageView arrowView;

        ExpandToggleClickListener(GoodsDetailSaleView saleView, ImageView arrowView) {
            this.saleView = saleView;
            this.arrowView = arrowView;
        }

        @Override
        public void onClick(View v) {
            if (!saleView.hasPendingChange) {
                saleView.addRemainingViews();
                // Rotation targets are absolute angles, so quick repeated taps still end at 0 or
                // -180 rather than adding up.
                ViewCompat.animate(arrowView).setDuration(200).rotation(-180).start();
                saleView.hasPendingChange = true;
            } else {
                saleView.removeExtraViews();
                ViewCompat.animate(arrowView).setDuration(200).rotation(0).start();
                saleView.hasPendingChange = false;
            }
        }
    }
