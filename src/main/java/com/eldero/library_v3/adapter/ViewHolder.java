/*
 * Row holder that inflates one layout and caches child views by id in a SparseArray, so each id is
 * looked up with findViewById only once per row. get() reuses the holder stored in the tag of a
 * recycled view and updates its position. The setters look up a child and return this, so calls
 * can be chained.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.library_v3.image.ImageLoaderManager;

//简单优化，主要在于复用holder调用findViewById

/**
 * 通用ViewHolder
 */
public class ViewHolder {
    /**
     * Cache of child views keyed by view id, filled lazily by findView and the setters.
     */
    private SparseArray<View> views;
    private View itemView;
    /**
     * Refreshed by get() each time the holder is reused for another row.
     */
    private int position;
    private Context context;

    /**
     * Inflates with attachToRoot false, so the parent's layout params apply while the adapter
     * still adds the view itself.
     */
    public ViewHolder(Context context, ViewGroup viewGroup, int layoutId, int position) {
        this.position = position;
        this.context = context;
        this.views = new SparseArray<>();
        // Inflate layout
        this.itemView = LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false);
        // Attach holder to layout
        this.itemView.setTag(this);
    }

    /**
     * 获取viewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // The recycled view must have come from this class; its tag has to be a ViewHolder.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;
            return viewHolder;
        }
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Unchecked cast: the caller's target type must match the real view class, or the assignment
     * throws ClassCastException.
     */
    public <T extends View> T findView(int resId) {
        View childView = views.get(resId);
        if (childView == null) {// 如果没有在map中取到就查找并保存
            childView = itemView.findViewById(resId);
            views.put(resId, childView);
        }
        return (T) childView;
    }

    public void setTag(int key, Object tag) {
        View childView = views.get(key);
        if (childView == null) {// 如果没有在map中取到就查找并保存
            childView = itemView.findViewById(key);
            views.put(key, childView);
        }
        // A null tag is stored as "", so the child's tag is never null after this call.
        childView.setTag((tag == null) ? "" : tag);
    }

    public void setOnClickListener(int key, View.OnClickListener listener) {
        View childView = views.get(key);
        if (childView == null) {// 如果没有在map中取到就查找并保存
            childView = itemView.findViewById(key);
            views.put(key, childView);
        }
        childView.setOnClickListener(listener);
    }

    /**
     * 设置文本view
     */
    public ViewHolder setText2(int viewId, String text) {
        TextView view = findView(viewId);
        // A null or empty text is shown as "".
        view.setText((TextUtils.isEmpty(text)) ? "" : text);
        return this;
    }

    /**
     * TextView设置文本
     */
    public ViewHolder setTextResource(int viewId, int resourceId) {
        TextView view = findView(viewId);
        view.setText(resourceId);
        return this;
    }

    /**
     * ImageView设置图片
     */
    public ViewHolder setImageResource2(int viewId, int resourceId) {
        ImageView view = findView(viewId);
        view.setImageResource(resourceId);
        return this;
    }

    public ViewHolder loadImage(int viewId, String imgUrl, int defaultImage) {
        ImageView view = this.findView(viewId);
        // The ImageView's tag holds the last requested URL. If it differs, the old bitmap is
        // cleared so a recycled row does not show the previous image while loading. The tag must
        // be a String, so it conflicts with setTag(key, non-String) on the same view.
        if (view.getTag() != null && !((String) view.getTag()).equals(imgUrl)) {
            view.setImageBitmap(null);
        }

        // Arguments go to displayRounded as (url, view, 0, 0, defaultImage).
        ImageLoaderManager.getManager().displayRounded(imgUrl, view, 0, 0, defaultImage);

        // Stores the URL so the next call on this view can detect a change.
        view.setTag(imgUrl);
        return this;
    }

    public ViewHolder loadCircleImage(int viewId, String imgUrl, int defaultImage) {
        ImageView view = this.findView(viewId);
        if (view.getTag() != null && !((String) view.getTag()).equals(imgUrl)) {
            view.setImageBitmap(null);
        }

        // Arguments go to displayMaybeRounded as (url, view, true, defaultImage, defaultImage).
        ImageLoaderManager.getManager().displayMaybeRounded(imgUrl, view, true, defaultImage, defaultImage);

        view.setTag(imgUrl);
        return this;
    }
}
