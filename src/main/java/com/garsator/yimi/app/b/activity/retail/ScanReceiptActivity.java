/*
 * Shows an order looked up by a scanned or typed pickup code and lets the user confirm sign-for.
 * initView reads "type" and "qrCode" and starts the order lookup; tapping tv_do posts orderId and
 * the code to the sign-for endpoint. A 200 reply broadcasts three local refresh actions, returns
 * RESULT_OK and closes the screen, while a failure for that endpoint only closes the progress
 * dialog.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter2;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

public class ScanReceiptActivity extends BaseActivity{
	@Bind(R.id.tv_orderId)
	TextView tvOrderId;
	@Bind(R.id.tv_orderState)
	TextView tvOrderState;
	@Bind(R.id.tv_consignee)
	TextView tvConsignee;
	@Bind(R.id.tv_phone)
	TextView tvPhone;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.lv_goods)
	WrapHeightListView lvGoods;
	@Bind(R.id.tv_giveTime)
	TextView tvGiveTime;
	@Bind(R.id.textView15)
	TextView tvGiveLable;
	@Bind(R.id.tv_totalPrice)
	TextView tvTotalPrice;
	@Bind(R.id.tv_createTime)
	TextView tvCreateTime;
	@Bind(R.id.tv_payTime)
	TextView tvPayTime;
	@Bind(R.id.tv_sendTime)
	TextView tvSendTime;
	@Bind(R.id.tv_do)
	TextView tvDo;
	@Bind(R.id.sv)
	ScrollView sv;
	@Bind(R.id.lv_present)
	public WrapHeightListView lvPresent;


	/**
	 * Local broadcasts reach only receivers registered within this app's process.
	 */
	private LocalBroadcastManager broadcastManager;

	private String qrCode;
	String drawType;

	String receiptId;
	/**
	 * Sent as "orderId" in the sign-for body, alongside qrCode sent as "drawCode".
	 */
	String orderId;
	PresentGoodAdapter goodsAdapter;
	List<GoodsBean> goodsList=new ArrayList<>();
	private String queryType;
	OrderGoodsAdapter2 presentAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan_receipt;
	}

	@Override
	public void initView() {
		broadcastManager=LocalBroadcastManager.getInstance(this);
		setTitle("确认扫码签收");
		showBackButton();
		showMessageDialog("正在加载...");
		queryType=getIntent().getStringExtra("type");
		qrCode=getIntent().getStringExtra("qrCode");
		// Both branches call the same loader, so the "drawCode" type sent by the manual input
		// screen loads the same way as "qrCode".
		if("qrCode".equals(queryType)) {
			loadOrderByQrCode();
		}else{
			loadOrderByQrCode();
		}
	}

	@OnClick({R.id.tv_do})
	void viewsClicked(View v) {
		// Repeated taps are dropped so the sign-for request is not posted twice.
		if (ClickUtil.isFastDoubleClick())
			return;

		int vId=v.getId();
		switch(vId){
			case R.id.tv_do:
				findViews();
				break;
		}
	}
	private void findViews(){
		JsonObject json=new JsonObject();
		json.addProperty("orderId",orderId);
		json.addProperty("drawCode",qrCode);
		postRequest("http://api.retail.example/order/updateSignForStatus",json);
		// Dismissed in onRequestSuccess, or in onRequestFailure for this URL.
		showMessageDialog("正在加载...");
	}
	@Override
	protected void onRequestSuccess(HttpResponse response) {
		// The dialog is dismissed before the URL is checked, so any response routed to this method
		// closes it.
		dismissMessageDialog();
		String url=response.getUrl();
		// Only code 200 counts as success; other codes leave the screen open with no message from
		// this method.
		boolean success=response.getCode()== 200?true:false;
		if("http://api.retail.example/order/updateSignForStatus".equals(url)){
			if(success){
				// tell the detail and list screens to refresh
				Intent intent=new Intent();
				intent.setAction("com.garsator.yimi.app.b.refreshDetail");
				broadcastManager.sendBroadcast(intent);
				intent.setAction("com.garsator.yimi.app.c.refreshYpysList");
				broadcastManager.sendBroadcast(intent);
				intent.setAction("com.garsator.yimi.app.c.refreshZpbsList");
				broadcastManager.sendBroadcast(intent);
				showToast(response.getMessage());
				// RESULT_OK lets a caller such as ManualInputActivity finish too once this screen
				// closes.
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onRequestFailure(HttpResponse response) {
		super.onRequestFailure(response);
		String url=response.getUrl();
		if("http://api.retail.example/order/updateSignForStatus".equals(url)){
			dismissMessageDialog();
		}

	}
	private void loadOrderByQrCode(){
		// Posts the body built by RequestConst.queryQrCode from the code and hands the response to
		// ScanReceiptLoadCallback.
		postRequestWithCallback("http://api.retail.example/order/extractOrderByQRCode", RequestConst.queryQrCode(qrCode),new ScanReceiptLoadCallback(this));
	}
	private void loadOrderByQrCodeRetry(){
		// Same URL and body as loadOrderByQrCode, differing only in the callback class,
		// ScanReceiptSimpleCallback.
		postRequestWithCallback("http://api.retail.example/order/extractOrderByQRCode",RequestConst.queryQrCode(qrCode),new ScanReceiptSimpleCallback(this));
	}
}
