/*
 * List adapter that inflates a single layout resource per row through ViewHolder.get and lets
 * subclasses fill each row in convert. The items list is held by reference from the constructor,
 * so getCount requires it to be non-null. truncateAndAppend edits that same list in place and then
 * calls setItems with it to trigger a refresh.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LayoutListAdapter<T> extends BaseAdapter {

    public Context context;
    protected List<T> items;
    protected int layoutRes;
    protected LayoutInflater inflater;

    public LayoutListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws if the list passed in is null; no null check here, unlike clear.
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the holder stored on convertView, or inflates layoutRes when convertView is null.
        // Either way the holder's position is set to this row.
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutRes, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getItemView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);

    /**
     * Empty the list
     */
    public void clear() {
        // Does not notify the view; call notifyDataSetChanged afterwards.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * @param p 删除点此之后的元素，再追加
     * @param appendlist
     */
    public void truncateAndAppend(int p, List appendlist) {
        if (appendlist == null || appendlist.size() == 0)
            return;

        // Removes positions p..end from the shared list itself, e.g. 5 items with p = 3 leaves 3
        // before the append. The caller's list object sees this change.
        items.subList(p, items.size()).clear();
        items.addAll(appendlist);
        // Passes the same list object back only so that notifyDataSetChanged runs.
        setItems(items);// 依然原来的对象
    }

    /**
     * Sets a new list of items
     *
     * @param items
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 提供获取items的list对象,以便修改.
     */
    public List<T> getItems() {
        return items;
    }

}
