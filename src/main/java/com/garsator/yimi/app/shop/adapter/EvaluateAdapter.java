/*
 * Builds one evaluation row per ordered item, each with the item's image, a text box and three
 * rating options. Typed text and chosen ratings are kept outside the views in two static maps
 * keyed by row position, so they outlive view recycling. EvaluateTextWatcher writes contents and
 * the three rating listeners write levels. The constructor seeds both maps for every position, and
 * getView rebinds the watcher and the listeners each time a row is shown.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;

import java.util.HashMap;
import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	private List<NewOrderBean.GoodBean> goods;
	private LayoutInflater inflater;

	/**
	 * Package-visible so the rating and watcher classes can reach the adapter's resources.
	 */
	Context context;
	/**
	 * Static, so every adapter instance shares it; the constructor resets only keys 0 through
	 * goods.size() minus 1.
	 */
	public static HashMap<Integer, String> contents = new HashMap<Integer, String>();
	// rating per position: "1" good, "2" medium, "3" bad
	public static HashMap<Integer, String> levels = new HashMap<Integer, String>();


	public EvaluateAdapter(Context context, List<NewOrderBean.GoodBean> goods) {
		this.context = context;
		this.goods = goods;
		this.inflater = LayoutInflater.from(context);

		// Seeding with empty strings makes an untouched row read as "" rather than null. With
		// three goods, keys 0, 1 and 2 are set in both maps.
		for (int i = 0; i < goods.size(); i++) {
			contents.put(i, "");
			levels.put(i, "");
		}
	}


	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.evaluate_item, null);

			viewHolder = new ViewHolder();
			viewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_good);
			viewHolder.evaluateEdit = (EditText) convertView.findViewById(R.id.et_evaluate);
			viewHolder.goodLayout = (RelativeLayout) convertView.findViewById(R.id.rl_good);
			viewHolder.midLayout = (RelativeLayout) convertView.findViewById(R.id.rl_mid);
			viewHolder.badLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bad);

			viewHolder.goodText = (TextView) convertView.findViewById(R.id.tv_good);
			viewHolder.goodIcon = (ImageView) convertView.findViewById(R.id.tv_goodImage);
			viewHolder.midText = (TextView) convertView.findViewById(R.id.tv_mid);
			viewHolder.midIcon = (ImageView) convertView.findViewById(R.id.tv_midImage);
			viewHolder.badText = (TextView) convertView.findViewById(R.id.tv_bad);
			viewHolder.badIcon = (ImageView) convertView.findViewById(R.id.tv_badImage);

			// Installed only when the row is inflated, since the filter stays on the EditText when
			// the row is reused.
			viewHolder.evaluateEdit.setFilters(new InputFilter[] {new DisableEmojiInputFilter()});
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Replaced on every bind, so the watcher carries the row's current position and a
		// recycled row does not gather extra watchers.
		viewHolder.evaluateEdit.removeTextChangedListener(viewHolder.textWatcher);
		viewHolder.textWatcher = new EvaluateTextWatcher(this, position);
		viewHolder.evaluateEdit.addTextChangedListener(viewHolder.textWatcher);


		final TextView goodText = viewHolder.goodText;
		final ImageView goodIcon = viewHolder.goodIcon;
		final TextView midText = viewHolder.midText;
		final ImageView midIcon = viewHolder.midIcon;
		final TextView badText = viewHolder.badText;
		final ImageView badIcon = viewHolder.badIcon;

		final NewOrderBean.GoodBean bean = goods.get(position);


		// New listeners are built on each bind so that a reused row's options write to the
		// position now shown, not the one the row was first inflated for.
		viewHolder.goodLayout.setOnClickListener(new GoodRatingListener(this, goodText, midText, badText, goodIcon, midIcon,
				badIcon, position));
		viewHolder.midLayout.setOnClickListener(new MidRatingListener(this, goodText, midText, badText, goodIcon, midIcon,
				badIcon, position));
		viewHolder.badLayout.setOnClickListener(new BadRatingListener(this, goodText, midText, badText, goodIcon, midIcon,
				badIcon, position));

		// Loads the item image into the row, with default_goods as the placeholder.
		ImageLoaderManager.getManager().displayRounded(bean.getGoodsUrl(), viewHolder.goodsImage, 0, 0, R.drawable.default_goods);

		return convertView;
	}

	/**
	 * Holds every view of a row plus the text watcher now attached, which getView must remove
	 * before it adds the next one.
	 */
	static class ViewHolder {
		ImageView goodsImage;
		EditText evaluateEdit;
		EvaluateTextWatcher textWatcher;
		RelativeLayout goodLayout;
		TextView goodText;
		ImageView goodIcon;
		RelativeLayout midLayout;
		TextView midText;
		ImageView midIcon;
		RelativeLayout badLayout;
		TextView badText;
		ImageView badIcon;
	}

}
