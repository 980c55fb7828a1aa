/*
 * Base adapter for an expandable list in which each item of a generic list is one group.
 * Subclasses supply the children and the views. Group ids and child ids are just positions, and
 * hasStableIds reports false to match. setItems and truncateAndAppend swap in a new list and
 * notify the view. clear empties the current list in place and does not notify.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {
    // /////////////////////////////////////////////////////////////////////////
    // 变量区
    // /////////////////////////////////////////////////////////////////////////
    public List<T> items = new ArrayList<T>();
    public Context context;
    protected LayoutInflater inflater;

    // /////////////////////////////////////////////////////////////////////////
    // 构造方法
    // /////////////////////////////////////////////////////////////////////////
    public BaseExpandableAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // /////////////////////////////////////////////////////////////////////////
    // 公开方法区
    // /////////////////////////////////////////////////////////////////////////

    public void setItems(List<T> items) {
        // Keeps the caller's list by reference, so later changes the caller makes to it show up
        // here too.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }
    // /////////////////////////////////////////////////////////////////////////
    // 父类现有方法覆盖区
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getGroupCount() {
        // A null list, which setItems allows, reports zero groups.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids change whenever items shift, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Empty the list
     */
    public void clear() {
        // Does not call notifyDataSetChanged; the caller must notify after clearing.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * @param p 删除点此之后的元素，再追加
     * @param appendlist
     */
    public void truncateAndAppend(int p, List<T> appendlist) {
        // A null or empty list returns early, so nothing is truncated either.
        if (appendlist == null || appendlist.size() == 0)
            return;

        // With 5 items, p = 2 and 3 new items, the result has 5 items (the first 2 kept, then the
        // 3 new ones). p must lie within 0..size or subList throws. The copy leaves the caller's
        // original list untouched.
        items = new ArrayList<T>(items.subList(0, p));
        items.addAll(appendlist);
        notifyDataSetChanged();
    }

}
