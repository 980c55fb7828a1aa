/*
 * Binds similar-product rows with an image, a name and a pair of prices formatted by
 * StringUtils.formatCurrency. Which price goes in which field depends on whether a bargain price
 * is present.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.SameKindBean;

import java.util.List;

public class GoodsSameKindAdapter extends LayoutListAdapter<SameKindBean> {

	public GoodsSameKindAdapter(Context context, List<SameKindBean> list, int layoutId) {
		super(context, list, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, SameKindBean item, int position) {
		holder.loadImage(R.id.kind_goods_image, item.imageUrl, R.drawable.default_goods);
		holder.setText2(R.id.kind_goods_name, item.goodsName);
		// Without a bargain price, the regular money value is the main price and the second field
		// is blanked. With one, the bargain price becomes the main price and money fills the
		// second field with strike-through.
		if (TextUtils.isEmpty(item.bargainPrice)) {
			holder.setText2(R.id.kind_goods_price, StringUtils.formatCurrency(item.money));
			holder.setText2(R.id.kind_bargain_price, "");
		} else {
			holder.setText2(R.id.kind_goods_price, StringUtils.formatCurrency(item.bargainPrice));
			holder.setText2(R.id.kind_bargain_price, StringUtils.formatCurrency(item.money));
			((TextView) holder.findView(R.id.kind_bargain_price)).getPaint().setAntiAlias(true);
			((TextView) holder.findView(R.id.kind_bargain_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
