/*
 * Feeds a list view with the goods lines of an order, one row per GoodBean, showing name,
 * formatted price, buy count and image. A row is inflated only when no recycled view is given. Its
 * four views are cached in a ViewHolder kept as the view's tag, and every call rebinds them from
 * the bean at that position.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;

import java.util.List;

public class RefundGoodAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed in; a null list would throw in getCount.
     */
    private List<NewOrderBean.GoodBean> goodList;
    private LayoutInflater inflater;

    static class ViewHolder {
        ImageView ivImage;
        TextView tvCount;
        TextView tvGoodName;
        TextView tvGoodPrice;
    }

    public RefundGoodAdapter(Context context, List<NewOrderBean.GoodBean> goodList) {
        this.context = context;
        this.goodList = goodList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.goodList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.goodList.get(position);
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
            convertView = this.inflater.inflate(R.layout.refund_item, null);
            viewHolder.tvGoodName = (TextView) convertView.findViewById(R.id.tv_goodName);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tvGoodPrice = (TextView) convertView.findViewById(R.id.tv_goodPrice);
            viewHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewOrderBean.GoodBean bean = this.goodList.get(position);
        viewHolder.tvGoodName.setText(bean.getGoodsName());
        // StringUtils.formatMoney shapes the price before "¥ " is put in front of it.
        viewHolder.tvGoodPrice.setText("¥ " + StringUtils.formatMoney(bean.getGoodsPrice()));
        // The buy count is prefixed with x, so 3 shows as x3.
        viewHolder.tvCount.setText("x" + bean.getBuyNum());
        // The image is requested again on every bind, so a reused row is pointed at the current
        // line's URL. R.drawable.default_goods is passed along with it.
        ImageLoaderManager.getManager().displayRounded(bean.getGoodsUrl(), viewHolder.ivImage, 0, 0, R.drawable.default_goods);
        return convertView;
    }
}
