/*
 * Lists one row per map in data, inflating line_item views and reusing them through a ViewHolder.
 * The first row gets the logistics_1 icon and hides its divider. Every later row clears the icon
 * and shows the divider, so a recycled view never keeps the first row's look.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garsator.yimi.app.main.R;

import java.util.List;
import java.util.Map;

public class LogisticsAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Only the size of this list is read here; the map contents are not bound to any view.
     */
    private List<Map<String, Object>> data;

    public LogisticsAdapter2(Context context, List<Map<String, Object>> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view stores its holder in its tag and a recycled view reads the holder back, so
        // findViewById runs once per view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.line_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.divider = convertView.findViewById(R.id.view_3);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the icon and the divider, because a recycled view may have been used
        // for either kind of row before.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.logistics_1);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.image.setImageDrawable(null);
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (position == data.size() - 1) {

        }
        return convertView;
    }

    /**
     * Holds the child views of one row so they are looked up only once.
     */
    static class ViewHolder {
        public ImageView image;
        public View divider;
        public RelativeLayout layout;
    }

}
