/*
 * Feeds a grid of picked bitmaps followed by one add-picture tile. The caller owns the bitmap list
 * and the delete listener. The list is read anew in every getCount and getView call, so changes
 * show once the caller calls notifyDataSetChanged.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garsator.yimi.app.main.R;

import java.util.List;

public class AddPicAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	//list容器
	private List<Bitmap> pics;
	// Inflater
	private LayoutInflater inflater;
	// 监听器
	private View.OnClickListener clickListener;
	
	public AddPicAdapter(Context context, List<Bitmap> pics, View.OnClickListener clickListener) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
		this.pics = pics;
	}

	
	@Override
	public int getCount() {
		// The count is always one more than the list size, so an empty list gives a lone add tile.
		// With 3 bitmaps the count is 4: positions 0 to 2 show bitmaps with delete buttons, and
		// position 3 shows the add tile.
		if (pics.size() == 0) {
			return 1;
		}
		return (pics.size() + 1);
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicHolder holder = new PicHolder();
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_addpic, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
			
			convertView.setTag(holder);
		} else {
			holder = (PicHolder) convertView.getTag();
		}
		
		if (pics.size() == 0) {
			holder.picView.setImageResource(R.drawable.ic_add_pic);
			// Add tiles hide the delete button, which a recycled bitmap tile may have left
			// visible.
			holder.deleteView.setVisibility(View.GONE);
		} else if (position == pics.size()) {
			holder.picView.setImageResource(R.drawable.ic_add_pic);
			holder.deleteView.setVisibility(View.GONE);
		} else {
			holder.picView.setImageBitmap(pics.get(position));
			holder.deleteView.setVisibility(View.VISIBLE);
			// The index is stored under the key R.id.iv_delete, so the shared listener can read it
			// back with getTag(R.id.iv_delete).
			holder.deleteView.setTag(R.id.iv_delete, position);
			holder.deleteView.setOnClickListener(clickListener);
		}
		
		return convertView;
	}

	
	static class PicHolder {
		// 图片
		ImageView picView;
		// 删除按钮
		ImageView deleteView;
	}
}
