/*
 * Looks up an order by a scanned code and lets the user confirm pickup. initView shows a loading
 * dialog and posts the lookup. onRequestSuccess routes each response by its URL and fills the
 * order fields, in one case through a QueryResultRunnable delayed by one second. After a
 * successful confirm it sends local refresh broadcasts, sets RESULT_OK and finishes. orderId links
 * the two steps: it is set from the lookup result and sent with the confirm request.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.qrcode.CaptureActivity;

public class ZtdReceiptActivity extends BaseActivity {
    @Bind(R.id.tv_orderCode)
    TextView tvOrderCode;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_doSure)
    TextView tvDoSure;
    @Bind(R.id.rl_message)
    RelativeLayout rlMessage;
    @Bind(R.id.rl_none)
    RelativeLayout rlNone;
    @Bind(R.id.tv_rescan)
    TextView tvRescan;
    /**
     * Created in initView and used only to send the local refresh broadcasts after a successful
     * confirm.
     */
    private LocalBroadcastManager broadcastManager;
    private String type;
    private String qrCode;
    /**
     * Package-visible so QueryResultRunnable can set it; it stays null until a lookup returns at
     * least one order.
     */
    String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ztd_receipt;
    }

    @Override
    public void initView() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        setTitle("自提订单确认");
        showBackButton();
        // Closed by onRequestFailure or by QueryResultRunnable after its delay.
        showMessageDialog("正在加载...");
        // Both values come from the starting intent's extras; getStringExtra returns null for an
        // extra that was not supplied.
        type=getIntent().getStringExtra("type");
        qrCode = getIntent().getStringExtra("qrCode");
        // Both branches post the same body: drawCode set to qrCode, page index 1 and page size 15,
        // to the same lookup endpoint.
        if("qrCode".equals(type)){
            //加载二维码数据
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("drawCode",qrCode);
            jsonObject.addProperty("pageIndex","1");
            jsonObject.addProperty("pageSize","15");
            postRequest("http://backend.example/order/extractOrderByQRCode",jsonObject);
        }else {
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("drawCode",qrCode);
            jsonObject.addProperty("pageIndex","1");
            jsonObject.addProperty("pageSize","15");
            postRequest("http://backend.example/order/extractOrderByQRCode",jsonObject);
        }
    }

    @OnClick({R.id.tv_doSure, R.id.tv_rescan})
    void viewsClicked(View view) {
        // A tap that ClickUtil judges too soon after the previous one returns early, on top of the
        // listener's own debouncing.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.tv_rescan:
                    // The capture screen gets the same "ztd" source tag, and finish removes this
                    // receipt screen from the back stack.
                    Intent intent2 = new Intent();
                    intent2.setClass(this, CaptureActivity.class);
                    intent2.putExtra("source", "ztd");
                    startActivity(intent2);
                    finish();
                    break;
                case R.id.tv_doSure:
                    findViews();
                    break;
            }
        }
    }

    /**
     * 确认签收
     */
    private void findViews() {
        // The body pairs the orderId stored from the lookup with the same code. The loading dialog
        // shown afterwards is closed by either the success or the failure handler for this
        // endpoint.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("orderId",orderId);
        jsonObject.addProperty("drawCode", qrCode);
        postRequest("http://backend.example/order/updateSignForStatus",jsonObject);
        Log.d("zc","jsonObj:"+jsonObject);
        showMessageDialog("正在加载...");
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // Responses are told apart only by URL, through independent if checks, so each response
        // runs the one block whose URL it matches.
        if("http://backend.example/order/updateSignForStatus".equals(response.getUrl())) {
            dismissMessageDialog();
            // Only code 200 counts as a confirm; any other code just closes the dialog and leaves
            // the screen open.
            if (200 == response.getCode()) {
                // The one intent is reused with its action changed before each send, so four
                // separate refresh broadcasts go out in this order.
                Intent intent2 = new Intent();
                //刷新本地中转列表
                intent2.setAction("com.garsator.yimi.app.b.refreshDetail");
                broadcastManager.sendBroadcast(intent2);
                intent2.setAction("com.garsator.yimi.app.c.refreshYpysList");
                broadcastManager.sendBroadcast(intent2);
                intent2.setAction("com.garsator.yimi.app.c.refreshZpbsList");
                broadcastManager.sendBroadcast(intent2);
                intent2.setAction("com.garsator.yimi.app.c.transforList");
                broadcastManager.sendBroadcast(intent2);
                showToast(response.getMessage());
                // RESULT_OK is only seen by a caller that started this screen for a result.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
        if("http://backend.example/order/extractOrderByQRCode".equals(response.getUrl())){
            // The data is read as a JSON array and applied one second later by
            // QueryResultRunnable, which also closes the loading dialog.
            JsonArray array=response.getData().getAsJsonArray();
            Handler handler = new Handler();
            handler.postDelayed(new QueryResultRunnable(this,array), 1000);
        }
        // This endpoint's result is applied at once rather than through the delayed runnable.
        if("http://backend.example/order/extractOrderByDrawCode".equals(response.getUrl())){
            JsonArray array=response.getData().getAsJsonArray();
            if(array.size()==0) {
                showToast("不存在此码");

                Handler handler = new Handler();
                handler.postDelayed(new FinishRunnable(this), 1000);
                // Returning here skips array.get(0), which would throw on an empty array, while
                // the delayed runnable finishes the screen.
                return;
            }
            JsonObject object=array.get(0).getAsJsonObject();
            orderId=object.get("orderId").getAsString();
            tvOrderCode.setText(object.get("orderCode").getAsString());
            tvConsignee.setText(object.get("buyName").getAsString());
            tvPhone.setText(object.get("phone").getAsString());
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // The base handler runs first. The dialog is then closed only for the two endpoints this
        // screen posts to.
        super.onRequestFailure(response);
        if("http://backend.example/order/updateSignForStatus".equals(response.getUrl())){
            dismissMessageDialog();
        }
        if("http://backend.example/order/extractOrderByQRCode".equals(response.getUrl())){
            dismissMessageDialog();
        }
    }
}
