/*
 * Lists coupons from my_coupon_item rows. Each row shows the issuing shop, the discount amount,
 * the coupon name, a spend-threshold tip, and a validity range formatted from a string resource.
 * The adapter callbacks delegate to createCouponHolder and bindCouponHolder, which expect
 * HolderView holders and Coupon items. No click listener is set on these rows.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.Coupon;

public class MyCouponAdapter extends BaseViewHolderAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createCouponHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindCouponHolder((HolderView) holder, position);
    }

    public MyCouponAdapter(Context context) {
        super(context);
    }

    public HolderView createCouponHolder(ViewGroup parent) {
        // A null root means the layout parameters written on the row root in the XML are not
        // applied.
        View view = inflater.inflate(R.layout.my_coupon_item, null);
        return new HolderView(view);
    }

    public void bindCouponHolder(final HolderView view, int i) {
        final Coupon item = (Coupon) items.get(i);
        // Type "6" shows the store name and type "7" a fixed platform-coupon label. Any other type
        // clears the text so the view never keeps an earlier value.
        if ("6".equals(item.getType())) {
            view.tv_shopName.setText(item.getStore_name());
        } else if ("7".equals(item.getType())) {
            view.tv_shopName.setText("平台优惠券");
        } else {
            view.tv_shopName.setText("");
        }
        view.tv_couponPrice.setText(item.getFull_minus());
        view.tv_detail.setText(item.getName());
        // Builds the threshold tip by concatenation. For example, full_money "100" and full_minus
        // "10" give 满100元可以抵用10元, and a null value prints as "null".
        view.tv_tip.setText("满" + item.getFull_money() + "元可以抵用" + item.getFull_minus() + "元");
        // The coupon_discount_validity format resource receives the start date and then the end
        // date as its two arguments.
        view.tv_validityTime.setText(context.getString(R.string.coupon_discount_validity, item.getStart_date(), item.getEnd_date()));
    }

    class HolderView extends BaseViewHolder {
        @Bind(R.id.tv_shopName)
        TextView tv_shopName;
        @Bind(R.id.tv_couponPrice)
        TextView tv_couponPrice;
        @Bind(R.id.tv_validityTime)
        TextView tv_validityTime;
        @Bind(R.id.tv_detail)
        TextView tv_detail;
        @Bind(R.id.tv_tip)
        TextView tv_tip;

        public HolderView(View itemView) {
            super(itemView);
        }
    }
}
