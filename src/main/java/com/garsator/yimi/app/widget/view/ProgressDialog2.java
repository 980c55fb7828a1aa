/*
 * Loading dialog whose layout depends on its theme. The default CustomProgressDialog theme
 * inflates a layout with a message text and a ProgressWheel. Any other theme inflates a small
 * layout with a RotateLoading and no message. show starts whichever animation exists, while
 * dismiss and hide stop it through a DismissHandler 500 ms later, so the animation keeps running
 * while the window goes away.
 */
package com.garsator.yimi.app.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.view.statusview.RotateLoading;

/**
 * 自定义Dialog
 */
public class ProgressDialog2 extends Dialog {

    /**
     * Package-private so that DismissHandler can stop them. Only one of the two is set, depending
     * on the theme.
     */
    ProgressWheel progressWheel;
    RotateLoading rotateLoading;

    /**
     * Stays null with the small layout, so setMessage then does nothing.
     */
    private TextView messageView = null;

    public ProgressDialog2(Context context) {
        this(context, R.style.CustomProgressDialog);
    }

    public ProgressDialog2(Context context, int theme) {
        super(context, theme);
        initContent(theme);
    }

    private void initContent(int theme) {
        View view;
        if (theme == R.style.CustomProgressDialog) {
            view = getLayoutInflater().inflate(R.layout.layout_progress_dialog, null);
            messageView = (TextView) view.findViewById(R.id.tv_msg);
            progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        } else {
            view = getLayoutInflater().inflate(R.layout.layout_progress_dialog_small, null);
            rotateLoading = (RotateLoading) view.findViewById(R.id.progress_wheel);
        }
        setContentView(view);
    }


    @Override
    public void show() {
        // Each animation starts only if it is not already running, and it starts before super.show
        // so that it is already moving when the window appears.
        if (rotateLoading != null && !rotateLoading.isStarted()) {
            rotateLoading.start();
        }
        if (progressWheel != null && !progressWheel.isSpinning()) {
            progressWheel.spin();
        }

        super.show();
    }

    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        scheduleDismiss();
        super.dismiss();
    }

    @Override
    public void hide() {
        scheduleDismiss();
        super.hide();
    }


    /**
     * 延时500毫秒后停止加载动画
     */
    private void scheduleDismiss() {
        // The Handler binds to the calling thread's Looper, so dismiss and hide need a thread that
        // has one, normally the UI thread.
        DismissHandler handler = new DismissHandler(this);
        handler.sendEmptyMessageDelayed(0, 500);
    }

}
