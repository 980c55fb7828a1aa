/*
 * Shows a grid of pictures from a list of image address strings, each cell loaded as a rounded
 * image with default_goods as the placeholder. The delete icon in the cell layout is hidden on
 * every bind, so this grid only displays pictures. getItem and getItemId return null and 0, so
 * callers index the pictures list directly.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private List<String> pictures;

	public PicGridAdapter(Context context, List<String> pictures) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		return pictures.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();

		// Inflating once and caching both image views in the tag lets reused cells skip the
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_addpic, null);
			viewHolder.picImage = (ImageView) convertView.findViewById(R.id.iv_pic);
			viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ImageLoaderManager.getManager().displayRounded(pictures.get(position), viewHolder.picImage, 0, 0, R.drawable.default_goods);

		// Set on every bind, so no cell shows the delete icon whatever state a reused view had.
		viewHolder.deleteIcon.setVisibility(View.GONE);

		return convertView;
	}

	static class ViewHolder {
		ImageView picImage;
		ImageView deleteIcon;
	}
}
