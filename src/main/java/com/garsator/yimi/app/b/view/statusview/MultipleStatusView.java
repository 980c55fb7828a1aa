/*
 * onFinishInflate records the children from the layout as content and then adds one inflated
 * status page as the last child. Every show method goes through switchTo, which hides the content
 * or the page, starts or stops the wheel, sets the icon and hint, and sets the page's click
 * listener. Only the empty page's icon and hint can be changed; the error and no-network pages are
 * fixed.
 */
package com.garsator.yimi.app.b.view.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches between its content (the children given in the layout) and a status page: loading,
 * empty, error or no network. A retry listener handed to a status page runs when the page is
 * tapped.
 */
public class MultipleStatusView extends RelativeLayout {
    /**
     * These are filled before the status page is added, so the page is never treated as content.
     */
    private final List<View> contentViews = new ArrayList<>();
    private View statusPage;
    private ProgressWheel wheel;
    private ImageView iconView;
    private TextView hintView;
    private int emptyIcon = R.drawable.ic_empty;
    private int emptyHint = R.string.empty_view_hint;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        // The page is inflated without attaching and then added last, so it is drawn above the
        // content in this RelativeLayout.
        statusPage = LayoutInflater.from(getContext()).inflate(R.layout.view_multiple_status, this, false);
        addView(statusPage);
        wheel = (ProgressWheel) statusPage.findViewById(R.id.status_wheel);
        iconView = (ImageView) statusPage.findViewById(R.id.status_icon);
        hintView = (TextView) statusPage.findViewById(R.id.status_hint);
        showContent();
    }

    /**
     * Sets the icon and hint of the empty page, as setEmptyContent does.
     */
    public void showStatus(int iconRes, int hintRes) {
        setEmptyContent(iconRes, hintRes);
    }

    /**
     * The new values are read at the next showEmpty call and do not change a page already on
     * screen.
     */
    public void setEmptyContent(int iconRes, int hintRes) {
        emptyIcon = iconRes;
        emptyHint = hintRes;
    }

    public void showContent() {
        // Passing null also clears any retry listener left by an earlier status.
        switchTo(true, false, 0, 0, null);
    }

    public void showLoading() {
        switchTo(false, true, 0, 0, null);
    }

    public void showEmpty(View.OnClickListener retryListener) {
        // The current emptyIcon and emptyHint are read, so setEmptyContent must come before this
        // call to take effect.
        switchTo(false, false, emptyIcon, emptyHint, retryListener);
    }

    public void showError(View.OnClickListener retryListener) {
        switchTo(false, false, R.drawable.ic_error, R.string.error_view_hint, retryListener);
    }

    public void showNoNetwork(View.OnClickListener retryListener) {
        switchTo(false, false, R.drawable.ic_error, R.string.status_no_network_hint, retryListener);
    }

    /**
     * A resource id of 0 hides the icon or hint view instead of setting it, which is how loading
     * and content show neither.
     */
    private void switchTo(boolean content, boolean loading, int iconRes, int hintRes, View.OnClickListener retryListener) {
        for (View view : contentViews) {
            view.setVisibility(content ? VISIBLE : GONE);
        }
        statusPage.setVisibility(content ? GONE : VISIBLE);
        wheel.setVisibility(loading ? VISIBLE : GONE);
        // The wheel is stopped only when it is spinning.
        if (loading) {
            wheel.spin();
        } else if (wheel.isSpinning()) {
            wheel.stopSpinning();
        }
        iconView.setVisibility(iconRes != 0 ? VISIBLE : GONE);
        hintView.setVisibility(hintRes != 0 ? VISIBLE : GONE);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }
        if (hintRes != 0) {
            hintView.setText(hintRes);
        }
        // A null listener replaces any earlier retry action.
        statusPage.setOnClickListener(retryListener);
    }
}
