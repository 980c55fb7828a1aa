/*
 * Fits delivery options to ChoiceAdapters.TitleAdapter by returning each option's compName as the
 * title. The list is handed to the superclass unchanged.
 */
package com.garsator.yimi.app.b.view.orderview.adapter;

import android.content.Context;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.shop.view.orderview.ChoiceAdapters;

import java.util.List;

/**
 * Delivery methods in the express choice dialog, one checkable row per company name.
 */
public class ExpressAdapter extends ChoiceAdapters.TitleAdapter<ConfirmOrderBean.ExpressBean> {
    public ExpressAdapter(Context context, List<ConfirmOrderBean.ExpressBean> express) {
        super(context, express);
    }

    @Override
    protected String getTitle(ConfirmOrderBean.ExpressBean item) {
        // The value is returned as stored, so a null compName reaches the superclass as null.
        return item.compName;
    }
}
