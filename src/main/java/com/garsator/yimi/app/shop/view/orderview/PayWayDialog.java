/*
 * Bottom sheet that offers payment methods. The constructor inflates layout_payway, finds the
 * close area and three method rows, and binds one click listener to each. Each row listener
 * reports a fixed name and code through OnPayWaySelectListener and then closes the dialog.
 * setListener may be called any time before a tap, since the row listeners read the field when
 * clicked.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.BottomDrawerDialog;

public class PayWayDialog extends BottomDrawerDialog {
    private View rootView;

    private LinearLayout closeLayout;
    private LinearLayout wechatLayout;
    private LinearLayout alipayLayout;
    private LinearLayout unionPayLayout;

    public interface OnPayWaySelectListener {
        public void onPaySelected(String payName, String code);
    }

    /**
     * Package-visible so the row listeners can read it; if it is null, a tap on a row only closes
     * the dialog.
     */
    OnPayWaySelectListener listener;

    public void setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public PayWayDialog(Context context) {
        super(context);
        rootView = View.inflate(context, R.layout.layout_payway, null);
        setContentView(rootView);
        // initDialog must run before bindListeners, which attaches listeners to the views that
        // initDialog finds.
        initDialog();
        bindListeners();
    }

    private void initDialog() {
        closeLayout = (LinearLayout) rootView.findViewById(R.id.lin_close);
        alipayLayout = (LinearLayout) rootView.findViewById(R.id.lin_alipay);
        wechatLayout = (LinearLayout) rootView.findViewById(R.id.lin_wxpay);
        unionPayLayout = (LinearLayout) rootView.findViewById(R.id.lin_ylpay);
    }

    private void bindListeners() {
        closeLayout.setOnClickListener(new PayWayCloseClickListener(this));
        alipayLayout.setOnClickListener(new AlipayClickListener(this));
        wechatLayout.setOnClickListener(new WechatPayClickListener(this));
        unionPayLayout.setOnClickListener(new UnionPayClickListener(this));
    }


}
