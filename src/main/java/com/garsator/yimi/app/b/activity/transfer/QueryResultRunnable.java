/*
 * Applies a delayed order lookup result to ZtdReceiptActivity. It first closes the loading dialog.
 * It then either shows the empty-result panel or fills the order fields from the first element of
 * the array.
 */
package com.garsator.yimi.app.b.activity.transfer;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class QueryResultRunnable implements Runnable {
  final ZtdReceiptActivity activity;

  final JsonArray array;

  QueryResultRunnable(ZtdReceiptActivity activity, JsonArray array) {
    this.activity = activity;
    this.array = array;
  }

  @Override
  public void run() {
    activity.dismissMessageDialog();
            if(array.size()==0){
                activity.rlMessage.setVisibility(View.GONE);
                activity.rlNone.setVisibility(View.VISIBLE);
            }else {
                // Only the first order is shown, and its orderId is stored on the activity so the
                // later confirm request can send it.
                JsonObject object=array.get(0).getAsJsonObject();
                activity.orderId=object.get("orderId").getAsString();
                activity.tvOrderCode.setText(object.get("orderCode").getAsString());
                activity.tvConsignee.setText(object.get("buyName").getAsString());
                activity.tvPhone.setText(object.get("phone").getAsString());
            }
  }
}
