/*
 * Binds goods beans to list rows and routes row taps: the item area opens goods detail, and the
 * cart icon opens a shared purchase dialog. That dialog must be set through setPopup first, or the
 * cart tap does nothing. Each bind attaches fresh listeners tied to that row's bean.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;

import java.util.List;

public class GoodsAdapter extends LayoutListAdapter<GoodsBean> {

	private BuyDialog popup;

	public void setPopup(BuyDialog popup) {
		this.popup = popup;
	}

	public GoodsAdapter(Context context, List<GoodsBean> list, int layout) {
		super(context, list, layout);
	}

	@Override
	public void convert(ViewHolder holder, GoodsBean bean, int position) {
		// An empty bargain price shows the regular price alone and blanks the old-price field.
		// Otherwise the bargain price is current and the regular price is drawn struck through.
		if (TextUtils.isEmpty(bean.getBargainPrice())) {
			holder.setText2(R.id.now_price, StringUtils.formatCurrency(bean.getMoney()));
			holder.setText2(R.id.old_price, "");
		} else {
			holder.setText2(R.id.now_price, StringUtils.formatCurrency(bean.getBargainPrice()));
			holder.setText2(R.id.old_price, StringUtils.formatCurrency(bean.getMoney()));
			((TextView) holder.findView(R.id.old_price)).getPaint().setAntiAlias(true);
			((TextView) holder.findView(R.id.old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		holder.setText2(R.id.tv_goodsName, bean.getName());
		String imageUrl = bean.getImageUrl();
		// Keeps only the text after the first '#', e.g. "a#b#c" becomes "b#c".
		if((!TextUtils.isEmpty(imageUrl)) && imageUrl.contains("#")){
			imageUrl = imageUrl.substring(imageUrl.indexOf("#") + 1, imageUrl.length());
		}
		holder.loadImage(R.id.goods_image, imageUrl, R.drawable.default_goods);
		holder.findView(R.id.image_ic_addcar).setOnClickListener(new AddCartClickListener(this, bean));
		holder.findView(R.id.itemlayout).setOnClickListener(new GoodsItemClickListener2(this, bean));
	}

	void addToCart(GoodsBean bean) {
		if (popup != null) {
			popup.setGoods(bean);
			popup.setBuyConfirmListener(new GoodsCartConfirmListener(this, bean));
			popup.show();
		}
	}
}
