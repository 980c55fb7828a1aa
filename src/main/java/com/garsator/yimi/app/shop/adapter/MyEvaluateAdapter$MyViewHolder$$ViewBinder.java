/*
 * Connects a MyEvaluateAdapter row holder to its layout: bind looks up five views by id in the
 * given source and stores each in the holder field of the same name, and unbind clears those same
 * fields. bind must run before the holder's fields are read.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyEvaluateAdapter$MyViewHolder$$ViewBinder<T extends MyEvaluateAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a missing id makes findRequiredView fail with the quoted field
        // name in its message, and castView fails if the found view is not of the field's type.
        target.tvGoodName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goodName, "field 'tvGoodName'"), R.id.tv_goodName, "field 'tvGoodName'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.ivImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'");
        target.tvShopAnswer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shopAnswer, "field 'tvShopAnswer'"), R.id.tv_shopAnswer, "field 'tvShopAnswer'");
        target.rlShopAnswer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shopAnswer, "field 'rlShopAnswer'"), R.id.rl_shopAnswer, "field 'rlShopAnswer'");
    }

    @Override
    public void unbind(T target) {
        target.tvGoodName = null;
        target.tvContent = null;
        target.ivImage = null;
        target.tvShopAnswer = null;
        target.rlShopAnswer = null;
    }
}
