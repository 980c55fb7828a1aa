/*
 * Renders logistics tracking steps as timeline rows, each with a time, a description, a circle
 * marker and connector lines above and below. Every bind first restores the row to its layout
 * styling. It then marks the first step as highlighted with no line above, the last step with no
 * line below, and middle steps with a plain marker.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends LayoutListAdapter<LogisticsBean> {

	public LogisticsAdapter(Context context, List<LogisticsBean> items,
			int layout) {
		super(context, items, layout);
	}
	@Override
	public void convert(ViewHolder holder, LogisticsBean item, int position) {
		TextView details = (TextView) holder.findView(R.id.item_logistics_details);
		TextView time = (TextView) holder.findView(R.id.item_logistics_time);
		View circle = holder.findView(R.id.item_logistics_circle);
		// Keep the layout's own styling so a reused row can be put back to it.
		if(details.getTag(R.id.item_logistics_details) == null){
			details.setTag(R.id.item_logistics_details, details.getTextColors());
			time.setTag(R.id.item_logistics_time, time.getTextColors());
			circle.setTag(R.id.item_logistics_circle, circle.getBackground());
		}
		details.setTextColor((ColorStateList) details.getTag(R.id.item_logistics_details));
		time.setTextColor((ColorStateList) time.getTag(R.id.item_logistics_time));
		circle.setBackgroundDrawable((Drawable) circle.getTag(R.id.item_logistics_circle));
		// Both lines are shown again because an earlier bind of this view may have hidden one.
		holder.findView(R.id.item_logistics_line_up).setVisibility(View.VISIBLE);
		holder.findView(R.id.item_logistics_line_bottom).setVisibility(View.VISIBLE);
		if(position == 0){
			holder.findView(R.id.item_logistics_line_up).setVisibility(View.INVISIBLE);
			holder.findView(R.id.item_logistics_circle).setBackgroundResource(R.drawable.logistics_1);
			details.setTextColor(context.getResources().getColor(R.color.text_highlight));
			time.setTextColor(context.getResources().getColor(R.color.text_highlight));
		}else if(items.size() - 1 == position){
			holder.findView(R.id.item_logistics_line_bottom).setVisibility(View.GONE);
		}else{
			holder.findView(R.id.item_logistics_circle).setBackgroundResource(R.drawable.logistics_0);
		}
		time.setText(items.get(position).getTime());
		details.setText(items.get(position).getCompInfoDescribe());
	}

}
