/*
 * Binds each home page floor to a row: a numbered floor title whose background cycles through
 * three drawables, up to four fixed goods slots, and an optional strip of further ads. All of
 * these are filled from the floor's goodsFloor list. Entry 0 is the large left tile with the class
 * name, and entries 1 to 3 are the right-hand tiles with optional prices. Entries from index 4 on
 * go to the bottom ad view. Every slot tile shares one click listener and carries its entry as a
 * tag for that listener to read.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.IndexBean;
import com.garsator.yimi.app.shop.view.orderview.IndexAdsView;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.StringUtils;

import java.util.List;

public class IndexFloorAdapter extends LayoutListAdapter<IndexBean.IndexGoods> {

	public IndexFloorAdapter(Context context, List<IndexBean.IndexGoods> list, int layout) {
		super(context, list, layout);
	}

	/**
	 * Values of an entry's type field: "1" shows the entry's price and "2" hides it. Any other
	 * type leaves the price view as it was.
	 */
	public static final String TYPE_ONE = "1" ;// 显示价格
	public static final String TYPE_TWO = "2" ;// 隐藏价格
	@Override
	public void convert(ViewHolder holder, IndexBean.IndexGoods bean, int position) {
		// order is the 1-based floor number shown as e.g. "4F". index maps it into 1..3 so
		// backgrounds repeat every three floors, e.g. order 4 gives 4 - 3/3*3 = 1 and order 6
		// gives 6 - 5/3*3 = 3.
		int order = position + 1 ;
		int index = order - (order - 1) / 3 * 3 ;
		if (1 == index) {
			holder.findView(R.id.title_id).setBackgroundResource(R.drawable.floor_one);
		} else if (2 == index) {
			holder.findView(R.id.title_id).setBackgroundResource(R.drawable.floor_two);
		} else if (3 == index) {
			holder.findView(R.id.title_id).setBackgroundResource(R.drawable.floor_three);
		}
		holder.setText2(R.id.title_id, order+"F");

        // An empty or null list stops after the title, leaving the slots and the ad strip as the
        // recycled view had them.
        if(bean.goodsFloor == null || bean.goodsFloor.size() == 0)
            return;

		// Each slot block runs only when the list is long enough, so a floor with two entries
		// fills the left tile and the top-right tile only.
		if(bean.goodsFloor != null && 1 <= bean.goodsFloor.size()) {
			holder.setText2(R.id.title_class, bean.goodsFloor.get(0).className);
            String imageUrl = bean.goodsFloor.get(0).picUrl;
            if((!TextUtils.isEmpty(imageUrl)) && imageUrl.contains("#")) {
                imageUrl = imageUrl.substring(imageUrl.indexOf("#") + 1, imageUrl.length());
            }
			holder.loadImage(R.id.left_image, imageUrl, R.drawable.default_shop_left);
			holder.setTag(R.id.lin_left, bean.goodsFloor.get(0));
			holder.findView(R.id.lin_left).setOnClickListener(floorClickListener);
		}
		if(bean.goodsFloor != null && 2 <= bean.goodsFloor.size()) {
			String imageUrl2 = bean.goodsFloor.get(1).picUrl;
			if((!TextUtils.isEmpty(imageUrl2)) && imageUrl2.contains("#")) {
				imageUrl2 = imageUrl2.substring(imageUrl2.indexOf("#") + 1, imageUrl2.length());
			}
			holder.loadImage(R.id.right_image_top, imageUrl2, R.drawable.default_goods);
			holder.setTag(R.id.lin_right_top, bean.goodsFloor.get(1));
			holder.setText2(R.id.name_right_top, bean.goodsFloor.get(1).adsWord);
			// The price shows only for a non-empty price with type "1". Type "2" or an empty price
			// hides it with GONE here, while the two lower slots use INVISIBLE and so keep their
			// space.
			if(!TextUtils.isEmpty(bean.goodsFloor.get(1).goodsPrice)) {
				if(!TextUtils.isEmpty(bean.goodsFloor.get(1).type) && bean.goodsFloor.get(1).type.equals(TYPE_ONE)) {
					holder.findView(R.id.price_right_top).setVisibility(View.VISIBLE);
					holder.setText2(R.id.price_right_top, StringUtils.formatCurrency(bean.goodsFloor.get(1).goodsPrice));
				} else if(!TextUtils.isEmpty(bean.goodsFloor.get(1).type) && bean.goodsFloor.get(1).type.equals(TYPE_TWO)) {
					holder.findView(R.id.price_right_top).setVisibility(View.GONE);
				}
			} else {
				holder.findView(R.id.price_right_top).setVisibility(View.GONE);
			}
			holder.findView(R.id.lin_right_top).setOnClickListener(floorClickListener);
		}
		if(bean.goodsFloor != null && 3 <= bean.goodsFloor.size()) {
			String imageUrl3 = bean.goodsFloor.get(2).picUrl;
			if((!TextUtils.isEmpty(imageUrl3)) && imageUrl3.contains("#")) {
				imageUrl3 = imageUrl3.substring(imageUrl3.indexOf("#") + 1, imageUrl3.length());
			}
			holder.loadImage(R.id.right_image_bl, imageUrl3, R.drawable.default_goods);
			holder.setTag(R.id.lin_right_bl, bean.goodsFloor.get(2));
			if(!TextUtils.isEmpty(bean.goodsFloor.get(2).goodsPrice)) {
				if(!TextUtils.isEmpty(bean.goodsFloor.get(2).type) && bean.goodsFloor.get(2).type.equals(TYPE_ONE)) {
					holder.findView(R.id.price_right_bl).setVisibility(View.VISIBLE);
					holder.setText2(R.id.price_right_bl, StringUtils.formatCurrency(bean.goodsFloor.get(2).goodsPrice));
				} else if(!TextUtils.isEmpty(bean.goodsFloor.get(2).type) && bean.goodsFloor.get(2).type.equals(TYPE_TWO)) {
					holder.findView(R.id.price_right_bl).setVisibility(View.INVISIBLE);
				}
			} else {
				holder.findView(R.id.price_right_bl).setVisibility(View.INVISIBLE);
			}
			holder.findView(R.id.lin_right_bl).setOnClickListener(floorClickListener);
		}
		if(bean.goodsFloor != null && 4 <=bean.goodsFloor.size()) {
			String imageUrl4 = bean.goodsFloor.get(3).picUrl;
			if((!TextUtils.isEmpty(imageUrl4)) && imageUrl4.contains("#")) {
				imageUrl4 = imageUrl4.substring(imageUrl4.indexOf("#") + 1, imageUrl4.length());
			}
			holder.loadImage(R.id.right_image_br, imageUrl4, R.drawable.default_goods);
			holder.setTag(R.id.lin_right_br, bean.goodsFloor.get(3));
			if(!TextUtils.isEmpty(bean.goodsFloor.get(3).goodsPrice)) {
				if(!TextUtils.isEmpty(bean.goodsFloor.get(3).type) && bean.goodsFloor.get(3).type.equals(TYPE_ONE)) {
					holder.findView(R.id.price_right_br).setVisibility(View.VISIBLE);
					holder.setText2(R.id.price_right_br, StringUtils.formatCurrency(bean.goodsFloor.get(3).goodsPrice));
				} else if(!TextUtils.isEmpty(bean.goodsFloor.get(3).type) && bean.goodsFloor.get(3).type.equals(TYPE_TWO)) {
					holder.findView(R.id.price_right_br).setVisibility(View.INVISIBLE);
				}
			} else {
				holder.findView(R.id.price_right_br).setVisibility(View.INVISIBLE);
			}
			holder.findView(R.id.lin_right_br).setOnClickListener(floorClickListener);
		}


        // Entries from index 4 on form the ad strip. The layout's tag remembers the first ad's
        // picture URL, so the ad views are rebuilt only when that URL differs; a rebind of the
        // same floor adds nothing.
        LinearLayout linear = (LinearLayout)holder.findView(R.id.lin_bottom);
        IndexAdsView indexAdsView = (IndexAdsView) holder.findView(R.id.lin_bottom_image);
        if(bean.goodsFloor != null && 5 <= bean.goodsFloor.size()) {
			List<IndexBean.IndexGood> list = bean.goodsFloor.subList(4, bean.goodsFloor.size());
            linear.setVisibility(View.VISIBLE);
            if(linear.getTag() == null) {
                indexAdsView.addAdViews(list);
                linear.setTag(list.get(0).picUrl);
            } else if(!((String)linear.getTag()).equals(list.get(0).picUrl)) {
				// Clears the previous floor's ads before adding the new ones so they do not pile
				// up.
				indexAdsView.removeAllViews();
                indexAdsView.addAdViews(list);
                linear.setTag(list.get(0).picUrl);
            }
        } else {
            linear.setVisibility(View.GONE);
        }
	}


    /**
     * One listener instance serves every slot of every row. It is created during construction with
     * this adapter.
     */
    View.OnClickListener floorClickListener = new IndexGoodClickListener(this);
}
