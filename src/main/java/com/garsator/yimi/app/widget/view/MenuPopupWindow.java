/*
 * Shows a small menu popup with check-in, QR code and discount entries, all wired to one click
 * listener supplied by the caller. The mode chosen at construction decides which entries stay
 * visible. The popup wraps its content and takes focus. It dismisses itself through
 * OutsideTouchListener when a tap ends above the menu layout.
 */
package com.garsator.yimi.app.widget.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

public class MenuPopupWindow extends PopupWindow {
    /**
     * Package-visible because OutsideTouchListener reads it to find the menu's top edge.
     */
    View contentView;
    //默认，普通模式
    public static final int MODE_DEFAULT = 0;
    //紧凑模式，仅有折扣显示
    public static final int MODE_COMPACT = 3;

    public MenuPopupWindow(Activity context, View.OnClickListener listener) {
        super(context);
        // Delegates with MODE_DEFAULT, which shows all three entries.
        setupViews(context, listener, MODE_DEFAULT);
    }

    public MenuPopupWindow(Activity context, View.OnClickListener listener, int mode) {
        super(context);
        setupViews(context, listener, mode);
    }

    private void setupViews(Activity context, View.OnClickListener listener, int mode) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's own size params are not applied; the
        // popup's WRAP_CONTENT settings govern its size.
        contentView = inflater.inflate(R.layout.layout_menu_view, null);
        TextView checkin = (TextView) contentView.findViewById(R.id.view_checkin);
        TextView qrcode = (TextView) contentView.findViewById(R.id.view_qrcode);
        TextView discount = (TextView) contentView.findViewById(R.id.view_discount);
        View line01 = contentView.findViewById(R.id.line01);
        View line02 = contentView.findViewById(R.id.line02);

        // Compact mode hides check-in, QR code and both divider lines, leaving only discount.
        // MODE_DEFAULT and any other value leave every entry visible.
        switch (mode) {
            case MODE_DEFAULT:
                break;
            case MODE_COMPACT:
                checkin.setVisibility(View.GONE);
                qrcode.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                break;
        }


        // All entries share one listener, which must tell them apart by view id.
        checkin.setOnClickListener(listener);
        qrcode.setOnClickListener(listener);
        discount.setOnClickListener(listener);
        Display display = context.getWindowManager().getDefaultDisplay();
        int totalHeight = display.getHeight();
        int totalWidth = display.getWidth();
        setContentView(contentView);//设置布局内容
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口显示的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口显示的高度
        setFocusable(true);//设置为可获得焦点,否则无法点击
        this.setBackgroundDrawable(new ColorDrawable(0));//设置透明背景
        contentView.setOnTouchListener(new OutsideTouchListener(this));//设置PopupWindow的触摸事件

    }
}
