/*
 * Shows the detail of one return or exchange request. initView reads the type, customerServiceId,
 * orderStatus and effective extras, picks the title and heading by type, and shows the service id.
 * findViews then opens a loading dialog and posts the id. onRequestSuccess closes the dialog and
 * takes the first record of the reply array. It fills the goods row, gift panel, status message,
 * order details and photo grid, then posts a runnable to the scroll view. onRequestFailure also
 * closes the dialog before the base handling.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.PicGridAdapter;
import com.garsator.yimi.app.widget.view.WrapHeightGridView;
import com.garsator.yimi.app.shop.view.orderview.AfterSaleOrderFreeView;

import java.util.ArrayList;
import java.util.List;

public class ReturnChangeDetailActivity extends BaseActivity {
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_serviceId)
    TextView tvServiceId;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.tv_applyTime)
    TextView tvApplyTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_photo)
    WrapHeightGridView gvPhoto;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.tv_goodName)
    TextView tvGoodName;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_goodPrice)
    TextView tvGoodPrice;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind (R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind (R.id.tv_detailed_goodName)
    TextView tvDetailedGoodName;
    @Bind (R.id.tv_detailed_goodNum)
    TextView tvDetailedGoodNum;
    @Bind (R.id.free_layout)
    RelativeLayout freeLayout;
    @Bind (R.id.free_panel)
    AfterSaleOrderFreeView freePanel;
    @Bind (R.id.sv)
    public ScrollView sv;

    /**
     * Sent as the request key and also shown directly in tvServiceId.
     */
    private String customerServiceId;
    /**
     * orderStatus and effective only change the status message when the reply's state is 7.
     */
    private String orderStatus;
    /**
     * A type of 1 picks return wording throughout; any other value, null included, picks exchange
     * wording.
     */
    private String type;
    private String effective;

    /**
     * onRequestSuccess appends one URL per pictureList entry here and then hands the list to a new
     * PicGridAdapter.
     */
    private List<String> photoUrls = new ArrayList<>();
    private PicGridAdapter photoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_change_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        customerServiceId = getIntent().getStringExtra("customerServiceId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        effective = getIntent().getStringExtra("effective");
        showBackButton();
        // Comparing from the literal side keeps a missing type extra from throwing; such a request
        // falls to the exchange branch.
        if ("1".equals(type)) {
            setTitle("退货详情");
            tvText.setText("退货明细");
        } else {
            setTitle("换货详情");
            tvText.setText("换货明细");
        }

        tvServiceId.setText(customerServiceId);
        findViews();
    }

    private void findViews() {
        // Both onRequestSuccess and onRequestFailure dismiss this dialog. Every way the request can end
        // must close it.
        showMessageDialog("正在加载");
        JsonObject obj = new JsonObject();
        obj.addProperty("customerServiceId", customerServiceId);
        // onRequestSuccess and onRequestFailure compare against this same URL string; changing one
        // means changing all three.
        String url = "http://api.shop.example/getMediateResultListById";
        postRequest(url, obj);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // Closed before the URL check, so the dialog goes away whatever reply arrives.
        dismissMessageDialog();
        String url = "http://api.shop.example/getMediateResultListById";
        if (url.equals(response.getUrl())) {
            JsonArray array = response.getData().getAsJsonArray();
            // Only the first record is shown; an empty reply array makes get(0) throw.
            JsonObject obj = array.get(0).getAsJsonObject();
            ImageLoaderManager.getManager().displayRounded(obj.get("goodsPictureUrl").getAsString(), ivGood,0,0, R.drawable.default_goods);
            JsonArray giftArray = obj.get("giftList").getAsJsonArray();
            // With no gifts the whole gift area is hidden. Otherwise each gift's specification,
            // name and count, all read as strings, become a PresentBean passed to freePanel.
            if (giftArray == null || giftArray.size() == 0) {
                freeLayout.setVisibility(View.GONE);
            } else {
                freeLayout.setVisibility(View.VISIBLE);
                List<ConfirmOrderBean.PresentBean> presents = new ArrayList<>();
                for (int i = 0; i < giftArray.size(); i++) {
                    ConfirmOrderBean.PresentBean bean = new ConfirmOrderBean.PresentBean();
                    JsonObject o = giftArray.get(i).getAsJsonObject();
                    bean.specification = o.get("specification").getAsString();
                    bean.goodsName = o.get("goodsName").getAsString();
                    bean.presentNum = o.get("presentNum").getAsString();
                    presents.add(bean);
                }

                freePanel.setChildViews(presents);
            }

            // States 1 to 4 each have a message, and 2 to 4 word it as return or exchange by type.
            // States 5 and 6 have fixed messages, 7 depends on orderStatus, and any other state
            // empties the text.
            if ("1".equals(obj.get("state").getAsString())) {
                tvState.setText("审核中，请等待供应商处理");
            } else if ("2".equals(obj.get("state").getAsString())) {
                if ("1".equals(type)) {
                    tvState.setText("供应商同意退货，请等待处理");
                } else {
                    tvState.setText("供应商同意换货，请等待处理");
                }
            } else if ("3".equals(obj.get("state").getAsString())) {
                if ("1".equals(type)) {
                    tvState.setText("供应商不同意退货");
                } else {
                    tvState.setText("供应商不同意换货");
                }

            } else if ("4".equals(obj.get("state").getAsString())) {
                if ("1".equals(type)) {
                    tvState.setText("您已经取消退货");
                } else {
                    tvState.setText("您已经取消换货");
                }
            } else if ("5".equals(obj.get("state").getAsString())) {
                tvState.setText("确认退货");
            } else if ("6".equals(obj.get("state").getAsString())) {
                tvState.setText("退款成功，请查收");
            } else if ("7".equals(obj.get("state").getAsString())) {
                // For orderStatus 1 or 4 the first message is always replaced: effective 0 gives
                // the shipped message, and any other value, null included, gives the under-review
                // message.
                if ("1".equals(orderStatus) || "4".equals(orderStatus)) {
                    tvState.setText("供应商已发货，请等待收货");
                    if ("0".equals(effective)) {
                        tvState.setText("状态：供应商已发货，请等待收货");
                    } else {
                        tvState.setText("状态：审核中");
                    }
                } else if ("0".equals(orderStatus) || "3".equals(orderStatus)) {
                    // 0 and 3 share the agreed-to-exchange message that any unlisted orderStatus
                    // also gets in the last branch.
                    tvState.setText("供应商同意换货，请等待处理");

                } else if ("21".equals(orderStatus) || "51".equals(orderStatus)) {
                    tvState.setText("已收货");
                } else if ("2".equals(orderStatus) || "5".equals(orderStatus)) {
                    tvState.setText("已签收");
                } else if ("13".equals(orderStatus)) {
                    tvState.setText("关闭");
                } else {
                    tvState.setText("供应商同意换货，请等待处理");
                }
            } else {
                tvState.setText("");
            }
            tvOrderId.setText(obj.get("orderCode").getAsString());
            tvApplyTime.setText(obj.get("applyTime").getAsString());
            tvContent.setText(obj.get("reason").getAsString());

            tvGoodName.setText(obj.get("goodsName").getAsString());
            tvAttribute.setText("规格：" + obj.get("specification").getAsString());

            tvGoodPrice.setText("¥" + StringUtils.formatMoney(obj.get("money").getAsString()));
            tvCount.setText("x" + obj.get("buyNum").getAsString());

            // minDate and maxDate are joined with a dash, so minDate 7 and maxDate 15 read as
            // 到期时间：7-15天内.
            tvTime.setText("到期时间：" + obj.get("minDate").getAsString() + "-" + obj.get("maxDate").getAsString() + "天内");

            tvDetailedGoodName.setText(obj.get("goodsName").getAsString());
            tvDetailedGoodNum.setText("x" + obj.get("buyNum").getAsString());
            // Unlike the refund detail screen, auditRemark is read here without a presence check,
            // so the reply must contain the key.
            String str = obj.get("auditRemark").getAsString();
            tvRemark.setText(TextUtils.isEmpty(str) ? "" : str);

            JsonArray photoArray = obj.get("pictureList").getAsJsonArray();
            for (int i = 0; i < photoArray.size(); i++) {
                photoUrls.add(photoArray.get(i).getAsJsonObject().get("pictureUrl").getAsString());
            }
            // The adapter is built after the loop, so it starts with every photo URL.
            photoAdapter = new PicGridAdapter(this, photoUrls);
            gvPhoto.setAdapter(photoAdapter);

            // Posting to sv's queue runs the runnable later on the UI thread, after this callback
            // has set all the content.
            sv.post(new ReturnChangeDetailScrollTop(this));
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // Closed first, so a failed request never leaves the loading dialog up.
        dismissMessageDialog();
        super.onRequestFailure((response));
        String url = "http://api.shop.example/getMediateResultListById";
        if (url.equals(response.getUrl())) {

        }
    }
}
