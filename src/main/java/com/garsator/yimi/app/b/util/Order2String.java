/*
 * Maps an order's status code, order type and distribution way to a display string, using one
 * status table when the order type is "0" and another otherwise. Statuses 21, 6 and 51 also branch
 * on distribution way. A status that is not in the table is returned unchanged, so callers get the
 * raw code back.
 */
package com.garsator.yimi.app.b.util;

public class Order2String {

	public static String toOrderString(String resultStatus, String orderType,
			String distributionway) {
		String orderTypeStr;
		// Only the exact string "0" takes this branch; null or any other type, such as "1", goes
		// to the else branch below.
		if ("0".equals(orderType)) {
			if ("0".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("1".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("2".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("21".equals(resultStatus)) {
				// Any distribution way other than "0", including null, takes the else case here.
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("6".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("3".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("4".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("5".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("51".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else if ("1".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("6".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else if ("1".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("8".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("9".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("10".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("11".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("12".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("13".equals(resultStatus)) {
				orderTypeStr = "";
			} else if("31".equals(resultStatus)){
				orderTypeStr = "已支付待确认";
			}
			else {
				// An unknown status is echoed back, so a null status returns null.
				orderTypeStr = resultStatus;
			}
		} else {
			if ("0".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("1".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("2".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("21".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("6".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else if ("1".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("3".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("4".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("5".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("51".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else if ("1".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("6".equals(resultStatus)) {
				if ("0".equals(distributionway)) {
					orderTypeStr = "";
				} else {
					orderTypeStr = "";
				}
			} else if ("8".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("9".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("10".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("11".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("12".equals(resultStatus)) {
				orderTypeStr = "";
			} else if ("13".equals(resultStatus)) {
				orderTypeStr = "";
			} else {
				// Same echo fallback as above: status "99" with any non-"0" type returns "99".
				orderTypeStr = resultStatus;
			}
		}
		
		return orderTypeStr;
	}
}
