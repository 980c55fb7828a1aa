/*
 * Looks up the search screen's sort radio group and its two sort buttons by id and assigns them to
 * the activity's fields; unbind nulls the same three. No listeners are set here, so the activity
 * attaches its own in initEvents.
 */
package com.garsator.yimi.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout missing one of these ids fails during bind rather
        // than later with a null field.
        target.rgSort = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'"), R.id.rg_sort, "field 'rgSort'");
        target.rbDefault = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_btn01, "field 'rbDefault'"), R.id.radio_btn01, "field 'rbDefault'");
        target.rbSales = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_btn02, "field 'rbSales'"), R.id.radio_btn02, "field 'rbSales'");
    }

    @Override
    public void unbind(T target) {
        target.rgSort = null;
        target.rbDefault = null;
        target.rbSales = null;
    }
}
