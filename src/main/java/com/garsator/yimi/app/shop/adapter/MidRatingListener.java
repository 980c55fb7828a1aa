/*
 * Handles a tap on the medium rating option of one evaluation row. It gives the medium text the
 * normal button color and sets its active icon, resets the good and bad options to grey text and
 * inactive icons, and stores "2" for the row in EvaluateAdapter.levels. EvaluateAdapter creates a
 * new instance on each bind with that row's current views and position.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

class MidRatingListener implements View.OnClickListener {


	final EvaluateAdapter adapter;
	final TextView goodText;
	final TextView midText;
	final TextView badText;
	final ImageView goodIcon;
	final ImageView midIcon;
	final ImageView badIcon;
	final int position;

	MidRatingListener(EvaluateAdapter adapter, TextView goodText, TextView midText, TextView badText,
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
		midText.setTextColor(adapter.context.getResources().getColor(R.color.btn_normal));
		badText.setTextColor(adapter.context.getResources().getColor(R.color.common_text_gray_color));
		goodIcon.setImageResource(R.drawable.good_0);
		midIcon.setImageResource(R.drawable.mid_1);
		badIcon.setImageResource(R.drawable.bad_0);

		// Overwrites any earlier choice for this position, so only the last tapped option is kept.
		EvaluateAdapter.levels.put(position, "2");
	}

}
