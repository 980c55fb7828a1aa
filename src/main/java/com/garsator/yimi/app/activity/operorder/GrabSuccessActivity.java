/*
 * Shows an order passed in the intent and offers a distribution button that closes the screen.
 * initView creates the loading dialog and, when the "targetOrderBean" extra is present, reads it
 * and passes it to showOrder, which sets up the button and fills the goods list. A click goes to
 * DistributeClickListener, which uses loadingDialog, and then to FinishRunnable, which finishes
 * this activity after a delay.
 */
package com.garsator.yimi.app.activity.operorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.view.ListViewForScrollView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.OperOrderGoodsAdapter;
import com.garsator.yimi.app.b.bean.OperOrderBean;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * 抢单成功
 * Nothing starts it: a grab's reply opens YpysDetailActivity instead (GrabOrderFragment), where the order is shipped.
 */
public class GrabSuccessActivity extends BaseActivity {
    @Bind(R.id.txt_order_consignee)
    TextView txtOrderConsignee;
    @Bind(R.id.txt_order_phone)
    TextView txtOrderPhone;
    @Bind(R.id.txt_deliver_address)
    TextView txtDeliverAddress;
    @Bind(R.id.address_color_line)
    ImageView addressColorLine;
    @Bind(R.id.list_goods)
    ListViewForScrollView listGoods;
    @Bind(R.id.txt_receive_time)
    TextView txtReceiveTime;
    @Bind(R.id.lin_receive_time)
    LinearLayout linReceiveTime;
    @Bind(R.id.txt_total_price)
    TextView txtTotalPrice;
    @Bind(R.id.txt_discount)
    TextView txtDiscount;
    @Bind(R.id.lin_discount)
    LinearLayout linDiscount;
    @Bind(R.id.btn_opt_order)
    MyBtn btnOptOrder;

    private OperOrderBean orderBean;
    /**
     * Package-private so DistributeClickListener can use it; it is created in initView, so it is
     * null before that runs.
     */
    ProgressDialog2 loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grabsuccess;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getResources().getString(R.string.txt_grab_order_success));
        setBackButtonDrawables(R.drawable.back_btn_normal, R.drawable.back_btn_pressed);
        hideMenuButton();
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
        // With no extras, or with no such key, showOrder is not called and the button gets no text
        // or listener from here.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("targetOrderBean")) {
            orderBean = (OperOrderBean)getIntent().getExtras().getSerializable("targetOrderBean");
            showOrder(orderBean);
        }
    }

    /**
     * Does nothing for a null bean, which is the case when the extra holds null. Only the button,
     * the colour line and the goods list are set here; the other bound text views are not filled.
     */
    private void showOrder(OperOrderBean orderBean) {
        if (orderBean != null) {
            btnOptOrder.setText(getString(R.string.txt_distribution));
            btnOptOrder.setOnClickListener(new DistributeClickListener(this));
            addressColorLine.setVisibility(View.GONE);
            OperOrderGoodsAdapter adapter = new OperOrderGoodsAdapter(this, orderBean.goodsList, R.layout.item_confrimorder_goods);
            listGoods.setAdapter(adapter);
        }
    }

}
