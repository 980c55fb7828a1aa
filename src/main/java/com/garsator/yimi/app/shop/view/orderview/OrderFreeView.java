/*
 * Adds gift rows for one promotion on the order confirmation screen. addFreeGiftViews walks the
 * whole gift list and keeps only the PresentBeans whose actType and actId both equal those of the
 * given ActivityStoreBean. Each kept gift is labelled by promotion type and given a "×" quantity.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

import java.util.List;

/**
 * 功能：确认订单 促销List View
 */
public class OrderFreeView extends LinearLayout{

    private LayoutInflater inflater;

    public OrderFreeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
    }

    public OrderFreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public OrderFreeView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void addFreeGiftViews(ConfirmOrderBean.ActivityStoreBean result, List<ConfirmOrderBean.PresentBean> childList){
        if (childList != null && childList.size() != 0) {
            int count = childList.size();
            for (int i = 0; i < count; i++) {
                ConfirmOrderBean.PresentBean bean = childList.get(i);
                // bean.actType and bean.actId are dereferenced here, so a gift with either one
                // null throws; gifts that do not match are skipped.
                if (bean.actType.equals(result.actType) && bean.actId.equals(result.actId)) {
                    View container = inflater.inflate(R.layout.item_confirmorder_free, null);
                    TextView freeNameView = (TextView) container.findViewById(R.id.txt_free_name);
                    TextView freeNumView = (TextView) container.findViewById(R.id.txt_free_num);
                    // This branch is reached only when both actTypes are empty strings, because
                    // the equality check above passed. A type other than empty, 2 or 3 leaves the
                    // name text as the layout defines it, and a non-numeric type makes parseInt
                    // throw.
                    if(TextUtils.isEmpty(bean.actType)){
                        freeNameView.setText("【赠品】 " + bean.goodsName);
                    } else if (Integer.parseInt(bean.actType) == 3) {
                        freeNameView.setText("【买赠】 " + bean.goodsName);
                    } else if (Integer.parseInt(bean.actType) == 2) {
                        freeNameView.setText("【满赠】 " + bean.goodsName);
                    }
                    freeNumView.setText("×" + bean.presentNum);
                    addView(container);
                    // Every matching row has the same actId as result, so the tag ends as
                    // result.actId whenever at least one gift matches.
                    setTag(bean.actId);
                }
            }
        }
    }
}
