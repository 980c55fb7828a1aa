/*
 * Handles a tap on the good rating option of one evaluation row. It gives the good text the normal
 * button color and sets its active icon, resets the medium and bad options to grey text and
 * inactive icons, and stores "1" for the row in EvaluateAdapter.levels. EvaluateAdapter makes a
 * fresh instance on each bind with that row's views and position.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

class GoodRatingListener implements View.OnClickListener {
	final EvaluateAdapter adapter;
	final TextView goodText;
	final TextView midText;
	final TextView badText;
	final ImageView goodIcon;
	final ImageView midIcon;
	final ImageView badIcon;
	final int position;

	GoodRatingListener(EvaluateAdapter adapter, TextView goodText, TextView midText, TextView badText,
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
		goodText.setTextColor(adapter.context.getResources().getColor(R.color.btn_normal));
		midText.setTextColor(adapter.context.getResources().getColor(R.color.common_text_gray_color));
		badText.setTextColor(adapter.context.getResources().getColor(R.color.common_text_gray_color));
		goodIcon.setImageResource(R.drawable.good_1);
		midIcon.setImageResource(R.drawable.good_0);
		badIcon.setImageResource(R.drawable.bad_0);

		// The last tapped option wins, since all three rating listeners overwrite the same
		// position key.
		EvaluateAdapter.levels.put(position, "1");
	}
}
