/*
 * A checkable row for selection dialogs: a title and a checkbox inflated into this view, with the
 * Checkable methods delegating to the checkbox. setChecked also swaps the row background between a
 * pressed colour and the item_selector drawable. toggle flips only the checkbox, so the background
 * follows the state only when setChecked is used.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

/**
 * @description: 选择View
 */
public class ChooseSingleView extends LinearLayout implements Checkable {

    private TextView titleView;
    private CheckBox checkBox;
    private LinearLayout itemLayout;

    public ChooseSingleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ChooseSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChooseSingleView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.layout_order_dialog_item, this, true);
        titleView = (TextView) container.findViewById(R.id.textView);
        checkBox = (CheckBox) container.findViewById(R.id.checkbox);
        itemLayout = (LinearLayout) container.findViewById(R.id.checkbox_item);
    }

    @Override
    public void setChecked(boolean checked) {
        // Checked rows get the fixed pressed colour; unchecked rows go back to the item_selector
        // drawable.
        if (checked) {
            itemLayout.setBackgroundResource(R.color.bg_item_pressed);
        } else {
            itemLayout.setBackgroundResource(R.drawable.item_selector);
        }
        checkBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        // The state lives only in the checkbox; this view keeps no flag of its own.
        return checkBox.isChecked();
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Hiding the checkbox keeps its checked state, so isChecked still reports it.
     */
    public void setCheckBoxVisibility(int visibility){
        checkBox.setVisibility(visibility);
    }
}
