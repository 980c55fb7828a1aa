/*
 * Renders photo paths in a three-column grid through the inner PhotoAdapter, which reads the outer
 * fields directly; every setter calls notifyDataSetChanged so the grid redraws. A plus cell sits
 * at index data.size(). Cell taps and delete taps are reported only to the Delegate. The layout
 * never removes a photo on its own: the delegate decides and calls removeItem. init must run
 * before photos are drawn, because the activity and the plus icon come from it.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garsator.yimi.app.b.view.bgaphotopick.imageloader.ImageLoader2;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.WrapHeightGridView;

import java.util.ArrayList;

/**
 * Grid of up to MAX_ITEM_COUNT chosen photos, each with a delete icon, followed by a plus cell
 * while the plus switch is open and there is room. Taps go to the Delegate. The list given to
 * setData is kept, not copied, so removeItem also removes from the caller's list.
 */
public class BGASortableNinePhotoLayout extends WrapHeightGridView implements AdapterView.OnItemClickListener {
    private ArrayList<String> data = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    /**
     * When false, the plus cell is hidden even if there is room.
     */
    private boolean plusSwitchOpened = true;
    /**
     * The default is 9. Once data.size() reaches this value, the plus cell disappears.
     */
    private int maxItemCount = 9;
    /**
     * This is 0 until init sets it.
     */
    private int plusResId;
    private Activity activity;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void init(Activity activity, int plusResId) {
        this.activity = activity;
        this.plusResId = plusResId;
        adapter.notifyDataSetChanged();
    }

    public void setIsPlusSwitchOpened(boolean opened) {
        plusSwitchOpened = opened;
        adapter.notifyDataSetChanged();
    }

    public void setMAX_ITEM_COUNT(int count) {
        maxItemCount = count;
        adapter.notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ArrayList<String> getData() {
        return data;
    }

    /**
     * null becomes a fresh empty list, so data is never null.
     */
    public void setData(ArrayList<String> photos) {
        data = photos != null ? photos : new ArrayList<String>();
        adapter.notifyDataSetChanged();
    }

    /**
     * The position must be a photo index below data.size(), not the plus cell's index.
     */
    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * With 3 photos the plus cell is at index 3. This check is only meaningful when getCount added
     * that extra cell.
     */
    private boolean isPlusItem(int position) {
        return position == data.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (delegate == null) {
            return;
        }
        if (isPlusItem(position)) {
            delegate.onClickAddNinePhotoItem(this, view, position, data);
        } else {
            delegate.onClickNinePhotoItem(this, view, position, data.get(position), data);
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // For example, 4 photos with max 9 give 5 cells, and 9 photos give 9 cells with no
            // plus cell.
            return data.size() + (plusSwitchOpened && data.size() < maxItemCount ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // The plus cell has no model, so null is returned for it.
            return isPlusItem(position) ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so both branches set the image and the delete icon's
            // visibility; otherwise a reused cell could keep a stale photo or delete icon.
            View item = convertView != null ? convertView : View.inflate(getContext(), R.layout.view_nine_photo_item, null);
            ImageView photo = (ImageView) item.findViewById(R.id.nine_photo_image);
            View delete = item.findViewById(R.id.nine_photo_delete);
            if (isPlusItem(position)) {
                photo.setImageResource(plusResId);
                delete.setVisibility(GONE);
                return item;
            }
            // The photo is decoded as a square whose side is the layout height, with no loading or
            // fail image.
            ImageLoader2.display(activity, photo, data.get(position), 0, 0, photo.getLayoutParams().height,
                    photo.getLayoutParams().height, null);
            delete.setVisibility(VISIBLE);
            // A new listener is bound on every getView call, so a recycled cell reports its
            // current position and path.
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, data.get(position), data);
                    }
                }
            });
            return item;
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models);
    }
}
