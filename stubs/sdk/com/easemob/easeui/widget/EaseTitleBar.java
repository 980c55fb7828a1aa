// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

/**
 * A title centred between a left and a right image (attributes titleBarTitle, titleBarLeftImage,
 * titleBarRightImage).
 */
public class EaseTitleBar extends RelativeLayout {
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftImage = addChild(new ImageView(context), ALIGN_PARENT_LEFT, padding);
        rightImage = addChild(new ImageView(context), ALIGN_PARENT_RIGHT, padding);
        titleView = addChild(new TextView(context), CENTER_HORIZONTAL, 0);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
        titleView.setText(a.getString(R.styleable.EaseTitleBar_titleBarTitle));
        leftImage.setImageDrawable(a.getDrawable(R.styleable.EaseTitleBar_titleBarLeftImage));
        rightImage.setImageDrawable(a.getDrawable(R.styleable.EaseTitleBar_titleBarRightImage));
        a.recycle();
    }

    private <V extends View> V addChild(V child, int rule, int padding) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        child.setPadding(padding, 0, padding, 0);
        addView(child, params);
        return child;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only the left image takes the click here, where EaseUI's title bar sets it on the whole left
     * area.
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }
}
