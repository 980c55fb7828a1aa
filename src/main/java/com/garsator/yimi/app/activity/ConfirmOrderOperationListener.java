/*
 * Handles selections from the order summary view wired up by ConfirmOrderCallback, working on the
 * activity's orderBean through that owner. Type 3 marks the chosen platform coupon, redraws the
 * summary view and keeps the loading dialog up for one second. Type 4 calls showOrderSummary with
 * false. Type 5 uses the position: 0 sets initialized to true, passes true and scrolls the inner
 * list, while 1 sets initialized to false and passes false.
 */
package com.garsator.yimi.app.activity;

import android.text.TextUtils;

import com.garsator.yimi.app.b.bean.ConfirmOrderBean;

class ConfirmOrderOperationListener implements ConfirmOrderActivity.OnActSelectListener {
    final ConfirmOrderCallback owner;

    ConfirmOrderOperationListener(ConfirmOrderCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position, int type) {
        switch (type) {
            case 3:
            {
                owner.activity.loadingDialog.setMessage("加载中...");
                owner.activity.loadingDialog.show();
                owner.activity.showOrderSummary(false, owner.activity.orderBean);
                for(com.garsator.yimi.app.b.bean.ConfirmOrderBean.PlatformCoupon tmpCouponBean : owner.activity.orderBean.platformCouponList) {
                    // A coupon gets "1" when its actId equals pCouponId and its actInfoId equals
                    // pCouponInfoId, with an empty actInfoId read as "-1". Every other coupon gets
                    // "0". No request is sent here.
                    if(tmpCouponBean.actId.equals(owner.activity.orderBean.pCouponId) &&
                            ((TextUtils.isEmpty(tmpCouponBean.actInfoId) ? "-1" : String.valueOf(tmpCouponBean.actInfoId)).equals(owner.activity.orderBean.pCouponInfoId))) {
                        tmpCouponBean.maxFlag = "1";
                    } else {
                        tmpCouponBean.maxFlag = "0";
                    }
                }

                owner.activity.commonOrderView.setData(owner.activity.orderBean);

                // Nothing in this case waits for a reply, so DismissDialogHandler closes the
                // dialog after 1000 ms.
                new DismissDialogHandler(this).sendEmptyMessageDelayed(0, 1000);
            }
            break;
            case 4:
            {
                owner.activity.showOrderSummary(false, owner.activity.orderBean);
            }
            break;
            case 5:
                if (position == 0) {
                    owner.activity.initialized = true;
                    owner.activity.showOrderSummary(true, owner.activity.orderBean);
                    owner.activity.innerListView.setSelection(owner.activity.innerListView.getBottom());
                } else if (1 == position) {
                    owner.activity.initialized = false;
                    owner.activity.showOrderSummary(false, owner.activity.orderBean);
                }
                break;

            default:
                break;
        }
    }
}
