/*
 * Binds one goods row of an order from an OperOrderBean.GoodsOrderBean into a layout chosen by the
 * caller, through the library list adapter's convert hook. The buy count is shown with a × prefix,
 * and an empty count shows as ×0 (a count of 3 shows ×3).
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.OperOrderBean;

import java.util.List;

public class OperOrderGoodsAdapter extends LayoutListAdapter<OperOrderBean.GoodsOrderBean> {

	public OperOrderGoodsAdapter(Context context, List<OperOrderBean.GoodsOrderBean> goods,
			int layoutRes) {
		super(context, goods, layoutRes);
	}

	@Override
	public void convert(ViewHolder holder, OperOrderBean.GoodsOrderBean item, int position) {
	    // isSaleGift为空或为"0"时不展示
		if ((TextUtils.isEmpty(item.isSaleGift)) || ("0").equals(item.isSaleGift)) {
			// Rows whose isSaleGift is empty or "0" return here, and none of their fields are set.
			return;
		}
		
		// 商品图片
		if (!TextUtils.isEmpty(item.goodsPictureUrl)) {
			// The picture is only requested when a URL is present.
			holder.loadImage(R.id.goods_image, item.goodsPictureUrl, R.drawable.default_goods);
		}
		
		// 商品名称
		holder.setText2(R.id.goods_name, item.goodsName);
		// 成交单价
		holder.setText2(R.id.goods_price, StringUtils.formatCurrencyAmount(item.unitPrice));
		// 成交数量
		holder.setText2(R.id.goods_num, "×" + (TextUtils.isEmpty(item.buyNum) ? "0" : item.buyNum));
		
		// The bottom divider is hidden on every row that gets this far.
		holder.findView(R.id.bottom_line).setVisibility(View.GONE);
	}

}
