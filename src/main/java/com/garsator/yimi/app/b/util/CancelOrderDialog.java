/*
 * Shows a dialog listing four fixed cancellation reasons as single-choice rows, and on confirm
 * posts a cancel request for the given order with the chosen reason's position. Tapping a row
 * clears every flag and sets only the tapped one, so at most one reason is checked; the first
 * starts checked. Every response is shown as a toast, and a 200 code also sends a local refresh
 * broadcast and then calls the listener.
 */
package com.garsator.yimi.app.b.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.CustomToast;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.MyApplication;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.CancelReasonAdapter;
import com.garsator.yimi.app.b.bean.CheckBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderDialog {
    /**
     * Sends the in-process refresh broadcast after a successful cancel; obtained from the context
     * given to the constructor.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * All the work happens here: the dialog is built, shown at once and wired up, so creating the
     * object is what opens the dialog.
     */
    public CancelOrderDialog(final Context context,final String orderId,final SuccessListener listener){
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The adapter, the row click handler and the confirm handler all share this list, so its
        // order fixes the reason codes sent to the server.
        final List<CheckBean> list = new ArrayList<>();
        list.add(new CheckBean(true, "我不想买了"));
        list.add(new CheckBean(false, "信息填写错误,重新拍"));
        list.add(new CheckBean(false, "价格太贵"));
        list.add(new CheckBean(false, "其他原因"));

        final Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_cancel_order, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        final ListView lvReason = (ListView) dialogView.findViewById(R.id.lv_reason);
        dialog.show();

        final CancelReasonAdapter adapter = new CancelReasonAdapter(context, list);
        lvReason.setAdapter(adapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 取消原因按列表位置从1开始编号
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        JsonObject data = new JsonObject();
                        data.addProperty("orderId", orderId);
                        // For example, with the third entry checked, i is 2 and "3" is sent.
                        data.addProperty("cancelReason",String.valueOf(i + 1));

                        sendRequest(context, "http://api.example/order/cancelOrder",
                                data, new HttpCallback() {

                                    @Override
                                    public void onProgress(String tag, long curr, long total) {
                                    }

                                    @Override
                                    public void onHttpResp(HttpResponse resp) {
                                        // The toast uses the application context rather than the
                                        // dialog's, and appears for every response whatever its
                                        // code.
                                        CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), resp.getMessage()).show();
                                        if (200 == resp.getCode()) {
                                            Intent intent = new Intent();
                                            // Only receivers registered with LocalBroadcastManager
                                            // for this exact action string get it.
                                            intent.setAction("com.garsator.yimi.app.b.refreshList");
                                            localBroadcastManager.sendBroadcast(intent);
                                            // The listener runs after the broadcast, and only when
                                            // the code is 200.
                                            listener.onSuccess();
                                        }
                                    }
                                });
                    }

                }

                // Dismissal follows right after the request is issued, without waiting for the
                // reply, so the result is reported only through the toast, broadcast and listener.
                dialog.dismiss();
            }
        });
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All flags are cleared first so that exactly one stays checked after the tap;
                // notifyDataSetChanged then redraws the rows from the new flags.
                for (CheckBean checkBean : (List<CheckBean>) list) {
                    checkBean.setChecked(false);
                }

                list.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Wraps the payload with the token, user id and user type from the UserInfo singleton, then
     * sends it uncached with the class name as its tag.
     */
    protected void sendRequest(Context context, String url, JsonObject data, HttpCallback callback) {
        RequestManager rm = RequestManager.getInstance();
        UserInfo ui = UserInfo.getInstance();
        String json = rm.buildRequestJson(data, ui.getToken(), ui.getUserid(), ui.getUserType());
        rm.requestWithoutCache(context, url, json, callback, this.getClass().getName());
    }

    /**
     * Lets the owner react to a cancel, called only after a 200 response.
     */
    public interface SuccessListener {
        void onSuccess();
    }
}
