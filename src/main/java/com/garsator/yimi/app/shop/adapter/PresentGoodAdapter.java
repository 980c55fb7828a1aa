/*
 * Feeds a list view with the free gifts attached to an order, one row per PresentGoodBean. A row
 * shows a bracketed label for the promotion type, the gift name and its count. Rows are inflated
 * only when no recycled view is given, and their text views are cached in a ViewHolder kept as the
 * view's tag.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;

import java.util.List;

public class PresentGoodAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as passed in; a null list would throw in getCount.
     */
    private List<NewOrderBean.PresentGoodBean> presentList;

    static class ViewHolder {
        TextView tvAct;
        TextView tvBuyNum;
        TextView tvGoodName;
    }

    public PresentGoodAdapter(Context context, List<NewOrderBean.PresentGoodBean> presentList) {
        this.context = context;
        this.presentList = presentList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.presentList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.presentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When a view is reused, this fresh holder is replaced by the one in the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_present_goods, null);
            viewHolder.tvAct = (TextView) convertView.findViewById(R.id.tv_act);
            viewHolder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_goodName);
            viewHolder.tvBuyNum = (TextView) convertView.findViewById(R.id.tv_buyNum);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewOrderBean.PresentGoodBean presentGoodBean = this.presentList.get(position);
        // The act type picks the label: "2" gives 【满赠】, "3" gives 【买赠】, and any other value, null
        // included, falls back to 【赠送】. equals is called on the literal, so a null type does not
        // throw.
        if ("2".equals(presentGoodBean.getActType())) {
            viewHolder.tvAct.setText("【满赠】");
        } else if ("3".equals(presentGoodBean.getActType())) {
            viewHolder.tvAct.setText("【买赠】");
        } else {
            viewHolder.tvAct.setText("【赠送】");
        }
        viewHolder.tvGoodName.setText(presentGoodBean.getGoodsName());
        // The count is prefixed with x, so a present number of 2 shows as x2.
        viewHolder.tvBuyNum.setText("x" + presentGoodBean.getPresentNum());
        return convertView;
    }
}
