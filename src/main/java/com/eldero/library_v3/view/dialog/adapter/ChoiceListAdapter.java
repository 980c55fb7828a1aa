/*
 * Adapts a plain list for a ListView in a choice mode. Each row is a platform checkable text
 * layout, so the ListView ticks rows itself from its checked positions. Row text is
 * String.valueOf(item), so a null item shows as null.
 */
package com.eldero.library_v3.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.R;

import java.util.List;

/**
 * Rows of a choice dialog's list: one checkable text row per item, a radio row when the list is in
 * single choice mode and a check box row otherwise. The ListView keeps the checked state.
 */
public class ChoiceListAdapter<T> extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<T> items;

	public ChoiceListAdapter(Context context, List<T> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an id names a row only as long as the list keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The choice mode is read only when a row is first inflated, so it must be set on the
		// ListView before rows are shown. Recycled rows keep the layout they were inflated with.
		if (convertView == null) {
			// The cast means the adapter works only when its parent is a ListView.
			boolean single = ((ListView) parent).getChoiceMode() == ListView.CHOICE_MODE_SINGLE;
			convertView = inflater.inflate(single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice, parent, false);
			((TextView) convertView).setTextColor(parent.getResources().getColor(R.color.dialogTxtColor));
		}
		((TextView) convertView).setText(String.valueOf(getItem(position)));
		return convertView;
	}
}
