/*
 * Base list adapter that reuses row views through holders. getView creates a holder only when
 * there is no view to recycle; otherwise it takes the holder from the recycled view's tag, which
 * BaseViewHolder sets. It then calls onBindViewHolder in both cases. Item ids are positions.
 * setItems and truncateAndAppend replace the list and notify, while clear empties it in place
 * without notifying.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolderAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {
    // /////////////////////////////////////////////////////////////////////////
    // 变量区
    // /////////////////////////////////////////////////////////////////////////

    protected List<T> items = new ArrayList<>();
    public Context context;
    protected LayoutInflater inflater;

    // /////////////////////////////////////////////////////////////////////////
    // 构造方法
    // /////////////////////////////////////////////////////////////////////////

    public BaseViewHolderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // /////////////////////////////////////////////////////////////////////////
    // 超类现有方法覆盖区
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public int getCount() {
        // A null list, which setItems allows, counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // The else branch relies on every convertView having come from onCreateViewHolder, whose
        // holder placed itself in the view's tag.
        if (convertView == null) {
            holder = onCreateViewHolder(parent);
            convertView = holder.getItemView();
        } else
            holder = (VH) convertView.getTag();

        // Binding runs for both new and recycled rows, so onBindViewHolder must reset every field
        // it sets; a recycled row still shows the previous item's values.
        onBindViewHolder(holder, position);
        return convertView;
    }

    // /////////////////////////////////////////////////////////////////////////
    // 公开方法区
    // /////////////////////////////////////////////////////////////////////////

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Empty the list
     */
    public void clear() {
        // Does not notify the view; call notifyDataSetChanged after clearing.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * @param p 删除点此之后的元素，再追加
     * @param appendlist
     */
    public void truncateAndAppend(int p, List<T> appendlist) {
        // A null or empty list is a no-op, so nothing is truncated.
        if (appendlist == null || appendlist.size() == 0)
            return;

        // Keeps positions 0..p-1 in a new list and then appends, e.g. 6 items with p = 4 and 2 new
        // items gives 6 items. p outside 0..size makes subList throw.
        items = new ArrayList<>(items.subList(0, p));
        items.addAll(appendlist);
        notifyDataSetChanged();
    }

}
