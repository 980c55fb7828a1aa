/*
 * Handles a tap on the bad rating option of one evaluation row. It greys the good and medium
 * texts, gives the bad text the normal button color, sets the bad icon to its active image and the
 * other two to inactive ones, and records "3" for the row in the shared static levels map of
 * EvaluateAdapter. EvaluateAdapter.getView supplies the views and position each time it binds a
 * row.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

class BadRatingListener implements View.OnClickListener {
	final EvaluateAdapter adapter;
	final TextView goodText;
	final TextView midText;
	final TextView badText;
	final ImageView goodIcon;
	final ImageView midIcon;
	final ImageView badIcon;
	final int position;

	BadRatingListener(EvaluateAdapter adapter, TextView goodText, TextView midText, TextView badText,
		 ImageView goodIcon, ImageView midIcon, ImageView badIcon, int position
	) {
		this.adapter = adapter;
		this.goodText = goodText;
		this.midText = midText;
		this.badText = badText;
		this.goodIcon = goodIcon;
		this.midIcon = midIcon;
		this.badIcon = badIcon;
		this.position = position;

	}

	@Override
	public void onClick(View v) {	
		goodText.setTextColor(adapter.context.getResources().getColor(R.color.common_text_gray_color));
		midText.setTextColor(adapter.context.getResources().getColor(R.color.common_text_gray_color));
		badText.setTextColor(adapter.context.getResources().getColor(R.color.btn_normal));
		goodIcon.setImageResource(R.drawable.good_0);
		midIcon.setImageResource(R.drawable.good_0);
		badIcon.setImageResource(R.drawable.bad_1);

		// Keyed by list position rather than by view, so the chosen rating outlives recycling of
		// the row.
		EvaluateAdapter.levels.put(position, "3");
	}

}
