/*
 * Keeps the order bean's points, points money and totals in step with the points input on the
 * order view. Both callbacks do nothing while usedIntegral or maxIntegral is -1. Both also cap
 * input above maxIntegral by writing maxIntegral back into the field. afterTextChanged then turns
 * the points into money at the user's rate, updates the bean and notifies payTypeListener with (0,
 * 4).
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.text.Editable;
import android.text.TextWatcher;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

import java.math.BigDecimal;

class IntegralInputWatcher implements TextWatcher {

	final COCommonOrderView orderView;
	final ConfirmOrderBean bean;

	IntegralInputWatcher(COCommonOrderView view, ConfirmOrderBean bean) {
		orderView = view;
		this.bean = bean;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// 如果修改位置在第三位及以后
		if (start > 1) {
			if (orderView.usedIntegral != -1 && orderView.maxIntegral != -1) {
				int inputValue;
				try {
					inputValue = Integer.parseInt(s.toString());
				} catch (NumberFormatException nfe) {
					return;
				}
				// 如果输入积分大于订单可用最大积分
				if (inputValue > orderView.maxIntegral) {
					String strValue = String.valueOf(orderView.maxIntegral);
					// Rewriting the field fires this watcher again with the capped value, which
					// then passes the check.
					orderView.integralInput.setText(strValue);
					orderView.integralInput.setSelection(strValue.length());
				} else if (inputValue < orderView.usedIntegral) {
					String.valueOf(orderView.usedIntegral);
				}
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 计算可用积分金额
		if (s == null || "".equals(s))
			return;
		String input = s.toString();
		if (orderView.usedIntegral != -1 && orderView.maxIntegral != -1) {
			int inputValue;
			// 如果输入的是非整数字符串，默认返回当前已使用积分
			try {
				inputValue = Integer.parseInt(input);
			} catch (NumberFormatException nfe) {
				// Non-numeric text counts as the current usedIntegral instead of aborting.
				inputValue = orderView.usedIntegral;
			}
			if (inputValue > orderView.maxIntegral) {
				orderView.integralInput.setText(String.valueOf(orderView.maxIntegral));
				orderView.integralInput.setSelection(String.valueOf(orderView.maxIntegral)
						.length());
			} else {
				// Example: if integralPer is 0.01, 150 points gives 1.50 after half-up rounding to
				// two places.
				double integralMoney = new BigDecimal(inputValue
						* bean.userInfo.integralPer).setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				orderView.freeMoneyView.setText(String.format(orderView.context.getResources()
						.getString(R.string.order_canuse_integral), integralMoney));
				// 更新相关
				bean.usedInteral = inputValue;
				bean.intealPrice = integralMoney;
				// Totals start from the view's allOrdersPrice and allMinusPrice rather than the
				// bean's, so repeated edits replace the points discount instead of stacking it.
				bean.allOrdersPri = new BigDecimal(orderView.allOrdersPrice
						- integralMoney).setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				bean.allMinusPri = orderView.allMinusPrice
						+ integralMoney;
				// Points that convert to zero money are recorded as none used.
				if (0D == integralMoney) {
					bean.usedInteral = 0;
					bean.intealPrice = 0D;
				}
				if (orderView.payTypeListener != null)
					orderView.payTypeListener.onSelect(0, 4);
			}
		}
	}
}
