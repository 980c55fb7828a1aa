/*
 * Feeds a list view with one short text label per promotion on an ordered item, plus an optional
 * trailing pre-sale label. getCount decides from preSale whether that extra row exists. getView
 * treats the position equal to the activity count as that extra row, and maps every other
 * activity's type code to a label text and a background. Rows are reused through a ViewHolder kept
 * in the view's tag.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;

import java.util.List;

public class ActivityLabelAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<NewOrderBean.GoodBean.ActivityBean> activities;
	private String preSale;

	public ActivityLabelAdapter(Context context, List<NewOrderBean.GoodBean.ActivityBean> activities, String preSale) {
		this.context = context;
		this.activities = activities;
		this.preSale = preSale;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// "0" adds one extra trailing label for the pre-sale marker
		return "0".equals(preSale) ? activities.size() + 1 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		// Only positions below activities.size() are backed by an activity; the extra pre-sale row
		// has none.
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// A new row inflates the layout and stores its holder as the tag, so later calls with a
		// recycled row skip the findViewById lookup.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_order_good_activity_item, null);
			viewHolder.labelText = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// With three activities and preSale "0", getCount returns 4, and position 3 arrives here
		// as the pre-sale row.
		if (position == activities.size()) {
			if ("0".equals(preSale)) {
				viewHolder.labelText.setText("预");
				viewHolder.labelText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			}
		} else {
			NewOrderBean.GoodBean.ActivityBean activity = activities.get(position);

			// Codes "1", "3" and "4" get the green background and "2" and "5" the orange one. Any
			// other code hides the label, so every matched branch sets VISIBLE again in case the
			// reused row was hidden before.
			if ("1".equals(activity.getActType())) {
				viewHolder.labelText.setVisibility(View.VISIBLE);
				viewHolder.labelText.setText("满减");
				viewHolder.labelText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			} else if ("2".equals(activity.getActType())) {
				viewHolder.labelText.setVisibility(View.VISIBLE);
				viewHolder.labelText.setText("满赠");
				viewHolder.labelText.setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.label_pro_orange));
			} else if ("3".equals(activity.getActType())) {
				viewHolder.labelText.setVisibility(View.VISIBLE);
				viewHolder.labelText.setText("买赠");
				viewHolder.labelText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			} else if ("4".equals(activity.getActType())) {
				viewHolder.labelText.setVisibility(View.VISIBLE);
				viewHolder.labelText.setText("满邮");
				viewHolder.labelText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			} else if ("5".equals(activity.getActType())) {
				viewHolder.labelText.setVisibility(View.VISIBLE);
				viewHolder.labelText.setText("特价");
				viewHolder.labelText.setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.label_pro_orange));
			} else {
				viewHolder.labelText.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Caches the single label view of a row so rebinding does not search the layout again.
	 */
	static class ViewHolder {
		TextView labelText;
	}
}
