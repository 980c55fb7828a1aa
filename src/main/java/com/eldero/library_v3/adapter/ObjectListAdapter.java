/*
 * Concrete adapter over plain Objects whose convert does nothing, so each row shows the inflated
 * layout unchanged.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;

import java.util.List;

public class ObjectListAdapter extends LayoutListAdapter<Object> {

	public ObjectListAdapter(Context context, List<Object> items, int layoutRes) {
		super(context, items, layoutRes);
	}

	@Override
	public void convert(ViewHolder viewHolder, Object item, int position) {

	}

}
