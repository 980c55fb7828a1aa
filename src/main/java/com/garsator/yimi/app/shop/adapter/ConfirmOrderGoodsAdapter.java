/*
 * Binds each goods entry of an order confirmation to a list row: image with a default placeholder,
 * name, formatted price and a "×count" quantity. It also sets a bottom divider whose visibility
 * depends on the mode passed in.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends LayoutListAdapter<ConfirmOrderBean.GoodsOrderBean> {
	/**
	 * Mode 0 hides the divider only on the last row, and mode 1 hides it on every row. Any other
	 * value leaves the divider as the recycled view had it.
	 */
	private int mode=0;
	public ConfirmOrderGoodsAdapter(Context context, List<ConfirmOrderBean.GoodsOrderBean> list, int layout,int mode) {
		super(context, list, layout);
		this.mode=mode;
	}

	@Override
	public void convert(ViewHolder holder, ConfirmOrderBean.GoodsOrderBean bean, int position) {
		holder.loadImage(R.id.goods_image, bean.imageUrl, R.drawable.default_goods);
		holder.setText2(R.id.goods_name, bean.goodsName);
        holder.setText2(R.id.goods_price, StringUtils.formatCurrencyAmount(bean.goodsPrice));
        holder.setText2(R.id.goods_num, "×"+bean.buyNum);
        if(mode==0){
			if (position==items.size()-1){
				holder.findView(R.id.bottom_line).setVisibility(View.GONE);
			}else{
				holder.findView(R.id.bottom_line).setVisibility(View.VISIBLE);
			}
		}else if(1==mode){
			holder.findView(R.id.bottom_line).setVisibility(View.GONE);
		}
	}
}
