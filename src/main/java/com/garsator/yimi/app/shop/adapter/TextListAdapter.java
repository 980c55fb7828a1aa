/*
 * Shows strings from either a List or an array, whichever the constructor received, as single
 * TextView rows that all share one click listener. Whenever the list is set, it takes priority
 * over the array for the count and for item lookup.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;

import java.util.List;

/**
 * 文本列表类
 */
public class TextListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * The same listener is shared by every row and receives the clicked TextView, not the row
     * index.
     */
    private View.OnClickListener clickListener;

    private Context context;

    /**
     * Each constructor fills only one of textItems and items; the other stays null.
     */
    private String[] textItems;

    private List<String> items;

    public TextListAdapter(Context context, List<String> items, View.OnClickListener onClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.clickListener = onClickListener;
        this.items = items;
    }

    public TextListAdapter(Context context, String[] items, View.OnClickListener onClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.clickListener = onClickListener;
        this.textItems = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            // A non-null list decides the count even when it is empty. With neither source set,
            // the count is 0.
            return items.isEmpty() ? 0 : items.size();
        } else {
            return textItems == null || textItems.length == 0 ? 0 : textItems.length;
        }

    }

    @Override
    public Object getItem(int position) {
        // Item lookup follows the same priority: the list is used when it is set, otherwise the
        // array.
        return items != null ? items.get(position) : textItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        final TextView titleView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_simple_arraylist, null);
            titleView = (TextView) convertView.findViewById(R.id.textView);
            // The tag holds the TextView itself, so recycled rows skip findViewById.
            convertView.setTag(titleView);
        } else {
            titleView = (TextView) convertView.getTag();
        }

        // Only the source that is set supplies the text.
        if (items != null) {
            String item = items.get(i);
            titleView.setText(item);
        }

        if (textItems != null) {
            titleView.setText(textItems[i]);
        }

        // The listener is set again on every bind. Because it never receives i, it has to tell
        // rows apart from the clicked view alone.
        titleView.setOnClickListener(clickListener);

        return convertView;
    }

}
