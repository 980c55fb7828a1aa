/*
 * Shows a bottom drawer list of coupons with single choice while an order is being confirmed. The
 * constructor inflates the shared order dialog layout and finds its title, close area and list.
 * setChoices then fills the list, checks the current coupon and wires the item and close
 * listeners. setSelectedIndex records the previous choice and shows the dialog. When a row is
 * tapped, CouponChooseItemClickListener reports the old and new positions and dismisses the
 * dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.BottomDrawerDialog;

/**
 * 确认订单界面的优惠券选择弹出框
 */
public class CouponChooseDialog extends BottomDrawerDialog {

	ListView listView;
	private TextView titleView;
	private LinearLayout closeView;
	private View contentView;
	/**
	 * Reported as oldIndex to the chosen listener; it stays 0 until setSelectedIndex is called,
	 * whereas the store dialog starts at -1.
	 */
	int selectedIndex;

	/**
	 * @param context
	 *            上下文
	 */
	public CouponChooseDialog(Context context) {
		super(context);
		contentView = View.inflate(context, R.layout.layout_order_dialog, null);
		setContentView(contentView);
		initDialog();
	}

	private void initDialog() {
		titleView = (TextView) contentView.findViewById(R.id.dialog_title);
		closeView = (LinearLayout) contentView.findViewById(R.id.lin_close);
		listView = (ListView) contentView.findViewById(R.id.choose_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	/**
	 * @param checkedItemPosition
	 *            当前选中的位置
	 * @param adapter
	 *            适配器
	 * @param chosenListener
	 *            选择的监听器
	 */
	public CouponChooseDialog setChoices(int checkedItemPosition, BaseAdapter adapter,
			OnCouponChosenListener chosenListener) {
		// 设置内容
		titleView.setText("请选择优惠券");
		listView.setAdapter(adapter);
		// The checked row is what the item click listener later reads back through
		// getCheckedItemPosition.
		listView.setItemChecked(checkedItemPosition, true);
		listView.setOnItemClickListener(new CouponChooseItemClickListener(this, chosenListener));
		closeView.setOnClickListener(new CouponChooseCloseClickListener(this));
		return this;
	}

	/**
	 * Call setChoices first, since show relies on the list and listeners it wires.
	 */
	public void setSelectedIndex(int index) {
		selectedIndex = index;
		show();
	}

	public interface OnCouponChosenListener {

		void onChosen(int oldIndex, int newIndex);
	}
}
