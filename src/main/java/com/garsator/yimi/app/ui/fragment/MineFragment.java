/*
 * Shows the signed-in user's profile screen: avatar, name, settlement money, points, order counts
 * per status and grab/receive counts. It also routes each tappable item to another screen. Data
 * arrives from three POST requests issued in onResume, and onRequestSucceeded tells the replies
 * apart by URL before writing them into the bound views. After a count reply with either switch
 * set to "1", a polling service is started, and NumsReceiver applies the same count rules to
 * broadcasts carrying a nums extra. onViewClicked registers that receiver and onDestroy
 * unregisters it, while MainActivity's mineSelected flag is set in onResume and cleared in onPause
 * and onStop.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.MainActivity;
import com.garsator.yimi.app.b.activity.aftersales.AfterSalesActivity;
import com.garsator.yimi.app.b.activity.message.MessageManageActivity;
import com.garsator.yimi.app.b.activity.more.MySettlementActivity;
import com.garsator.yimi.app.b.activity.more.PlatformComplaintsActivity;
import com.garsator.yimi.app.b.activity.more.PointDetailActivity;
import com.garsator.yimi.app.activity.operorder.DeliveryActivity;
import com.garsator.yimi.app.buyer.activity.order.MyOrderActivity;
import com.garsator.yimi.app.b.activity.retail.YpysActivity;
import com.garsator.yimi.app.b.activity.retail.ZpbsActivity;
import com.garsator.yimi.app.b.activity.set.SetActivity;
import com.garsator.yimi.app.b.activity.transfer.TransferActivity;
import com.garsator.yimi.app.activity.usercenter.UCActivity;
import com.garsator.yimi.app.client.activity.userinfo.UserInfoActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.b.chat.ChatHelper;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.polling.service.PollingNumsService;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.PollingUtils;

/**
 * 我的---个人中心
 */
public class MineFragment extends BaseFragment {

	/**
	 * Parsed from the latest showUserInfoB reply; it stays null until that reply arrives.
	 */
	private UserInfo userInfo;

	/**
	 * Written directly by MineFragment$$ViewBinder and nulled by its unbind, which needs these
	 * fields to be non-private.
	 */
	@Bind(R.id.iv_head)
	public ImageView iv_head;
	@Bind(R.id.tv_name)
	public TextView tv_name;
	@Bind(R.id.tv_score_number)
	public TextView tv_score_number;// 积分
	@Bind(R.id.tv_money_number)
	public TextView tv_money_number;
	@Bind(R.id.tv_kjd)
	public TextView tv_kjd;
	@Bind(R.id.tv_kqd)
	public TextView tv_kqd;
	@Bind(R.id.tv_qps)
	public TextView tv_qps;
	@Bind(R.id.rl_wddd)
	public RelativeLayout rl_wddd;// 我的订单
	@Bind(R.id.rl_dfk)
	public RelativeLayout rl_dfk;// 待付款
	@Bind(R.id.rl_dfh)
	public RelativeLayout rl_dfh;// 待发货
	@Bind(R.id.rl_dsh)
	public RelativeLayout rl_dsh;// 待收货
	@Bind(R.id.rl_dpj)
	public RelativeLayout rl_dpj;// 待评价
	@Bind(R.id.rl_zpbs)
	public RelativeLayout rl_zpbs;
	@Bind(R.id.rl_ypys)
	public RelativeLayout rl_ypys;// 优品预售
	@Bind(R.id.rl_zzdd)
	public RelativeLayout rl_zzdd;// 转赠订单

	@Bind(R.id.rl_xxgl)
	public RelativeLayout rl_xxgl;

	@Bind(R.id.rl_shgl)
	public RelativeLayout rl_shgl;// 售后管理

	@Bind(R.id.rl_grzx)
	public RelativeLayout rl_grzx;

	@Bind(R.id.rl_lxkf)
	public RelativeLayout rl_lxkf;

	@Bind(R.id.rl_ptts)
	public RelativeLayout rl_ptts;

	/**
	 * Order counts per status, filled from the getOrderListNum reply as "(n)" or "(99+)".
	 */
	@Bind(R.id.dfk_number)
	public TextView dfkNumber;

	@Bind(R.id.dfh_number)
	public TextView dfhNumber;

	@Bind(R.id.dsh_number)
	public TextView dshNumber;

	@Bind(R.id.dpj_number)
	public TextView dpjNumber;

	/**
	 * A single receiver instance lives for the whole fragment, so the unregister in onDestroy
	 * matches the register in onViewClicked.
	 */
	private final NumsReceiver receiver = new NumsReceiver();

	/**
	 * Every id bound by the binder must exist in this layout, or bind fails.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.fragment_mine_f;
	}

	/**
	 * Besides the title hook, registers the receiver for the polling count broadcast; onDestroy
	 * depends on this having run, since unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	@Override
	public void onViewClicked(View convertView) {
		findTitleViews();
		IntentFilter filter = new IntentFilter(
				"com.garsator.yimi.app.b.service.PollingService.Receive_Grab_Num");
		getContext().registerReceiver(receiver, filter);
	}

	/**
	 * Empty hook; it is called before the receiver is registered.
	 */
	protected void findTitleViews() {

	}

	/**
	 * Runs on every return to the fragment, so the profile and the order counts are refetched each
	 * time.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MainActivity.getInstance().mineSelected = true;
		requestUserInfo();
		requestOrderNums();
		// Without both coordinates the grab/receive counts are forced to zero and no count request
		// is sent, though the two fetches above still go out.
		if (TextUtils.isEmpty(UserInfo.getInstance().getLongitude())
				|| TextUtils.isEmpty(UserInfo.getInstance().getLatitude())) {
			tv_kqd.setText("可抢单 0");
			tv_kjd.setText("可接单 0");
			return;
		}
		// Either switch set to "1" is enough to request the counts; the reply handler then zeroes
		// the side whose switch is off.
		if ("1".equals(UserInfo.getInstance().getGrabSwitch())
				|| "1".equals(UserInfo.getInstance().getSingleSwitch())) {
			postRequest("http://server.example/grabReceiveNumber",
					RequestConst.getGrabReceiveOrderNum());
		} else {
			tv_kqd.setText("可抢单 0");
			tv_kjd.setText("可接单 0");
		}
	}

	/**
	 * mineSelected is cleared here as well as in onPause.
	 */
	@Override
	public void onStop() {
		super.onStop();
		MainActivity.getInstance().mineSelected = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MainActivity.getInstance().mineSelected = false;
	}

	/**
	 * 获取用户信息
	 */
	private void requestUserInfo() {
		// Only the user id is sent; the reply is handled in the showUserInfoB branch of
		// onRequestSucceeded.
		JsonObject json = new JsonObject();
		json.addProperty("userId", UserInfo.getInstance().getUserid());
		postRequest("http://server.example/showUserInfoB", json);
	}

	private void requestOrderNums() {
		// The request body is empty; the reply must carry count1 to count4 for the four status
		// labels.
		JsonObject object = new JsonObject();
		postRequest("http://server.example/order/getOrderListNum", object);
	}

	/**
	 * 显示用户信息
	 */
	private void showUserInfo(UserInfo info) {
		displayImage(info.getImgLogo(), iv_head, true,
				R.drawable.my_default_head, R.drawable.my_default_head);
		tv_name.setText(info.getUserName());
		// Blank settlement money falls back to a fixed zero amount; otherwise
		// StringUtils.formatCurrency formats the raw string.
		if (!StringUtils.isBlank(info.getSettleMoney())) {
			tv_money_number.setText(StringUtils.formatCurrency(info
					.getSettleMoney()));
		} else {
			tv_money_number.setText("¥ 0.00");
		}
		// Points show "0" when blank, or else the string exactly as received.
		if (StringUtils.isBlank(info.getIntegral())) {
			tv_score_number.setText("0");
		} else {
			tv_score_number.setText(info.getIntegral());
		}
	}

	@Override
	protected void onRequestSucceeded(HttpResponse response) {
		super.onRequestSucceeded(response);
		if (response.getUrl()
				.equals("http://server.example/grabReceiveNumber")) {

			// A count label only changes when its key is present; a missing key keeps the old
			// text. Example: grabNumber 5 with the grab switch "1" shows 可抢单 5, and with the
			// switch "0" shows 可抢单 0.
			if (response.getData() != null) {
				JsonObject jsonObject = response.getData().getAsJsonObject();
				if (jsonObject.has("grabNumber")) {
					if ("1".equals(UserInfo.getInstance().getGrabSwitch())) {
						tv_kqd.setText("可抢单 "
								+ jsonObject.get("grabNumber")
										.getAsString());
					} else {
						tv_kqd.setText("可抢单 0");
					}
				}
				if (jsonObject.has("receiveNumber")) {
					if ("1".equals(UserInfo.getInstance()
							.getSingleSwitch())) {
						tv_kjd.setText("可接单 "
								+ jsonObject.get("receiveNumber")
										.getAsString());
					} else {
						tv_kjd.setText("可接单 0");
					}
				}
			}

			// Polling is started after every successful count reply while a switch is on, not only
			// after the first one.
			if ("1".equals(UserInfo.getInstance().getGrabSwitch())
					|| "1".equals(UserInfo.getInstance().getSingleSwitch())) {
				System.out.println("Start polling nums service...");
				PollingUtils.startPollingService(getContext(), 10,
						PollingNumsService.class,
						"com.garsator.yimi.app.b.service.PollingNumsService");
			}
		} else if ("http://server.example/showUserInfoB"
				.equals((response.getUrl()))) {
			// getData must be an object with a userInfo member, which Gson maps onto a new
			// UserInfo.
			userInfo = new Gson()
					.fromJson(response.getData().getAsJsonObject().get(
							"userInfo"), UserInfo.class);
			Log.i("", userInfo.toString());

			// This check reads the shared UserInfo instance before commitDetail runs below, so it
			// sees the values held before this reply. Together with onResume, this can send the
			// count request twice per resume.
			if (!TextUtils.isEmpty(UserInfo.getInstance().getLongitude())
					&& !TextUtils.isEmpty(UserInfo.getInstance()
							.getLatitude())) {
				if ("1".equals(UserInfo.getInstance().getGrabSwitch())
						|| "1".equals(UserInfo.getInstance()
								.getSingleSwitch())) {
					postRequest("http://server.example/grabReceiveNumber",
							RequestConst.getGrabReceiveOrderNum());
				}
			}
			// ChatHelper is fed from the shared instance, so these calls come after commitDetail.
			userInfo.commitDetail();
			ChatHelper.getInstance(getContext()).setEasemobCode(
					UserInfo.getInstance().getEasemobCode());
			ChatHelper.getInstance(getContext()).setUserName(
					UserInfo.getInstance().getUserName());
			showUserInfo(userInfo);
		} else if (response.getUrl().equals(
				"http://server.example/order/getOrderListNum")) {

			JsonObject obj = response.getData().getAsJsonObject();

			// Each count is parsed as an integer only to apply the cap: above 99 shows "(99+)",
			// otherwise the raw string is shown. Example: count1 "150" gives "(99+)", "99" gives
			// "(99)" and "7" gives "(7)".
			if (Integer.valueOf(obj.get("count1").getAsString()) > 99)
				dfkNumber.setText("(" + "99+" + ")");
			else
				dfkNumber.setText("(" + obj.get("count1").getAsString()
						+ ")");

			if (Integer.valueOf(obj.get("count2").getAsString()) > 99)
				dfhNumber.setText("(" + "99+" + ")");
			else
				dfhNumber.setText("(" + obj.get("count2").getAsString()
						+ ")");

			if (Integer.valueOf(obj.get("count3").getAsString()) > 99)
				dshNumber.setText("(" + "99+" + ")");
			else
				dshNumber.setText("(" + obj.get("count3").getAsString()
						+ ")");

			if (Integer.valueOf(obj.get("count4").getAsString()) > 99)
				dpjNumber.setText("(" + "99+" + ")");
			else
				dpjNumber.setText("(" + obj.get("count4").getAsString()
						+ ")");

		}

	}

	/**
	 * No branch here changes a view, so after a failed request the labels keep their last text and
	 * only the base class reacts.
	 */
	@Override
	protected void onRequestFailed(HttpResponse response) {
		super.onRequestFailed(response);
		if (response.getUrl().equals(
				"http://server.example/grabReceiveNumber")) {
			return;
		}
		if (response.getUrl().equals(
				"http://server.example/order/getOrderListNum")) {
			return;
		}
	}

	@OnClick({ R.id.iv_head, R.id.tv_setting, R.id.tv_score_number,
			R.id.tv_money_number, R.id.tv_kjd, R.id.tv_kqd, R.id.tv_qps,
			R.id.rl_wddd, R.id.rl_dfk, R.id.rl_dfh, R.id.rl_dsh, R.id.rl_dpj,
			R.id.rl_zpbs, R.id.rl_ypys, R.id.rl_zzdd, R.id.rl_xxgl,
			R.id.rl_shgl, R.id.rl_grzx, R.id.rl_lxkf, R.id.rl_ptts })
	void viewsClicked(View v) {
		// The id is read and the shared intent is built before the double-click check; a fast
		// repeat returns without starting anything.
		int id = v.getId();
		Intent intent = new Intent();
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (id) {
		case R.id.iv_head:
			startActivity(new Intent(getActivity(), UserInfoActivity.class));
			break;
		case R.id.tv_setting:
			startActivity(new Intent(getActivity(), SetActivity.class));
			break;
		case R.id.tv_score_number:
			Intent intents = new Intent(getActivity(),
					PointDetailActivity.class);
			startActivity(intents);
			break;
		case R.id.tv_money_number:
			Intent intentsMS = new Intent(getActivity(),
					MySettlementActivity.class);
			startActivity(intentsMS);
			break;
		// The three delivery entries open the same DeliveryActivity and differ only in the type
		// extra: 1 here, 0 for tv_kqd, and none for tv_qps.
		case R.id.tv_kjd:
			Intent intent_kjd = new Intent(getContext(), DeliveryActivity.class);
			intent_kjd.putExtra("type", 1);
			startActivity(intent_kjd);
			break;
		case R.id.tv_kqd:
			Intent intent_kqd = new Intent(getContext(), DeliveryActivity.class);
			intent_kqd.putExtra("type", 0);
			startActivity(intent_kqd);
			break;
		case R.id.tv_qps:
			Intent intent_qps = new Intent(getContext(), DeliveryActivity.class);
			startActivity(intent_qps);
			break;
		// The order rows share MyOrderActivity and pass type 0 to 4, in the same order as the
		// status rows.
		case R.id.rl_wddd:
			// 我的订单
			intent.setClass(getActivity(), MyOrderActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
			break;
		case R.id.rl_dfk:
			// 待付款
			intent.setClass(getActivity(), MyOrderActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.rl_dfh:
			// 待发货
			intent.setClass(getActivity(), MyOrderActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.rl_dsh:
			// 待收货
			intent.setClass(getActivity(), MyOrderActivity.class);
			intent.putExtra("type", 3);
			startActivity(intent);
			break;
		case R.id.rl_dpj:
			// 待评价
			intent.setClass(getActivity(), MyOrderActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		// From here on, the prebuilt intent is reused with only its target class set, so it
		// carries no extras.
		case R.id.rl_zpbs:
			intent.setClass(getActivity(), ZpbsActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_ypys:
			// 优品预售
			intent.setClass(getActivity(), YpysActivity.class);
			startActivity(intent);
			break;
		
		case R.id.rl_zzdd://转赠订单
			intent.setClass(getActivity(), TransferActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_xxgl:
			// 消息管理
			intent.setClass(getActivity(), MessageManageActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_shgl:
			// 售后管理
			intent.setClass(getActivity(), AfterSalesActivity.class);
			startActivity(intent);
			break;

		case R.id.rl_grzx:
			// 个人中心
			intent.setClass(getActivity(), UCActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_lxkf:
			// 联系客服
			intent.setClass(getActivity(), ChatLoginActivity.class);
			startActivity(intent);
			break;
		// Builds its own intent instead of the shared one; the launch is otherwise the same plain
		// start.
		case R.id.rl_ptts:
			// 平台投诉
			Intent intent_ptts = new Intent(getActivity(),
					PlatformComplaintsActivity.class);
			startActivity(intent_ptts);
			break;

		// Every id in the annotation has a case, so this branch runs only for a view outside that
		// list.
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the single receiver field; getContext must still return a context at this
		// point.
		getContext().unregisterReceiver(receiver);
	}

	/**
	 * An inner class, so it can write tv_kqd and tv_kjd directly and holds a reference to the
	 * fragment. A receiver registered through registerReceiver without a handler runs on the main
	 * thread, so setText is allowed here.
	 */
	class NumsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, final Intent intent) {
			// Only the polling action with a nums extra is handled; any other broadcast is
			// ignored.
			if (intent
					.getAction()
					.equals("com.garsator.yimi.app.b.service.PollingService.Receive_Grab_Num")
					&& intent.getExtras() != null
					&& intent.getExtras().containsKey("nums")) {
				String dspString = intent.getExtras().getString("nums");
				JsonParser parser = new JsonParser();
				// nums must be a JSON object string, and the same per-key rules as the
				// grabReceiveNumber reply apply. Example: grabNumber 3 with the grab switch "1"
				// shows 可抢单 3 and leaves the receive label unchanged.
				JsonElement element = parser.parse(dspString);
				JsonObject jsonObject = element.getAsJsonObject();
				if (jsonObject.has("grabNumber")) {
					if ("1".equals(UserInfo.getInstance().getGrabSwitch())) {
						tv_kqd.setText("可抢单 "
								+ jsonObject.get("grabNumber").getAsString());
					} else {
						tv_kqd.setText("可抢单 0");
					}
				}
				if (jsonObject.has("receiveNumber")) {
					if ("1".equals(UserInfo.getInstance().getSingleSwitch())) {
						tv_kjd.setText("可接单 "
								+ jsonObject.get("receiveNumber").getAsString());
					} else {
						tv_kjd.setText("可接单 0");
					}
				}
			}
		}
	}

}
