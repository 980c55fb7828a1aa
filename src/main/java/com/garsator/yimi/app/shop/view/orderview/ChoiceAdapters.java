/*
 * List adapters for the order dialogs' activity and coupon choices. A shared generic base does the
 * counting, item lookup and row building, and each subclass only says which field of its bean is
 * the title, which is actName for both.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

import java.util.List;

/**
 * Adapters of the order dialogs' single-choice lists. Each row is a checkable ChooseSingleView
 * showing one title.
 */
public class ChoiceAdapters {

    /**
     * Keeps the list it is given rather than a copy, and asks subclasses only for getTitle.
     */
    public abstract static class TitleAdapter<T> extends BaseAdapter {
        private final Context context;
        private final List<T> items;

        protected TitleAdapter(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        protected abstract String getTitle(T item);

        @Override
        public int getCount() {
            // A null list reads as empty, so no rows are asked for.
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, so ids do not stay stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the convert view only when it is a ChooseSingleView; any other view is
            // replaced by a new row.
            ChooseSingleView row = convertView instanceof ChooseSingleView ? (ChooseSingleView) convertView : new ChooseSingleView(context);
            row.setTitle(getTitle(items.get(position)));
            return row;
        }
    }

    public static class ActivityChoiceAdapter extends TitleAdapter<ConfirmOrderBean.ActivityStoreBean> {
        public ActivityChoiceAdapter(Context context, List<ConfirmOrderBean.ActivityStoreBean> activities) {
            super(context, activities);
        }

        @Override
        protected String getTitle(ConfirmOrderBean.ActivityStoreBean item) {
            return item.actName;
        }
    }

    public static class CouponChoiceAdapter extends TitleAdapter<ConfirmOrderBean.CouponStoreBean> {
        public CouponChoiceAdapter(Context context, List<ConfirmOrderBean.CouponStoreBean> coupons) {
            super(context, coupons);
        }

        @Override
        protected String getTitle(ConfirmOrderBean.CouponStoreBean item) {
            return item.actName;
        }
    }
}
