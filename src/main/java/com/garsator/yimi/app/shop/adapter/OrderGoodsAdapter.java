/*
 * Lists the goods of one order, with name, spec, price, count, activity labels and picture per
 * row. In any view mode other than "list", each row also gets a bottom bar of after-sale buttons,
 * chosen from the order status, the after-sale flag and the item's mediate type and status. The
 * buttons are wired to the listener classes in this package, which read context, orderCode,
 * orderId, shopName and broadcastManager straight from this adapter. The cancel listeners send
 * their requests through postUserRequest.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

	// 上下文对象
	Context context;
	// 商品列表
	private List<NewOrderBean.GoodBean> goods;
	// 展示模式
	private String viewMode;
	// Inflater
	private LayoutInflater inflater;
	// 订单编号
	String orderCode;
	String orderId;
	/**
	 * This manager is shared by the cancel callbacks, which use it to announce list refreshes.
	 */
	LocalBroadcastManager broadcastManager;
	String shopName;
	// 售后标志，为"0"时不显示退换货按钮
	private String afterSaleFlag;
	// 订单状态
	private String status;
	// 活动标签
	private ActivityLabelAdapter actAdapter;
	
	/**
	 * All string arguments are kept as given and may be null. Status is matched against literal
	 * Chinese status strings in getView, and viewMode only matters when it equals "list".
	 */
	public OrderGoodsAdapter(Context context, List<NewOrderBean.GoodBean> goods, String viewMode,
			String orderCode, String orderId, String shopName, String status, String afterSaleFlag) {
		super();
		this.context = context;
		this.goods = goods;
		this.viewMode = viewMode;
		this.orderCode = orderCode;
		this.orderId = orderId;
		this.shopName = shopName;
		this.status = status;
		this.afterSaleFlag = afterSaleFlag;

		inflater = LayoutInflater.from(context);
		broadcastManager = LocalBroadcastManager.getInstance(context);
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodHolder holder = new GoodHolder();

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_order_goods_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_goodName);
			holder.attrView = (TextView) convertView
					.findViewById(R.id.tv_attribute);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_goodPrice);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			// 活动标签
			holder.activityGrid = (GridView) convertView.findViewById(R.id.gv_activity);
			holder.returnLayout = (LinearLayout) convertView
					.findViewById(R.id.rl_return);
			holder.buttonOne = (Button) convertView
					.findViewById(R.id.button_one);
			holder.buttonTwo = (Button) convertView
					.findViewById(R.id.button_two);
			holder.buttonThree = (Button) convertView
					.findViewById(R.id.button_three);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.after_sale_status);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);

			convertView.setTag(holder);
		} else {
			holder = (GoodHolder) convertView.getTag();
		}

		// Every branch below sets visibility explicitly, because a recycled row still carries the
		// buttons, texts and listeners of the item it showed last.
		final NewOrderBean.GoodBean bean = goods.get(position);
		// 商品名称
		holder.nameView.setText(bean.getGoodsName());
		// 商品属性
		holder.attrView.setText("规格：" + bean.getBuyAttr());
		// 商品单价
		holder.priceView.setText("¥ "
				+ StringUtils.formatMoney(bean.getGoodsPrice()));
		// 商品数量
		holder.countView.setText("x" + bean.getBuyNum());
		// 活动标签
		if (bean.getActList() != null) {
			// A new ActivityLabelAdapter is made for each bound row, and a null act list clears
			// the grid so a recycled row drops its old labels.
			actAdapter =  new ActivityLabelAdapter(
					context,
					bean.getActList(),
					bean.getIsProdPresell()
					);
			holder.activityGrid.setAdapter(actAdapter);
		} else {
			holder.activityGrid.setAdapter(null);
		}
		// The grid is made non-clickable, unpressed and disabled, so the labels are display-only.
		holder.activityGrid.setClickable(false);
		holder.activityGrid.setPressed(false);
		holder.activityGrid.setEnabled(false);
		

		// 非列表展示, 显示申请售后按钮和查看物流按钮
		if (!("list").equals(viewMode)) {

			// For "待收货" the logistics button always shows, while the return and exchange buttons
			// depend on the after-sale flag and the mediate state.
			if ("待收货".equals(status)) {
				// 待收货状态
				// 底部布局显示
				holder.returnLayout.setVisibility(View.VISIBLE);
				holder.buttonOne.setVisibility(View.VISIBLE);
				// Only the exact flag "0" hides buttons two and three and the status text; null or
				// any other value shows them.
				if (!TextUtils.isEmpty(afterSaleFlag)
						&& ("0").equals(afterSaleFlag)) {
					holder.buttonTwo.setVisibility(View.GONE);
					holder.buttonThree.setVisibility(View.GONE);
					holder.statusView.setVisibility(View.GONE);
				} else {
					// The mediate type and status pairs are tested in order. For example, type "1"
					// with status "1" and a non-empty mediate code turns button two into
					// cancel-return, while type "2" with status "7" shows 已换货 and hides both
					// buttons. Any pair not listed falls to the last branch.
					holder.buttonTwo.setVisibility(View.VISIBLE);
					holder.buttonThree.setVisibility(View.VISIBLE);
					// 判断当前中介服务状态
					if (null != bean.getMediateType() && ("1").equals(bean.getMediateType())
							&& ("1").equals(bean.getMediateStatus())
							&& !TextUtils.isEmpty(bean.getMediateCode())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("退货中");
						holder.buttonTwo.setText("取消退货");
						holder.buttonThree.setVisibility(View.GONE);

						// Cancel listeners are only wired when the mediate code is non-empty,
						// because it is posted as the request's orderCode.
						holder.buttonTwo
								.setOnClickListener(new CancelReturnClickListener(this, bean));
					} else if (null != bean.getMediateType()
							&& ("2").equals(bean.getMediateType())
							&& ("1").equals(bean.getMediateStatus())
							&& !TextUtils.isEmpty(bean.getMediateCode())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("换货中");
						holder.buttonTwo.setText("取消换货");
						holder.buttonThree.setVisibility(View.GONE);

						holder.buttonTwo
								.setOnClickListener(new CancelExchangeClickListener(this, bean));
					} else if (null != bean.getMediateType()
							&& ("1").equals(bean.getMediateType())
							&& ("2").equals(bean.getMediateStatus())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("退货中");
						holder.buttonTwo.setVisibility(View.GONE);
						holder.buttonThree.setVisibility(View.GONE);
					} else if (null != bean.getMediateType()
							&& ("1").equals(bean.getMediateType())
							&& ("5").equals(bean.getMediateStatus())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("已退货");
						holder.buttonTwo.setVisibility(View.GONE);
						holder.buttonThree.setVisibility(View.GONE);
					} else if (null != bean.getMediateType()
							&& ("2").equals(bean.getMediateType())
							&& ("2").equals(bean.getMediateStatus())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("换货中");
						holder.buttonTwo.setVisibility(View.GONE);
						holder.buttonThree.setVisibility(View.GONE);
					} else if (null != bean.getMediateType()
							&& ("2").equals(bean.getMediateType())
							&& ("7").equals(bean.getMediateStatus())) {
						holder.statusView.setVisibility(View.VISIBLE);
						holder.statusView.setText("已换货");
						holder.buttonTwo.setVisibility(View.GONE);
						holder.buttonThree.setVisibility(View.GONE);
					} else {
						// Both labels are restored here because a recycled row may still show a
						// cancel label. For example, a null mediate type, or type "1" with status
						// "3", lands here.
						holder.statusView.setVisibility(View.GONE);
						holder.buttonTwo.setVisibility(View.VISIBLE);
						holder.buttonThree.setVisibility(View.VISIBLE);
						holder.buttonTwo.setText("退货");
						holder.buttonThree.setText("换货");

						holder.buttonTwo
								.setOnClickListener(new ApplyReturnClickListener(this, bean));
						holder.buttonThree
								.setOnClickListener(new ApplyChangeClickListener(this, bean));
					}
				}
			} else if ("待评价".equals(status)) {
				// 待评价状态

				// 底部布局显示
				holder.returnLayout.setVisibility(View.VISIBLE);
				// For "待评价" only the logistics button shows in the bar.
				holder.statusView.setVisibility(View.GONE);
				holder.buttonOne.setVisibility(View.VISIBLE);

				holder.buttonTwo.setVisibility(View.GONE);
				holder.buttonThree.setVisibility(View.GONE);

			} else if ("待发货".equals(status)) {
				// 待发货状态
				// 商品状态不为空且不为0、3时显示查看物流
				if (!TextUtils.isEmpty(bean.getGoodsStatus())
						&& !("0").equals(bean.getGoodsStatus())
						&& !("3").equals(bean.getGoodsStatus())) {
					// 底部布局显示
					holder.returnLayout.setVisibility(View.VISIBLE);
					holder.statusView.setVisibility(View.GONE);
					holder.buttonOne.setVisibility(View.VISIBLE);
					
					holder.buttonTwo.setVisibility(View.GONE);
					holder.buttonThree.setVisibility(View.GONE);
				} else {
					// An empty goods status, "0" or "3" hides the whole bar. For example, "1"
					// shows the bar with only the logistics button.
					holder.returnLayout.setVisibility(View.GONE);
				}

			} else {

				// Any other status, including null, hides the bar.
				holder.returnLayout.setVisibility(View.GONE);

			}

			// 商品项点击事件
			convertView
					.setOnClickListener(new GoodsDetailClickListener(this, bean));

		} else {
			// In list mode the bar is hidden and no row listener is set here.
			holder.returnLayout.setVisibility(View.GONE);
		}
		// The label and listener are set in every mode, even when the bar is hidden, so the button
		// always opens logistics for the current item.
		holder.buttonOne.setText("查看物流");
		holder.buttonOne
				.setOnClickListener(new LogisticsClickListener(this, bean));

		// The picture is requested on every bind, so a recycled row's image is replaced.
		com.eldero.library_v3.image.ImageLoaderManager.getManager()
				.displayRounded(bean.getGoodsUrl(), holder.imageView, 0, 0,
						R.drawable.default_goods);

		return convertView;
	}

	/**
	 * Wraps content with the token, user id and user type from the UserInfo singleton via
	 * RequestManager.buildRequestJson, and sends it without cache. It passes this adapter's class
	 * name as the last argument, and the reply goes to the given callback. Callers show any
	 * progress dialog themselves.
	 */
	protected void postUserRequest(String url, JsonObject content, HttpCallback listener) {
		// 请求管理类
		RequestManager requestManager = RequestManager.getInstance();
		// 用户登录信息
		UserInfo userInfo = UserInfo.getInstance();
		// 创建携带用户信息的请求报文并发送至服务器
		requestManager.requestWithoutCache(context, url, requestManager.buildRequestJson(content,
				userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType()), listener, getClass()
				.getName());
	}

	/**
	 * Holds the row's child views so that recycled rows skip findViewById.
	 */
	static class GoodHolder {
		// 商品名称
		TextView nameView;
		// 商品属性值
		TextView attrView;
		// 商品当前价格
		TextView priceView;
		// 商品数量
		TextView countView;

		// 活动标签
		GridView activityGrid;

		LinearLayout returnLayout;
		Button buttonOne;
		Button buttonTwo;
		Button buttonThree;
		TextView statusView;

		ImageView imageView;
	}
}
