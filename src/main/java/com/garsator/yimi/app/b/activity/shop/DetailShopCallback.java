/*
 * Fills ShopHomeDetailActivity from a ShopDetails response: the status view switches to content,
 * then the logo, name, subtitle, description and opening date are set, and one padded ImageView
 * per business licence is appended to layoutCert. On failure the message is shown as a toast and
 * the status view shows an error whose retry button is a DetailReloadClickListener holding this
 * callback.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.SystemUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShopDetails;

class DetailShopCallback extends ResultCallback<ShopDetails> {
    final ShopHomeDetailActivity activity;

    DetailShopCallback(ShopHomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(boolean success, ShopDetails shopDetails) {
        activity.statusView.showContent();
        // The logo uses default_goods as its drawable argument, and both size arguments are 0.
        activity.loadImageWithPlaceholder(shopDetails.getStoreInfo().getLogoUrl(), activity.ivShopLogo, 0, 0, R.drawable.default_goods);
        if (!TextUtils.isEmpty(shopDetails.getStoreInfo().getStoreName())) {
            activity.tvTitle.setText(shopDetails.getStoreInfo().getStoreName());
        }
        activity.setTextOrEmpty(activity.tvTitle, shopDetails.getStoreInfo().getStoreName());
        activity.setTextOrEmpty(activity.tvSubTitle, shopDetails.getStoreInfo().getStoreSubName());
        activity.setTextOrEmpty(activity.tvDesc, shopDetails.getStoreInfo().getStoreInfo());
        activity.setTextOrEmpty(activity.tvOpenDate, shopDetails.getStoreInfo().getCreaterTime());
        // The list size is read on each pass, so an empty licence list adds no images.
        for (int i = 0; i < shopDetails.getStoreInfo().getBusinessLicenseList().size(); i++) {
            ImageView imageView = new ImageView(activity);
            // 12 dp of bottom padding is converted to pixels for the device density and keeps
            // consecutive licence images apart.
            imageView.setPadding(0, 0, 0, SystemUtils.dpToPx((Context) activity, 12));
            activity.loadImageWithPlaceholder(((ShopDetails.StoreInfoBean.BusinessLicenseListBean) shopDetails.getStoreInfo().getBusinessLicenseList().get(i)).getBusinessLicense(), imageView, 0, 0, R.drawable.default_goods);
            activity.layoutCert.addView(imageView);
        }
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        activity.showToast(message);
        // Passing this callback lets the retry listener reach the same activity through
        // owner.activity.
        activity.statusView.showError(new DetailReloadClickListener(this));
    }
}
