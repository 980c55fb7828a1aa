/*
 * Keeps the rating bar at one or more: a value of 0.5 is reset to 1.0, and the callback that reset
 * triggers then passes unchanged.
 */
package com.garsator.yimi.app.chat.ui;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final SatisfactionActivity activity;

    RatingChangeListener(SatisfactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        if (rating < 1.0) {
            ratingBar.setRating(1.0f);
        }
    }
}
