/*
 * Shows the details of one refund application. initView reads the drawbackApplicationId extra, and
 * findViews posts it to the refund detail URL; BaseActivity then hands the reply to
 * onRequestSuccess, which fills the bound views. That method matches the reply by URL and turns
 * the numeric state into a status message. It fills the order, amount, time and reason text, and
 * builds a goods list adapter from the goodList array.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter2;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailActivity extends BaseActivity {
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_refundChannel)
    TextView tvRefundChannel;
    @Bind(R.id.tv_refundTime)
    TextView tvRefundTime;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.lv_goods)
    WrapHeightListView lvGoods;
    @Bind(R.id.tv_refundCharge)
    TextView tvRefundCharge;
    @Bind(R.id.tv_applyTime)
    TextView tvApplyTime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_reason)
    TextView tvReason;

    /**
     * Key of the application to show; it comes from the launching intent and is sent unchanged, so
     * a missing extra sends null.
     */
    private String drawbackApplicationId;
    private OrderGoodsAdapter2 goodsAdapter;
    /**
     * Rows for the goods list; onRequestSuccess appends one GoodsBean per goodList entry and hands
     * the list to a new adapter.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView() {
        setTitle("退款详情");
        showBackButton();
        // Read before findViews runs, because the request built there carries this id.
        drawbackApplicationId = getIntent().getStringExtra("drawbackApplicationId");
        findViews();
    }

    /**
     * Only posts the detail request. The views are filled later in onRequestSuccess.
     */
    private void findViews() {
        JsonObject param = new JsonObject();
        param.addProperty("drawbackApplicationId", drawbackApplicationId);
        String url = "http://api.shop.example/getTuiKuanInfoById";
        postRequest(url, param);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        String url = "http://api.shop.example/getTuiKuanInfoById";
        // Replies are told apart by URL; anything other than the refund detail reply is ignored
        // here.
        if (url.equals(response.getUrl())) {
            JsonObject obj = response.getData().getAsJsonObject();
            // State 6 means the refund went through, so the channel and refund time rows are
            // filled; every other state hides both rows instead. States 1 to 5 each set their own
            // message, and any other value leaves tvState with its layout text.
            if ("6".equals(obj.get("state").getAsString())) {
                tvState.setText("退款成功");
                tvRefundChannel.setText("已退款至原支付账号");
                tvRefundTime.setText(obj.get("drawbackTime").getAsString());
            } else {
                tvRefundChannel.setVisibility(View.GONE);
                tvRefundTime.setVisibility(View.GONE);
                if ("1".equals(obj.get("state").getAsString())) {
                    tvState.setText("审核中,请等待供应商处理");
                } else if ("2".equals(obj.get("state").getAsString())) {
                    tvState.setText("供应商同意退款，请等待处理");
                } else if ("3".equals(obj.get("state").getAsString())) {
                    tvState.setText("供应商不同意退款");
                } else if ("4".equals(obj.get("state").getAsString())) {
                    tvState.setText("您已经取消退款");
                } else if ("5".equals(obj.get("state").getAsString())) {
                    tvState.setText("退款中，请耐心等待");
                }
            }
            // auditRemark may be absent from the reply; get returns null then, and the remark
            // keeps its layout text.
            if (obj.get("auditRemark") != null) {
                String date = obj.get("auditRemark").getAsString();
                tvRemark.setText(TextUtils.isEmpty(date) ? "" : date);
            }

            tvOrderId.setText(obj.get("orderCode").getAsString());
            // The amount string goes through StringUtils.formatMoney and gets a yuan sign
            // prepended.
            tvRefundCharge.setText("¥" + StringUtils.formatMoney(obj.get("drawbackMoney").getAsString()));
            tvApplyTime.setText(obj.get("applyTime").getAsString());
            tvReason.setText(obj.get("reason").getAsString());//退款原因
            JsonArray goodList = obj.get("goodList").getAsJsonArray();//商品信息
            // Each entry must carry goodsName, goodsPrice, goodsUrl, buyAttr and buyNum; buyNum is
            // read as an int, and the price is formatted like the refund amount.
            for (int i = 0; i < goodList.size(); i++) {
                GoodsBean bean = new GoodsBean();
                bean.setName(goodList.get(i).getAsJsonObject().get("goodsName").getAsString());
                bean.setMoney(StringUtils.formatMoney(goodList.get(i).getAsJsonObject().get("goodsPrice").getAsString()));
                bean.setImageUrl(goodList.get(i).getAsJsonObject().get("goodsUrl").getAsString());
                bean.setSpecification(goodList.get(i).getAsJsonObject().get("buyAttr").getAsString());
                bean.setBuyNum(goodList.get(i).getAsJsonObject().get("buyNum").getAsInt());
                goodsList.add(bean);
            }
            // The adapter is built only after the loop, so it starts with the full list.
            goodsAdapter = new OrderGoodsAdapter2(this, goodsList);
            lvGoods.setAdapter(goodsAdapter);
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        String url = "http://api.shop.example/getTuiKuanInfoById";
        if (url.equals(response.getUrl())) {

        }
    }
}
