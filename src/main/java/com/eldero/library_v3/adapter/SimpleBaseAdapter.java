/*
 * Base list adapter whose data comes from either a typed List or a JSONArray. sourceStatus records
 * which setter ran last and picks the source for getCount and getItem. getView just returns
 * convertView, so subclasses override it. They can use getOrInflateView, findCachedView and the
 * image helpers for that. Neither setter nor clear notifies the view.
 */
package com.eldero.library_v3.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SimpleBaseAdapter<T> extends BaseAdapter {

    private static final String LOG_TAG = "SimpleBaseAdapter";
    protected List<T> list = new ArrayList<T>(0);
    @Deprecated
    protected JSONArray jsonArray;
    /**
     * Null until setList or setJsonArray is called; getCount treats null as empty.
     */
    private SourceStatus sourceStatus;
    protected Context context;
    protected LayoutInflater inflater;
    protected View.OnClickListener onClickListener;

    protected static enum SourceStatus {
        LIST, @Deprecated JSON_ARRAY
    }

    public SimpleBaseAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setList(List<T> list) {
        this.list = list;
        sourceStatus = SourceStatus.LIST;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        sourceStatus = SourceStatus.JSON_ARRAY;
    }

    @Override
    public int getCount() {
        // Stays 0 when no source was chosen or the chosen source is null.
        int count = 0;
        if (sourceStatus != null) {
            switch (sourceStatus) {
                case LIST:
                    if (list != null) {
                        count = list.size();
                    }
                    break;
                case JSON_ARRAY:
                    if (jsonArray != null) {
                        count = jsonArray.length();
                    }
                    break;
                default:
                    break;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        try {
            // Any failure is caught below and null is returned. That covers a null sourceStatus,
            // an out-of-range position and a non-object JSON entry.
            switch (sourceStatus) {
                case LIST:
                    object = list.get(position);
                    break;
                case JSON_ARRAY:
                    object = jsonArray.getJSONObject(position);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.debug(LOG_TAG, e);
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /**
     * Get a view and have it inflate from XML if need be
     */
    protected View getOrInflateView(View v, int layoutRes) {
        // Inflates without a parent, so the layout's root layout params are not applied.
        return (v == null) ? inflater.inflate(layoutRes, null) : v;
    }

    /**
     * Fetches a view with the given id out of the given cache.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T findCachedView(View container, int id) {
        SparseArray<View> cache;
        // The container's tag must be null or a SparseArray of views; any other tag makes the cast
        // throw.
        Object cacheObj = container.getTag();
        if (cacheObj == null) {
            cache = new SparseArray<View>();
            container.setTag(cache);
        } else {
            cache = (SparseArray<View>) cacheObj;
        }

        View theView = cache.get(id);
        // The first lookup of an id searches the view tree and caches the result, and later calls
        // for that id skip the search.
        if (theView == null) {
            theView = container.findViewById(id);
            cache.put(id, theView);
        }
        return (T) theView;
    }

    protected void loadImage(final String url, final ImageView imageView,
                             boolean isCircle, int width, int height) {
        // Delegates directly to ImageLoaderManager, passing isCircle, width and height through.
        ImageLoaderManager.getManager().displayMaybeRounded(url, imageView,
                isCircle, width, height);
    }

    protected void loadImageWithPlaceholder(final String url,
                                            final ImageView imageView, int defaultRaw, int width, int height) {
        ImageLoaderManager.getManager().displayRounded(url, imageView,
                defaultRaw, width, height);
    }

    /**
     * Empty the list and reset the JSON Array
     */
    public void clear() {
        // Does not reset sourceStatus or notify the view.
        if (list != null) {
            list.clear();
        }
        jsonArray = null;
    }

    /**
     * @param p 删除点此之后的元素，再追加
     * @param appendlist
     */
    public void truncateAndAppend(int p, List appendlist) {
        // A null or empty list is a no-op, so nothing is truncated.
        if (appendlist == null || appendlist.size() == 0)
            return;

        // Truncates the current list in place from p onward, e.g. 4 items with p = 1 leaves 1,
        // then appends. p outside 0..size makes subList throw.
        list.subList(p, list.size()).clear();
        list.addAll(appendlist);
        // Reassigns the same list only to keep sourceStatus at LIST; no notify happens here.
        setList(list);// 依然原来的对象
    }

    /**
     * 与truncateAndAppend(int p, List appendlist)结构对等
     *
     * @param p
     * @param appendJson
     */
    @Deprecated
    public void truncateAndAppendJson(int p, JSONArray appendJson) {
        try {
            if (appendJson == null || appendJson.length() == 0)
                return;

            // A null array starts empty, so the writes below begin at index p.
            if (jsonArray == null)
                jsonArray = new JSONArray();

            for (int i = 0; i < appendJson.length(); i++) {
                // JSONArray.put(index, value) replaces existing entries and pads with nulls past
                // the end. For example, p = 2 and 3 new items write indices 2, 3 and 4. Entries
                // after p + length stay as they were.
                jsonArray.put(p + i, appendJson.optJSONObject(i));
            }
            setJsonArray(jsonArray);

        } catch (Exception e) {
            LogUtils.debug(LOG_TAG, e);
            e.printStackTrace();
        }

    }
}
