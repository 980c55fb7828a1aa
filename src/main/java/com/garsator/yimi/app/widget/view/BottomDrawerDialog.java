/*
 * Wraps a plain Dialog styled with DrawerDialogStyle so that its window sits in the bottom-left
 * corner and its content is at least as wide as the screen. The constructor reads the display
 * width once and then builds the dialog, so every later call goes to that same dialog.
 * setContentView, show, dismiss and hide check the dialog for null, while the two cancel setters
 * call it directly.
 */
package com.garsator.yimi.app.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garsator.yimi.app.main.R;

/**
 * 底部抽屉Dialog
 */
public class BottomDrawerDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Pixel width of the default display, taken once in the constructor and not updated
     * afterwards.
     */
    private int screenWidth;

    public BottomDrawerDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;


        initDialog();
    }

    public void setContentView(View view) {
        if (dialog != null) {
            // A minimum width equal to the screen width asks the content to span the whole
            // display, for example 1080 px on a 1080-pixel-wide screen.
            view.setMinimumWidth(screenWidth);
            dialog.setContentView(view);
        }
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.DrawerDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();

        // With BOTTOM|LEFT gravity, x and y are offsets from those edges, so 0 and 0 place the
        // window flush in the corner.
        params.x = 0;
        params.y = 0;

        window.setAttributes(params);
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void hide() {
        if (dialog != null) {
            dialog.hide();
        }
    }

}
