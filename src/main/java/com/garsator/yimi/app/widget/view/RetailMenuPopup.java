/*
 * Popup menu built from layout_retail_menu. It has two clickable text items that share one click
 * listener, wraps its content, takes focus and has a transparent background. The mode given at
 * construction can hide both items together with their divider. Touches on the content view above
 * its pop_layout section dismiss the popup through MenuTouchDismissListener, which reads the
 * package-private contentView.
 */
package com.garsator.yimi.app.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

public class RetailMenuPopup extends PopupWindow {

    public static final int MODE_DEFAULT = 0;

    /**
     * Hides both action items and the first divider line. Every other mode value leaves them
     * shown, as MODE_DEFAULT does.
     */
    public static final int MODE_HIDE_ACTIONS = 3;

    /**
     * Inflated menu layout, kept package-private so that MenuTouchDismissListener can find
     * pop_layout in it.
     */
    View contentView;

    public RetailMenuPopup(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initMenu(context, itemsOnClick, MODE_DEFAULT);
    }

    public RetailMenuPopup(Activity context, View.OnClickListener itemsOnClick, int mode) {
        super(context);
        initMenu(context, itemsOnClick, mode);
    }

    private void initMenu(Activity context, View.OnClickListener itemsOnClick, int mode) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.layout_retail_menu, null);

        TextView retailView = (TextView) contentView.findViewById(R.id.view_write);
        TextView qrView = (TextView) contentView.findViewById(R.id.view_qrcode);
        View line01 = contentView.findViewById(R.id.line01);

        // Only MODE_HIDE_ACTIONS has a case, so a mode of 1 or 2, for example, shows everything.
        switch (mode) {
            case MODE_HIDE_ACTIONS:
                retailView.setVisibility(View.GONE);
                qrView.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                break;
        }
        // Both items share itemsOnClick, which receives the clicked view and must tell the two
        // items apart itself. The listeners are attached even when the items are hidden.
        retailView.setOnClickListener(itemsOnClick);
        qrView.setOnClickListener(itemsOnClick);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        // contentView添加OnTouchListener，触摸位置在pop_layout上方时关闭弹出框
        contentView.setOnTouchListener(new MenuTouchDismissListener(this));

    }


}
