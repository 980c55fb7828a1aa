/*
 * Setters for the texts that a pull-to-refresh header or footer shows; LoadingLayout implements
 * them and redraws its state label.
 */
package com.eldero.library_v3.view.pull2refresh;

/**
 * The texts shown by the header or footer of a pull-to-refresh view.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
