/*
 * Renders claimable coupons as list rows, picking the name and coupon drawable by the type given
 * at construction. onBindViewHolder reads items directly and fills amount, threshold, validity and
 * claim limit from the Coupon. It also attaches a CouponClickListener, holding this adapter and
 * that coupon, to the get button.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.Coupon;
import com.garsator.yimi.app.widget.view.MyBtn;

/**
 * 领取优惠券列表的Adapter
 */
public class GetCouponListAdapter extends BaseViewHolderAdapter<Coupon,GetCouponListAdapter.HolderView> {
    /**
     * Only 6 and 7 trigger the name and image step.
     */
    int couponType;

    public GetCouponListAdapter(Context context,int couponType) {
        super(context);
        this.couponType = couponType;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent) {
        // The view is inflated with a null parent, so the root layout params of item_get_coupon
        // are not applied.
        View view=inflater.inflate(R.layout.item_get_coupon,null);
        HolderView viewHolder=new HolderView(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(HolderView holder, int position) {
        // Reads items.get directly, so position must be within the list size.
        final Coupon coupon = items.get(position);
        // Types 6 and 7 differ only in the drawable passed to the image loader. For any other type
        // the name and image are not set here, so a reused row keeps what it showed before.
        if(6==couponType){
            holder.tv_name.setText(coupon.getName());
            ImageLoaderManager.getManager().displayMaybeRounded(coupon.getImage1_url(),holder.couponImg,false,R.drawable.icon_yimipuzi_coupou,R.drawable.icon_yimipuzi_coupou);
        }else if(7==couponType){
            holder.tv_name.setText(coupon.getName());
            ImageLoaderManager.getManager().displayMaybeRounded(coupon.getImage1_url(),holder.couponImg,false,R.drawable.icon_platform_conpou,R.drawable.icon_platform_conpou);

        }
        holder.tv_minus.setText(coupon.getFull_minus());
        // The limit line is filled only when a limit value is present, and cleared otherwise.
        if(!TextUtils.isEmpty(coupon.getLimit_get_num())){
            // For example, a limit value of "2" is shown as 限领数量2张.
            holder.tv_limit.setText("限领数量"+coupon.getLimit_get_num()+"张");
        }else{
            holder.tv_limit.setText("");
        }
        // Full money, then start and end dates, are passed as format arguments to the
        // coupon_discount_tip and coupon_discount_validity strings.
        holder.tv_full.setText(context.getString(R.string.coupon_discount_tip, coupon.getFull_money()));
        holder.releaseTv.setText(context.getString(R.string.coupon_discount_validity, coupon.getStart_date(), coupon.getEnd_date()));
        // A new listener is set on every bind, so a reused button acts on the coupon it now shows.
        holder.getBtn.setOnClickListener(new CouponClickListener(this, coupon));
    }


    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class HolderView extends BaseViewHolder {
        @Bind(R.id.couponImg)
        ImageView couponImg;

        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_minus)
        TextView tv_minus;
        @Bind(R.id.tv_full)
        TextView tv_full;
        @Bind(R.id.releaseTv)
        TextView releaseTv;
        @Bind(R.id.tv_limit)
        TextView tv_limit;
        @Bind(R.id.getBtn)
        MyBtn getBtn;

        public HolderView(View view) {
            super(view);
        }
    }
}
