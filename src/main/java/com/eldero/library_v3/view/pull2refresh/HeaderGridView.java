/*
 * Wraps the caller's adapter so that the first cell positions belong to headers. With n headers
 * and c columns, positions 0 to n*c-1 are header cells and each later position p maps to item
 * p-n*c. Each header sits inside a FrameLayout that measures itself at the grid's inner width, so
 * it spans the whole row although the grid gives it one column. Data-set observers go straight to
 * the wrapped adapter, so its change notifications refresh the grid.
 */
package com.eldero.library_v3.view.pull2refresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView whose header views each take a whole row above the items. Add the headers before
 * setAdapter: the adapter is then wrapped so that each header fills the first cell of its row
 * (measured at the grid's width) and the other cells of that row stay empty.
 */
public class HeaderGridView extends GridView {
    /**
     * The wrapping FrameLayouts in the order added; header row i is headerRows.get(i).
     */
    private final List<View> headerRows = new ArrayList<>();

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each view becomes a child of its own wrapper row, so a view can be added only once.
     */
    public void addHeaderView(View view) {
        FrameLayout row = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Grid width minus its horizontal padding. A 1080-pixel grid with 16 padding on
                // each side gives 1048. The given spec's mode is kept, so an EXACTLY spec stays
                // exact.
                int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                        - HeaderGridView.this.getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                        heightMeasureSpec);
            }
        };
        row.addView(view);
        headerRows.add(row);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the caller's adapter is used as it is, unwrapped.
        super.setAdapter(headerRows.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        private int columns() {
            // Guards against getNumColumns returning a value below 1, for example before the grid
            // has worked out its column count. Divisions by columns() therefore never divide by
            // zero.
            return Math.max(1, getNumColumns());
        }

        private int headerCells() {
            // For example, 2 headers in a 3-column grid take 6 cells.
            return headerRows.size() * columns();
        }

        @Override
        public int getCount() {
            // With 2 headers, 3 columns and 10 items this gives 16.
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header cells have no data item.
            return position < headerCells() ? null : adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            // -1 marks a header cell.
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False, so the grid asks isEnabled for each position and header cells can be left
            // unclickable.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells, fillers included, can never be clicked or selected. Item cells defer
            // to the wrapped adapter.
            return position >= headerCells() && adapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            // Headers add no view type of their own. They use IGNORE_ITEM_VIEW_TYPE, so the grid
            // never recycles them into item views.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            // With 3 columns, position 4 is in header row 1, the second header, at column 1, so it
            // gets a filler.
            View row = headerRows.get(position / columns());
            // Column 0 returns the same header row object every time. Its ignored view type keeps
            // it out of recycling.
            if (position % columns() == 0) {
                return row;
            }
            // The grid lays a row out from its first cell, so the header row is already measured.
            View filler = new View(getContext());
            filler.setVisibility(INVISIBLE);
            // Matching the header row's height keeps the filler from changing the height of that
            // row.
            filler.setMinimumHeight(row.getHeight());
            return filler;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Registered on the wrapped adapter, so only its notifications reach the grid; adding
            // headers sends none.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
