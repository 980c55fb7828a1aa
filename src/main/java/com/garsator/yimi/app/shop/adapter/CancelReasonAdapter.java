/*
 * Shows a list of cancel reasons, each row a text and a check box that mirrors the checked flag of
 * its CheckBean. The box is set from the bean on every bind, so a changed flag appears only once
 * the row is bound again.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.CheckBean;

import java.util.List;

public class CancelReasonAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<CheckBean> reasons;

	public CancelReasonAdapter(Context context, List<CheckBean> reasons) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.reasons = reasons;
	}

	@Override
	public int getCount() {
		return reasons.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every position, so callers must index the
		// reasons list themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			// Inflates once per new row and caches both views in the tag for later reuse.
			convertView = inflater.inflate(R.layout.layout_cancel_order_dialog_item, null);
			viewHolder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.reasonText.setText(reasons.get(position).getText());

		// Both branches set the box explicitly because a reused row still carries the previous
		// reason's check state.
		if (reasons.get(position).isChecked()) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView reasonText;
		CheckBox checkBox;
	}
}
