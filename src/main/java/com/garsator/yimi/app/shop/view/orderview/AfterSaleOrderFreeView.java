/*
 * Renders a list of gift items as rows inside this vertical container. setChildViews inflates one
 * row per PresentBean, showing its goods name with the specification in parentheses and a "×"
 * quantity. Rows are appended after whatever children already exist, and the view's own tag ends
 * up as the goods id of the last bean.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

import java.util.List;

/**
 * @description: 促销List View
 */
public class AfterSaleOrderFreeView extends LinearLayout {

    /**
     * Created once from the constructor's context and reused for every row that setChildViews
     * inflates.
     */
    private LayoutInflater inflater;

    public AfterSaleOrderFreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    public AfterSaleOrderFreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public AfterSaleOrderFreeView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setChildViews(List<ConfirmOrderBean.PresentBean> beans){
        // A null or empty list adds nothing and leaves the tag untouched.
        if (beans != null && beans.size() != 0) {
            int count = beans.size();
            for (int i = 0; i < count; i++) {
                ConfirmOrderBean.PresentBean bean = beans.get(i);
                View container;
                container = inflater.inflate(R.layout.item_confirmorder_free, null);
                TextView freeNameView = (TextView) container.findViewById(R.id.txt_free_name);
                TextView freeNumView = (TextView) container.findViewById(R.id.txt_free_num);
                freeNameView.setText(bean.goodsName + "(" + bean.specification + ")");
                freeNumView.setText("×" + bean.presentNum);
                addView(container);
                // Overwritten on each pass, so with beans for goods 11 and then 12 the tag ends as
                // 12.
                setTag(bean.goodsId);
            }
        }
    }
}
