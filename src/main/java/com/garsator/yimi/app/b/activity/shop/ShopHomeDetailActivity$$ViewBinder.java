/*
 * Butter Knife view binder for ShopHomeDetailActivity. bind finds each of the seven header and
 * info views by id, casts it to the field type and assigns it. unbind sets every one of those
 * fields back to null. A missing id makes findRequiredView fail with the given field description,
 * and a wrong view type makes castView fail with the same description.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class ShopHomeDetailActivity$$ViewBinder<T extends ShopHomeDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // Here btn_fav is bound as a plain Button, while ShopHomeActivity binds the same id as a
        // MyRadioButton in its own layout.
        activity.btnFav = (Button)finder.castView(finder.findRequiredView(source, R.id.btn_fav, "field \'btnFav\'"), R.id.btn_fav, "field \'btnFav\'");
        activity.ivShopLogo = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_shop_logo, "field \'ivShopLogo\'"), R.id.iv_shop_logo, "field \'ivShopLogo\'");
        activity.tvTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        activity.tvSubTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_subtitle, "field \'tvSubTitle\'"), R.id.tv_subtitle, "field \'tvSubTitle\'");
        activity.tvDesc = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field \'tvDesc\'"), R.id.tv_desc, "field \'tvDesc\'");
        activity.tvOpenDate = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_open_date, "field \'tvOpenDate\'"), R.id.tv_open_date, "field \'tvOpenDate\'");
        activity.layoutCert = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.layout_cert, "field \'layoutCert\'"), R.id.layout_cert, "field \'layoutCert\'");
    }

    /**
     * Clears every view reference that bind assigned, in the same set of fields.
     */
    @Override
    public void unbind(T activity) {
        activity.btnFav = null;
        activity.ivShopLogo = null;
        activity.tvTitle = null;
        activity.tvSubTitle = null;
        activity.tvDesc = null;
        activity.tvOpenDate = null;
        activity.layoutCert = null;
    }
}
