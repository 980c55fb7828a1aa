/*
 * Lists coupons that can be claimed, filtered by a coupon type and an optional store id taken from
 * the intent extras. initView sets up the list and the status page, reads the extras and sends the
 * first request. Both paging hooks reuse loadCoupons, which posts type, storeId, pageIndex and
 * pageSize as strings to the coupon list endpoint, with GetCouponCallback handling the reply.
 * receiveCoupon posts the user id and the coupon's activity id to the claim endpoint, with
 * GetCouponReceiveCallback handling that reply.
 */
package com.garsator.yimi.app.b.activity.more;

import android.text.TextUtils;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.GetCouponListAdapter;
import com.garsator.yimi.app.b.bean.Coupon;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class GetCouponActivity extends BaseListViewActivity {

	/** 优惠券类型 */
	int couponType = 7;
	/** 领取优惠券的商铺id */
	private String storeId;
	GetCouponListAdapter couponAdapter;
	/**
	 * These are the intent extra keys read in initView. A caller must put an Integer under
	 * COUPON_TYPE and may put a String under STORE_ID.
	 */
	public static final String COUPON_TYPE = "couponType";
	public static final String STORE_ID = "storeId";

	@Override
	public int getLayoutId() {
		return R.layout.activity_get_coupon;
	}

	@Override
	public void initView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
		statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
		showStatusPage(R.drawable.ic_privilege_empty, R.string.empty_view_getcoupon_hint);
		findViews();
		// The cast unboxes an Integer, so a missing COUPON_TYPE extra throws NullPointerException.
		// getExtras also returns null when the intent carries no extras at all.
		couponType = (Integer) getIntent().getExtras().get(COUPON_TYPE);
		storeId = (String) getIntent().getExtras().get(STORE_ID);
		loadCoupons();
	}

	final void loadCoupons() {
		JsonObject params = new JsonObject();
		// Numbers are sent as strings; for example, type 7 goes out as "7".
		params.addProperty("type", "" + couponType);
		// A missing or empty storeId is sent as an empty string, never as a JSON null.
		params.addProperty("storeId", TextUtils.isEmpty(storeId) ? "" : storeId);
		params.addProperty("pageIndex", "" + pageIndex);
		params.addProperty("pageSize", "" + pageSize);
		postRequestWithListener("http://api.shop.example/getCoupons", params, new GetCouponCallback(this, this));
	}

	@Override
	public void initData() {
		setTitle("领取优惠券");
		showBackButton();
	}

	public void receiveCoupon(Coupon coupon) {
		JsonObject params = new JsonObject();
		params.addProperty("userId", UserInfo.getInstance().getUserid());
		// The claim is keyed by the coupon's activity id together with the current user's id.
		params.addProperty("activeId", coupon.getActivity_id());
		postRequestWithListener("http://api.shop.example/updateCouponUser", params, new GetCouponReceiveCallback(this, this));
	}

	@Override
	protected void loadNextPage() {
		loadCoupons();
	}

	@Override
	protected void loadFirstPage() {
		loadCoupons();
	}
}
