/*
 * Overlay that covers a content view with one of four states: a loading spinner, hidden, empty
 * data (built-in text and button or a custom layout) or an error message with an action button.
 * The public two-argument constructor adds the overlay to the content view's parent, which must be
 * a FrameLayout so that the overlay stacks over the content. The AttributeSet constructor is for
 * use from XML. showStatus picks the state, each state method switches the pieces on or off, and
 * the hidden, empty and error states stop the wheel if it is spinning.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

public class StatusLayout extends RelativeLayout {

    /**
     * 显示加载中
     */
    public static final int STATUS_LOADING = 0;

    /**
     * 隐藏
     */
    public static final int STATUS_HIDDEN = 1;

    /**
     * 空数据
     */
    public static final int STATUS_EMPTY = 2;

    /**
     * 显示出错
     */
    public static final int STATUS_ERROR = 3;

    private int currentStatus = STATUS_LOADING;

    private ProgressWheel progressWheel;
    private TextView tipText;
    private Button actionButton;
    private ViewStub emptyViewStub;

    /**
     * Set by setEmptyView. While it is false, showEmpty uses the built-in text and button instead
     * of the ViewStub.
     */
    private boolean useEmptyView = false;
    private Context context;
    private FrameLayout contentParent;


    private StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public StatusLayout(Context context, View contentView) {
        this(context);
        if (contentView == null) {
            throw new IllegalArgumentException("contentView must not be null !");
        }
        // A parent that is not a FrameLayout throws ClassCastException here. A content view with
        // no parent gives null, and addView then throws NullPointerException.
        contentParent = (FrameLayout) contentView.getParent();
        contentParent.addView(this);
    }

    private StatusLayout(Context context) {
        this(context, null, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        setBackgroundResource(R.color.white);
        // With attachToRoot set to true, layout_status is inflated straight into this layout, so
        // the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.layout_status, this, true);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        tipText = (TextView) findViewById(R.id.tv_tip);
        actionButton = (Button) findViewById(R.id.btn_action);
        emptyViewStub = (ViewStub) findViewById(R.id.viewStub);

    }

    /**
     * A ViewStub inflates its layout the first time it is made visible. The layout id must
     * therefore be set before showEmpty first shows the stub, and the custom view is only built
     * when it is first needed.
     */
    public void setEmptyView(int layoutId) {
        emptyViewStub.setLayoutResource(layoutId);
        emptyViewStub.setVisibility(View.GONE);
        useEmptyView = true;
    }

    /**
     * Returns this layout so calls can be chained. A status outside 0 to 3 matches no case and
     * changes nothing.
     */
    public View showStatus(int status) {
        switch (status) {
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_HIDDEN:
                hideStatus();
                break;
            case STATUS_EMPTY:
                showEmpty();
                break;
            case STATUS_ERROR:
                showError();
                break;
        }
        return this;
    }

    /**
     * Hides every message piece before starting the wheel, so switching from the empty or error
     * state leaves only the spinner.
     */
    private void showLoading() {
        setVisibility(VISIBLE);
        emptyViewStub.setVisibility(View.GONE);
        tipText.setVisibility(GONE);
        actionButton.setVisibility(GONE);
        progressWheel.setVisibility(VISIBLE);
        progressWheel.spin();
    }

    private void hideStatus() {
        setVisibility(GONE);
        emptyViewStub.setVisibility(GONE);
        if (progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
    }

    /**
     * Shows either the built-in message with its button or the custom stub, never both, then hides
     * and stops the wheel.
     */
    private void showEmpty() {
        setVisibility(VISIBLE);
        if (!useEmptyView) {
            tipText.setVisibility(VISIBLE);
            tipText.setText("暂无数据");
            actionButton.setVisibility(VISIBLE);
        } else {
            emptyViewStub.setVisibility(VISIBLE);
            tipText.setVisibility(GONE);
            actionButton.setVisibility(GONE);
        }
        progressWheel.setVisibility(GONE);
        if (progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
    }

    /**
     * Shows the built-in message and action button, and hides the custom empty view even if
     * setEmptyView was used.
     */
    private void showError() {
        setVisibility(VISIBLE);
        emptyViewStub.setVisibility(GONE);
        tipText.setVisibility(VISIBLE);
        tipText.setText("数据加载失败");
        actionButton.setVisibility(VISIBLE);
        progressWheel.setVisibility(GONE);
        if (progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
    }


}
