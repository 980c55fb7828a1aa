/*
 * Backs an expandable list in which each group is one SettlementDetailBean, showing its order id,
 * total and an optional discount, and each child is one entry of that bean's goods list. Group and
 * child rows are recycled: a holder is created once per inflated view and kept in the view's tag,
 * and ButterKnife fills its fields in the holder constructor. The groups live in the base
 * adapter's items list, which setItems either replaces or extends.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldero.library_v3.adapter.BaseExpandableAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.SettlementDetailBean;

import java.util.List;

public class SettlementDetailAdapter extends BaseExpandableAdapter<SettlementDetailBean> {
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGoods(groupPosition, childPosition);
    }

    public SettlementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's goods list, the same list that getChild and
        // getGoods index into.
        return getGroup(groupPosition).getGoodsList().size();
    }

    public SettlementDetailBean.GoodsBean getGoods(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // Only a new view is inflated and given a holder; a recycled convertView already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settlement_detail_head, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        SettlementDetailBean item = items.get(groupPosition);
        viewHolder.orderNumTv.setText(item.getOrderId());
        // The discount is shown only when the string is non-empty and not exactly "0". Both "" and
        // "0" hide it, but "0.00" still shows it, because the test is a plain string comparison.
        if (!TextUtils.isEmpty(item.getDiscountMoney()) && !"0".equals(item.getDiscountMoney())){
            viewHolder.orderDisPriceTv.setVisibility(View.VISIBLE);
            viewHolder.orderDisPriceTv.setText("(优惠金额:"+ StringUtils.formatCurrency(item.getDiscountMoney())+")");
        }else {
            // GONE is set explicitly because a recycled view may still show the discount of an
            // earlier group.
            viewHolder.orderDisPriceTv.setVisibility(View.GONE);
        }
        viewHolder.orderPriceTv.setText(StringUtils.formatCurrency(item.getTotalMoney()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SettlementDetailBean group = items.get(groupPosition);
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settlement_detail_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // For a child index past the goods list, the view is returned without rebinding and keeps
        // whatever it last showed.
        if (childPosition < group.getGoodsList().size()) {
            SettlementDetailBean.GoodsBean goods = group.getGoodsList().get(childPosition);

            // The quantity reads as x followed by the buy number, so "3" becomes "x3", and it is
            // hidden when the number is empty.
            if (TextUtils.isEmpty(goods.getBuyNum())) {
                viewHolder.buyNumTv.setVisibility(View.GONE);
            } else {
                viewHolder.buyNumTv.setVisibility(View.VISIBLE);
                viewHolder.buyNumTv.setText("x"+goods.getBuyNum());
            }
            viewHolder.nameTv.setText(goods.getName());
            viewHolder.priceTv.setText(StringUtils.formatCurrency(goods.getBuyPrice()));

            // Visibility is reset in both branches so that a recycled row does not keep a
            // specification line from another goods entry.
            if (TextUtils.isEmpty(goods.getSpecification())) {
                viewHolder.specTv.setVisibility(View.GONE);
            } else {
                viewHolder.specTv.setVisibility(View.VISIBLE);
                viewHolder.specTv.setText("规格：" + goods.getSpecification());
            }

            ImageLoaderManager.getManager().displayRounded(goods.getImageUrl(), viewHolder.ivGoods, 0, 0, R.drawable.default_goods);

            // A new listener is attached on every bind, so a recycled row reports the group and
            // child positions it now shows, not those it was created for.
            convertView.setOnClickListener(new SettlementGoodsClickListener(this, groupPosition, childPosition));
        }
        return convertView;
    }

    /**
     * When isAppend is true, the current group count is passed as the start position to
     * truncateAndAppend, so the new groups follow the existing ones. Otherwise the whole list is
     * replaced.
     */
    public void setItems(List<SettlementDetailBean> items, boolean isAppend) {
        if (isAppend) {
            super.truncateAndAppend(getGroupCount(), items);
        } else {
            super.setItems(items);
        }
    }


    @Override
    public void truncateAndAppend(int startPos, List<SettlementDetailBean> items) {
        super.truncateAndAppend(startPos, items);
    }

    /**
     * Header views of one group row, filled by ButterKnife in the constructor so they are ready
     * before getGroupView writes to them.
     */
    protected class GroupViewHolder {
        @Bind(R.id.orderNumTv)
        TextView orderNumTv;
        @Bind(R.id.orderPriceTv)
        TextView orderPriceTv;
        @Bind(R.id.orderDisPriceTv)
        TextView orderDisPriceTv;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one goods row, filled in the constructor before getChildView sets their text,
     * visibility and image.
     */
    protected class ChildViewHolder {
        @Bind(R.id.nameTv)
        TextView nameTv;
        @Bind(R.id.priceTv)
        TextView priceTv;
        @Bind(R.id.specTv)
        TextView specTv;
        @Bind(R.id.ivGoods)
        ImageView ivGoods;
        @Bind(R.id.buyNumTv)
        TextView buyNumTv;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
