/*
 * Shows a goods item's promotion activities as short coloured labels, one per grid cell. Each
 * activity's type code, "1" to "5", maps to a label text and a green or orange background, and any
 * other code hides the cell. When the presell flag is "0", one extra cell is appended after the
 * activities and shows the 预 label.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

/**
 * 商品订单的商品活动列表
 *
 */
public class GoodsActivityAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<GoodsBean.ActivityListBean> activities;
	private String isPresell;

	public GoodsActivityAdapter(Context context,
			List<GoodsBean.ActivityListBean> activities,String isPresell) {
		this.context = context;
		this.activities = activities;
		this.isPresell = isPresell;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// For presell "0" the count is one more than the list: two activities give three cells,
		// the extra one at index 2.
		if("0".equals(isPresell)){
			return activities.size()+1;
		}else{
			return activities.size();
		}
	}

	@Override
	public Object getItem(int i) {
		return activities.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		GoodsActivityHolder holder = new GoodsActivityHolder();
		if (view == null) {
			view = inflater.inflate(R.layout.my_order_good_activity_item, null);
			holder.labelView = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(holder);
		} else {
			holder = (GoodsActivityHolder) view.getTag();
		}
		// An index equal to the list size only occurs for the extra presell cell, because
		// otherwise getCount stops one short of it.
		if(i==activities.size()){
			if("0".equals(isPresell)){
				holder.labelView.setText("预");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			}
		}else{
			GoodsBean.ActivityListBean goodsActivity = activities.get(i);
			// type:1满减,2满赠,3买赠,4满邮,5特价 
			if ("1".equals(goodsActivity.getType())) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("满减");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
	
			} else if ("2".equals(goodsActivity.getType())) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("满赠");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_orange));
			} else if ("3".equals(goodsActivity.getType())) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("买赠");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			} else if ("4".equals(goodsActivity.getType())) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("满邮");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_green));
			} else if ("5".equals(goodsActivity.getType())) {
				holder.labelView.setVisibility(View.VISIBLE);
				holder.labelView.setText("特价");
				holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.label_pro_orange));
			}else{
				// Unknown or null type codes hide the label instead of showing an empty cell; the
				// other branches set VISIBLE again, so a recycled hidden cell is shown once more.
				holder.labelView.setVisibility(View.GONE);
			}
		}
		
		
		return view;
	}

	static class GoodsActivityHolder {
		TextView labelView;
	}
}
