/*
 * Shows the outcome of a payment from intent extras: an order id, a pay type code, a success flag
 * and a serialized order bean. initView fills the status, amount, time, order number and pay type
 * text only when the bean is present, and otherwise shows an error toast. initData sets the title
 * and the back button.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.requestBean.ToSubmitOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayResultActivity extends BaseActivity {

    private Intent intent;
    private String orderId;
    private String payType;
    private boolean isSuccess;
    private ToSubmitOrderBean submitBean;

    @Bind(R.id.order_paystatuss)
    public TextView order_paystatuss;
    @Bind(R.id.order_code)
    public TextView order_code;
    @Bind(R.id.order_paytype)
    public TextView order_paytype;
    @Bind(R.id.order_paymoney)
    public TextView order_paymoney;
    @Bind(R.id.order_paytime)
    public TextView order_paytime;
    @Bind(R.id.order_paystatus)
    public TextView order_paystatus;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        payType = intent.getStringExtra("payType");
        isSuccess = intent.getBooleanExtra("isSuccess", false);
        // The bean decides which branch runs: without it, no text view is filled and only a toast
        // appears.
        submitBean = (ToSubmitOrderBean) getIntent().getExtras().getSerializable("submitBean");

        if (submitBean != null) {
            // The amount comes from the bean's totalAllPri, formatted by StringUtils, and is shown
            // with a leading minus.
            String ps = StringUtils.formatCurrencyAmount(submitBean.totalAllPri);
            if (isSuccess) {
                // A null or empty orderId shows the fallback text instead of the id.
                order_code.setText(TextUtils.isEmpty(orderId) ? "无" : orderId);
                order_paymoney.setText("-" + ps);
                // The pay time shown is the device clock at the moment this screen opens, in the
                // pattern yyyy-MM-dd HH:mm:ss (24-hour clock), not a time taken from the order.
                order_paytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                order_paystatuss.setText(getResources().getString(R.string.order_pay_s));
                order_paystatus.setText(getResources().getString(R.string.order_pay_s));
                // Codes "1", "0", "2" and "3" each pick a label resource, and any other code
                // leaves the layout's own text. payType must be non-null here because equals is
                // called on it.
                if (payType.equals("1")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_ap));
                } else if (payType.equals("0")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_wx));
                } else if (payType.equals("2")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_yl));
                } else if (payType.equals("3")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_zero));

                }
            } else {
                // The failure branch fills the same fields as the success branch; only the two
                // status strings differ (order_pay_s_f).
                order_code.setText(TextUtils.isEmpty(orderId) ? "无" : orderId);
                order_paymoney.setText("-" + ps);
                order_paytime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                order_paystatuss.setText(getResources().getString(R.string.order_pay_s_f));
                order_paystatus.setText(getResources().getString(R.string.order_pay_s_f));
                if (payType.equals("1")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_ap));
                } else if (payType.equals("0")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_wx));
                } else if (payType.equals("2")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_yl));
                } else if (payType.equals("3")) {
                    order_paytype.setText(getResources().getString(R.string.order_pay_zero));
                }
            }

        } else {
            showToast("参数有误~");
        }
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("交易详情");
        showBackButton();
    }
}
