/*
 * Holds the order-wide section of the confirmation screen: platform coupon, points deduction and
 * payment choice. Constructors inflate the layout hidden, wire its click listeners and build a
 * PayWayDialog whose handler writes into orderBean and payTypeView. setData must therefore run
 * before a payment type is picked, since it both reveals the section and assigns orderBean.
 * setData also computes the points cap, preselects a coupon and resets the bean's coupon and
 * points fields. getPayType and getPayMethod later read the choice back from the shown text and
 * the radio buttons.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.util.DecimalUtil;
import com.garsator.yimi.app.b.view.orderview.adapter.CouponListAdapter;

import java.util.List;

/**
 * @description: 确认订单页面 共通订单 View
 */
public class COCommonOrderView extends LinearLayout {
    /**
     * Fields without private access are read and written by the listener classes in this package,
     * such as PayTypeSelectHandler, which sets payTypeView and orderBean.payType.
     */
    TextView freeMoneyView;
    EditText integralInput;
    TextView platformDiscountView;
    private LinearLayout platformDiscountLayout;
    private RadioButton payOnlineRadio;
    private RadioButton payArriveRadio;
    private TextView totalIntegralView;
    private ViewGroup root;
    LinearLayout payMethodLayout;
    View payMethodLine;
    TextView payTypeView;

    /**
     * Discount of the preselected platform coupon; 0 when no coupon has maxFlag "1".
     */
    double couponMinusMoney;

    Context context;
    PayWayDialog payTypeDialog;
    ConfirmOrderActivity.OnActSelectListener payTypeListener;

    /**
     * Copied from the bean on each setData call.
     */
    double allOrdersPrice, allMinusPrice;
    /**
     * maxIntegral is the points cap computed in setData; usedIntegral is reset to 0 there.
     */
    int maxIntegral, usedIntegral;
    ConfirmOrderBean orderBean;

    public COCommonOrderView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
        initPayTypeDialog(context);
    }

    public COCommonOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        initPayTypeDialog(context);
    }

    public COCommonOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
        initPayTypeDialog(context);
    }

    /**
     * Runs after initViews in every constructor; the handler keeps this view so it can update
     * payTypeView when a payment way is chosen.
     */
    private void initPayTypeDialog(Context context) {
        payTypeDialog = new PayWayDialog(context);
        payTypeDialog.setListener(new PayTypeSelectHandler(this));
    }

    private void initViews(Context context) {
        root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_ordercommon, this,
                true);
        platformDiscountLayout = (LinearLayout) root.findViewById(R.id.lin_platform_discount);
        platformDiscountView = (TextView) root.findViewById(R.id.txt_platform_discount);
        payOnlineRadio = (RadioButton) root.findViewById(R.id.paymethod_online);
        payArriveRadio = (RadioButton) root.findViewById(R.id.paymethod_arrive);
        totalIntegralView = (TextView) root.findViewById(R.id.total_integral);
        integralInput = (EditText) root.findViewById(R.id.use_integral);
        freeMoneyView = (TextView) root.findViewById(R.id.free_money);
        payMethodLayout = (LinearLayout) root.findViewById(R.id.lin_payMethod);
        payMethodLine = root.findViewById(R.id.line_payMethod);
        payTypeView = (TextView) root.findViewById(R.id.txt_payType);
        // Hidden until setData supplies data.
        root.setVisibility(GONE);
        payMethodLayout.setOnClickListener(new CommonOrderOClickListener((this)));
        payOnlineRadio.setOnClickListener(new PayMethodOnlineClickListener(this));
        payArriveRadio.setOnClickListener(new PayMethodOfflineClickListener(this));
        platformDiscountLayout.setOnClickListener(new PlatformCouponClickListener(this));
    }

    /**
     * 展示 平台优惠券 弹窗
     * @param container View
     * @param bean ConfirmOrderBean
     * @param checkedId int
     * @param couponList List<ConfirmOrderBean.PlatformCoupon>
     */
    public void showCouponDialog(View container, ConfirmOrderBean bean, int checkedId, List<ConfirmOrderBean.PlatformCoupon> couponList) {
        // A null or empty coupon list shows no dialog; checkedId is passed straight to
        // CouponDialog.setData together with the adapter and the selection listener.
        if (couponList != null && couponList.size() != 0) {
            // 如果 平台优惠券 不为空
            CouponListAdapter adapter = new CouponListAdapter(context, couponList);
            CouponDialog couponDialog = new CouponDialog(context);
            couponDialog.setData(checkedId, adapter, new PlatformCouponSelectListener(this, container, couponList, bean)).show();
        }
    }

    /**
     * @description: 设置展示数据
     * @param bean ConfirmOrderBean
     */
    public void setData(ConfirmOrderBean bean) {
        root.setVisibility(VISIBLE);

        this.orderBean = bean;

        // 获得订单总价
        allOrdersPrice = bean.allOrdersPri;
        // 获得总满减价格
        allMinusPrice = bean.allMinusPri;


        // 已用积分(初始化)
        usedIntegral = 0;
        // Points that would cover the whole order: the order total divided by integralPer, rounded
        // down. The result goes through Integer.parseInt, so it has to be a plain integer string
        // or a NumberFormatException is thrown.
        String freeMoney = DecimalUtil.divideWithRoundingDown("" + bean.allOrdersPri, "" + bean.userInfo.integralPer);
        // 可抵消多少积分
        int assistIntegral = Integer.parseInt(freeMoney);
        // 当前最大积分=抵消积分和剩余积分较少的那个
        maxIntegral = assistIntegral > bean.userInfo.integral ? bean.userInfo.integral : assistIntegral;
        // 无可用积分时禁用积分输入框
        if (maxIntegral == 0) {
            integralInput.setEnabled(false);
        } else {
            integralInput.setEnabled(true);
        }
        String maxIntegralStr = TextUtils.isEmpty(String.valueOf(maxIntegral)) ? "0" : String.valueOf(maxIntegral);
        // 积分总额
        String totalIntegral = String.format(context.getResources().getString(R.string.order_total_integral), bean.userInfo.integral);
        // The deductible amount always starts as 0.00, because no points have been entered yet.
        String canUseIntegral = "0.00";
        String canUseIntegralStr = String.format(context.getResources().getString(R.string.order_canuse_integral), canUseIntegral);
        totalIntegralView.setText(totalIntegral);
        freeMoneyView.setText(canUseIntegralStr);
        integralInput.setText("");
        integralInput.clearFocus();
        integralInput.setHint("本单最高可用" + maxIntegralStr + "积分");
        // Points used and their money value on the bean are reset to match the emptied input.
        bean.usedInteral = 0;
        bean.intealPrice = 0;



        // 平台优惠券
        if (bean.platformCouponList != null && bean.platformCouponList.size() > 0) {
            // Defaults before the search: text "无", no tag, zero discount and "-1" ids.
            platformDiscountView.setText("无");
            platformDiscountLayout.setTag(null);
            couponMinusMoney = 0;
            bean.pCouponId = "-1";
            bean.pCouponInfoId = "-1";
            bean.pCouponMinusMoney = 0;
            for (ConfirmOrderBean.PlatformCoupon c : bean.platformCouponList) {
                // Only the first coupon with maxFlag "1" is preselected. If none has it, the text,
                // tag, discount and bean fields show no coupon.
                if ("1".equals(c.maxFlag)) {
                    platformDiscountView.setText(c.actName);
                    bean.pCouponId = c.actId;
                    bean.pCouponInfoId = TextUtils.isEmpty(c.actInfoId) ? "-1" : c.actInfoId;
                    // Tag format is actId|actInfoId with -1 for a missing info id, so actId A7
                    // with an empty actInfoId gives "A7|-1".
                    platformDiscountLayout.setTag(c.actId + "|"
                                    + ((TextUtils.isEmpty(c.actInfoId)) ? "-1" : c.actInfoId));
                    couponMinusMoney = c.fullMinus;
                    bean.pCouponMinusMoney = couponMinusMoney;
                    break;
                }
            }
        } else {
            // With no coupons only the text and bean fields are reset; couponMinusMoney and the
            // layout tag keep their earlier values.
            platformDiscountView.setText("无");
            bean.pCouponId = "-1";
            bean.pCouponInfoId = "-1";
            bean.pCouponMinusMoney = 0;
        }

        // Added after the input was cleared, so the reset above does not reach this watcher; it
        // gets the bean whose usedInteral and intealPrice were just zeroed.
        integralInput.addTextChangedListener(new IntegralInputWatcher(this, bean));
    }


    /**
     * @description: 获得 共通的 支付类型
     * @return String
     */
    public String getPayType() {
        String payType = "";
        // Maps the shown name back to a code: 支付宝 gives 1, 微信 gives 0, 银联 gives 2; any other text,
        // including an empty view, gives an empty string.
        String payTypeStr = payTypeView.getText().toString();
        if ("支付宝".equals(payTypeStr)) {
            payType = "1";
        } else if ("微信".equals(payTypeStr)) {
            payType = "0";
        } else if ("银联".equals(payTypeStr)) {
            payType = "2";
        }
        return payType;
    }

    /**
     * @description: 獲得 共通 的 支付方式(在线/货到付款)
     * @return String
     */
    public String getPayMethod() {
        String payMethod = "";
        boolean isOnline = payOnlineRadio.isChecked();
        boolean isArrive = payArriveRadio.isChecked();
        // Online is tested first, so it wins if both radios report checked; with neither checked
        // the result is an empty string.
        if (isOnline) {
            payMethod = "0";
        } else if (isArrive) {
            payMethod = "1";
        }
        return payMethod;
    }

    public void setListener(ConfirmOrderActivity.OnActSelectListener l) {
        this.payTypeListener = l;
    }

}
