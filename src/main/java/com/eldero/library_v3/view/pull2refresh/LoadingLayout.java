/*
 * Builds a vertical, centred stack of a small spinner, a state label and a last-updated label,
 * driven by an int state that PullToRefreshBase sets. setState picks the label for that state and
 * shows the spinner only while refreshing. Each label setter stores its text and then re-runs
 * setState with the current state, so a changed text appears at once. The last-updated row stays
 * hidden until it is given a non-empty text.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: a spinner shown while refreshing, the label of the
 * current state and the last-updated label.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {
    /**
     * State codes used by setState and PullToRefreshBase; any value other than RELEASE or
     * REFRESHING shows the pull label with the spinner hidden.
     */
    static final int PULL = 0;
    static final int RELEASE = 1;
    static final int REFRESHING = 2;

    private final ProgressBar progressBar;
    private final TextView stateText;
    private final TextView lastUpdatedText;
    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    int state = PULL;

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 10 dp in pixels; for example, density 2.0 gives 20 px, and density 1.5 gives 15 px after
        // the int cast truncates.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        stateText = new TextView(context);
        lastUpdatedText = new TextView(context);
        lastUpdatedText.setVisibility(GONE);
        addView(progressBar);
        addView(stateText);
        addView(lastUpdatedText);
        // The labels are still null here, so the state text starts empty until one of the label
        // setters is called.
        setState(PULL);
    }

    void setState(int state) {
        this.state = state;
        stateText.setText(state == REFRESHING ? refreshingLabel : state == RELEASE ? releaseLabel : pullLabel);
        progressBar.setVisibility(state == REFRESHING ? VISIBLE : GONE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedText.setText(label);
        // TextUtils.isEmpty is true for both null and an empty sequence, so either one hides the
        // row instead of leaving a blank line.
        lastUpdatedText.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        // Re-applying the current state updates stateText, but the new label only appears if the
        // current state selects it.
        setState(state);
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        setState(state);
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        setState(state);
    }
}
