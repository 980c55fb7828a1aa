/*
 * Lets a buyer review an order. The screen lists the order's goods that are still open to review,
 * and takes three shop-wide grades (ms, wl and td groups), each chosen from a good, mid or bad
 * row. initView reads the goods from one of two serializable bean types depending on the "source"
 * extra, drops goods in certain after-sale states, and hands the rest to EvaluateAdapter. Row
 * clicks set grade strings "1" to "3" and restyle their group. Publish checks the grades and the
 * per-item text and level held in EvaluateAdapter's static lists, then posts the review as JSON. A
 * 200 reply sends a local broadcast to refresh the list or detail screen and closes this one.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.EvaluateAdapter;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价界面
 */
public class EvaluateActivity extends BaseActivity {

    /**
     * Assigned directly by EvaluateActivity$$ViewBinder, hence public. Each group of three (text,
     * image, row) belongs to one grade choice handled in viewsClicked.
     */
    @Bind(R.id.lv_evaluate)
    public WrapHeightListView lv_evaluate;
    @Bind(R.id.tv_ms_good)
    public TextView tv_ms_good;
    @Bind(R.id.tv_ms_goodImage)
    public ImageView tv_ms_goodImage;
    @Bind(R.id.rl_ms_good)
    public RelativeLayout rl_ms_good;
    @Bind(R.id.tv_ms_mid)
    public TextView tv_ms_mid;
    @Bind(R.id.tv_ms_midImage)
    public ImageView tv_ms_midImage;
    @Bind(R.id.rl_ms_mid)
    public RelativeLayout rl_ms_mid;
    @Bind(R.id.tv_ms_bad)
    public TextView tv_ms_bad;
    @Bind(R.id.tv_ms_badImage)
    public ImageView tv_ms_badImage;
    @Bind(R.id.rl_ms_bad)
    public RelativeLayout rl_ms_bad;
    @Bind(R.id.tv_wl_good)
    public TextView tv_wl_good;
    @Bind(R.id.tv_wl_goodImage)
    public ImageView tv_wl_goodImage;
    @Bind(R.id.rl_wl_good)
    public RelativeLayout rl_wl_good;
    @Bind(R.id.tv_wl_mid)
    public TextView tv_wl_mid;
    @Bind(R.id.tv_wl_midImage)
    public ImageView tv_wl_midImage;
    @Bind(R.id.rl_wl_mid)
    public RelativeLayout rl_wl_mid;
    @Bind(R.id.tv_wl_bad)
    public TextView tv_wl_bad;
    @Bind(R.id.tv_wl_badImage)
    public ImageView tv_wl_badImage;
    @Bind(R.id.rl_wl_bad)
    public RelativeLayout rl_wl_bad;
    @Bind(R.id.tv_td_good)
    public TextView tv_td_good;
    @Bind(R.id.tv_td_goodImage)
    public ImageView tv_td_goodImage;
    @Bind(R.id.rl_td_good)
    public RelativeLayout rl_td_good;
    @Bind(R.id.tv_td_mid)
    public TextView tv_td_mid;
    @Bind(R.id.tv_td_midImage)
    public ImageView tv_td_midImage;
    @Bind(R.id.rl_td_mid)
    public RelativeLayout rl_td_mid;
    @Bind(R.id.tv_td_bad)
    public TextView tv_td_bad;
    @Bind(R.id.tv_td_badImage)
    public ImageView tv_td_badImage;
    @Bind(R.id.rl_td_bad)
    public RelativeLayout rl_td_bad;
    @Bind(R.id.tv_publish)
    public TextView tv_publish;

    /**
     * Obtained in initView and used only after a successful post, to tell the screen that opened
     * this one to refresh.
     */
    private LocalBroadcastManager broadcastManager;
    private EvaluateAdapter adapter;
    /**
     * Both beans start empty, and initView replaces only the one matching the source extra; the
     * other stays a placeholder.
     */
    private OrderDetailBean orderDetail = new OrderDetailBean();
    private NewOrderBean order = new NewOrderBean();
    /**
     * goodsList is the list returned by the chosen bean. validGoods is its filtered subset, and
     * its order defines index i for EvaluateAdapter.contents and levels in findViews.
     */
    private List<NewOrderBean.GoodBean> goodsList = new ArrayList<>();
    private List<NewOrderBean.GoodBean> validGoods = new ArrayList<>();
    /**
     * An empty string means no choice yet. viewsClicked sets "1", "2" or "3" for good, mid or bad,
     * and findViews refuses to submit while any grade is empty.
     */
    private String descGrade = "";
    private String logisticsGrade = "";
    private String serviceGrade = "";
    private String orderId;
    /**
     * These flags persist between publish presses and are reassigned only inside the loops of
     * findViews, so with zero valid goods they keep their previous values.
     */
    private boolean contentEmpty = true;
    private boolean contentTooLong = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        setTitle("评价");
        showBackButton();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // A source of "orderList" means the "order" extra holds a NewOrderBean. Any other value,
        // including a missing extra, treats it as an OrderDetailBean, so callers must send the
        // bean type matching their source or the cast throws ClassCastException. orderId comes
        // from the same extra in both branches.
        if ("orderList".equals(getIntent().getStringExtra("source"))) {
            order = (NewOrderBean) getIntent().getSerializableExtra("order");
            goodsList = order.getGoodsList();
            orderId = getIntent().getStringExtra("orderId");
        } else {
            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("order");
            goodsList = orderDetail.getGoodsList();
            orderId = getIntent().getStringExtra("orderId");
        }

        // 过滤掉不参与评价的商品
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                // Example: type "1" with status "5" is dropped, type "2" with status "5" is kept,
                // and a null type is kept whatever the status.
                NewOrderBean.GoodBean goodBean = goodsList.get(i);
                // 售后类型为1且状态为2或5、售后类型为2且状态为2或7的商品不显示
                if ((goodBean.getMediateType() != null && "1".equals(goodBean.getMediateType()) && ("2".equals(goodBean.getMediateStatus()) || "5".equals(goodBean.getMediateStatus()))) ||
                        (goodBean.getMediateType() != null && "2".equals(goodBean.getMediateType()) && ("2".equals(goodBean.getMediateStatus()) || "7".equals(goodBean.getMediateStatus())))) {

                } else {
                    // 其余情况显示
                    validGoods.add(goodBean);
                }
            }
        }
        // The adapter gets validGoods rather than goodsList, so the rows shown line up with the
        // indexes findViews reads and submits.
        adapter = new EvaluateAdapter(this, validGoods);
        lv_evaluate.setAdapter(adapter);
    }

    @OnClick({R.id.rl_ms_good, R.id.rl_ms_mid, R.id.rl_ms_bad, R.id.rl_wl_good, R.id.rl_wl_mid,
            R.id.rl_wl_bad, R.id.rl_td_good, R.id.rl_td_mid, R.id.rl_td_bad, R.id.tv_publish})
    void viewsClicked(View view) {
        // A click that ClickUtil reports as a fast repeat is dropped entirely, publish included,
        // so one burst of taps cannot post the review twice.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                // 描述相符 好评
                case R.id.rl_ms_good:
                    // Each case colours the chosen row's text btn_normal and shows its highlighted
                    // icon, greys the two sibling rows, and records the grade. The nine cases
                    // differ only in which views and which grade field they touch.
                    tv_ms_good.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_ms_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_goodImage.setImageResource(R.drawable.good_1);
                    tv_ms_midImage.setImageResource(R.drawable.good_0);
                    tv_ms_badImage.setImageResource(R.drawable.bad_0);
                    descGrade = "1";
                    break;
                // 描述相符 中评
                case R.id.rl_ms_mid:
                    tv_ms_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_mid.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_ms_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_goodImage.setImageResource(R.drawable.good_0);
                    tv_ms_midImage.setImageResource(R.drawable.mid_1);
                    tv_ms_badImage.setImageResource(R.drawable.bad_0);
                    descGrade = "2";
                    break;
                // 描述相符 差评
                case R.id.rl_ms_bad:
                    tv_ms_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_ms_bad.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_ms_goodImage.setImageResource(R.drawable.good_0);
                    tv_ms_midImage.setImageResource(R.drawable.good_0);
                    tv_ms_badImage.setImageResource(R.drawable.bad_1);
                    descGrade = "3";
                    break;
                // 物流服务 好评
                case R.id.rl_wl_good:
                    tv_wl_good.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_wl_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_goodImage.setImageResource(R.drawable.good_1);
                    tv_wl_midImage.setImageResource(R.drawable.good_0);
                    tv_wl_badImage.setImageResource(R.drawable.bad_0);
                    logisticsGrade = "1";
                    break;
                // 物流服务 中评
                case R.id.rl_wl_mid:
                    tv_wl_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_mid.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_wl_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_goodImage.setImageResource(R.drawable.good_0);
                    tv_wl_midImage.setImageResource(R.drawable.mid_1);
                    tv_wl_badImage.setImageResource(R.drawable.bad_0);
                    logisticsGrade = "2";
                    break;
                // 物流服务 差评
                case R.id.rl_wl_bad:
                    tv_wl_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_wl_bad.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_wl_goodImage.setImageResource(R.drawable.good_0);
                    tv_wl_midImage.setImageResource(R.drawable.good_0);
                    tv_wl_badImage.setImageResource(R.drawable.bad_1);
                    logisticsGrade = "3";
                    break;
                // 服务评分 好评
                case R.id.rl_td_good:
                    tv_td_good.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_td_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_goodImage.setImageResource(R.drawable.good_1);
                    tv_td_midImage.setImageResource(R.drawable.good_0);
                    tv_td_badImage.setImageResource(R.drawable.bad_0);
                    serviceGrade = "1";
                    break;
                // 服务评分 中评
                case R.id.rl_td_mid:
                    tv_td_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_mid.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_td_bad.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_goodImage.setImageResource(R.drawable.good_0);
                    tv_td_midImage.setImageResource(R.drawable.mid_1);
                    tv_td_badImage.setImageResource(R.drawable.bad_0);
                    serviceGrade = "2";
                    break;
                // 服务评分 差评
                case R.id.rl_td_bad:
                    tv_td_good.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_mid.setTextColor(getResources().getColor(R.color.common_text_gray_color));
                    tv_td_bad.setTextColor(getResources().getColor(R.color.btn_normal));
                    tv_td_goodImage.setImageResource(R.drawable.good_0);
                    tv_td_midImage.setImageResource(R.drawable.good_0);
                    tv_td_badImage.setImageResource(R.drawable.bad_1);
                    serviceGrade = "3";
                    break;
                // 发表评价
                case R.id.tv_publish:
                    // All validation and the network post happen in findViews; a rejected attempt
                    // only shows a toast.
                    findViews();
                    break;
            }
        }
    }

    /**
     * Validates the three grades and every item's text and level, then builds and posts the
     * request; nothing is sent unless both checks pass.
     */
    private void findViews() {
        // 判断输入是否合法
        // 是否为空值
        for (int i = 0; i < validGoods.size(); i++) {
            // trim() makes whitespace-only content count as empty. EvaluateAdapter.contents and
            // levels are static lists read by position, so each must hold at least
            // validGoods.size() entries; otherwise get(i) throws IndexOutOfBoundsException.
            if (TextUtils.isEmpty(descGrade.trim()) || TextUtils.isEmpty(logisticsGrade.trim()) ||
                    TextUtils.isEmpty(serviceGrade.trim()) || TextUtils.isEmpty(EvaluateAdapter.contents.get(i).trim()) || TextUtils.isEmpty(EvaluateAdapter.levels.get(i).trim())) {
                contentEmpty = true;
                break;
            } else {
                contentEmpty = false;
            }
        }

        // 是否过长
        for (int i = 0; i < validGoods.size(); i++) {
            // Counts UTF-16 chars of the untrimmed text: 500 passes, 501 sets contentTooLong.
            if (500 < EvaluateAdapter.contents.get(i).length()) {
                contentTooLong = true;
                break;
            } else {
                contentTooLong = false;
            }
        }

        // The empty check wins over the length check. With no valid goods, the first press finds
        // contentEmpty still at its initial true and shows "cannot be empty".
        if (contentEmpty) {
            Toast.makeText(EvaluateActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
        } else if (contentTooLong) {
            Toast.makeText(EvaluateActivity.this, "评价过长", Toast.LENGTH_SHORT).show();
        } else {
            String descGrade1 = descGrade;
            String logisticsGrade1 = logisticsGrade;
            String serviceGrade1 = serviceGrade;

            // 组装提交参数
            JsonObject jsonObject = new JsonObject();
            // Builds one object per valid good, in validGoods order, pairing bean ids with the
            // adapter's text and level at the same index.
            JsonArray product = new JsonArray();
            for (int i = 0; i < validGoods.size(); i++) {
                JsonObject value = new JsonObject();
                value.addProperty("productId", validGoods.get(i).getGoodsId());
                value.addProperty("productLatitudeId", validGoods.get(i).getPriceId());
                value.addProperty("content", EvaluateAdapter.contents.get(i));
                value.addProperty("productGrade", EvaluateAdapter.levels.get(i));
                product.add(value);
            }
            jsonObject.add("productList", product);
            // The user id comes from the UserInfo singleton, so a logged-in user is assumed at
            // submit time.
            jsonObject.addProperty("userid", UserInfo.getInstance().getUserid());
            jsonObject.addProperty("orderId", orderId);
            jsonObject.addProperty("descGrade", descGrade1);
            jsonObject.addProperty("logisticsGrade", logisticsGrade1);
            jsonObject.addProperty("serviceGrade", serviceGrade1);
            // This URL must stay identical to the strings compared in onRequestSuccess and
            // onRequestFailure, or the reply will not be recognised.
            postRequest("http://api.shop.example/productComment", jsonObject);
        }
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // BaseActivity routes every request's reply here, so the URL check picks out the comment
        // post.
        if ("http://api.shop.example/productComment".equals(response.getUrl())) {
            JsonObject asJsonObject = response.getData().getAsJsonObject();
            // Any other code falls through with no toast and no close, leaving the user on the
            // screen to retry.
            if (200 == response.getCode()) {
                Intent intent = new Intent();
                // Exactly one action is sent. refreshList is set first, then replaced by
                // refreshDetail unless source is "orderList", mirroring the bean choice in
                // initView.
                intent.setAction("com.garsator.yimi.app.b.refreshList");
                if (!"orderList".equals(getIntent().getStringExtra("source"))) {
                    intent.setAction("com.garsator.yimi.app.b.refreshDetail");
                }
                broadcastManager.sendBroadcast(intent);
                // The server's "flag" text is shown as the message. finish runs after the
                // broadcast, so the previous screen is already told to refresh.
                showToast(asJsonObject.get("flag").getAsString());
                finish();
            }
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // Failure handling for this screen is whatever BaseActivity does.
        super.onRequestFailure(response);
        if ("http://api.shop.example/productComment".equals(response.getUrl())) {
        }
    }
}
