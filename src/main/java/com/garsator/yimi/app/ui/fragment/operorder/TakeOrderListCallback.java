/*
 * Receives the take list response: success goes to onOrdersLoaded, while failure clears the
 * in-flight state and offers a retry.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.OperOrderBean;

import java.util.List;

class TakeOrderListCallback extends ResultCallback<List<OperOrderBean>> {
   final TakeOrderFragment fragment;

   TakeOrderListCallback(TakeOrderFragment fragment, Context context) {
      super(context);
      this.fragment = fragment;
   }

   @Override
   public void onError(boolean cache, int code, String message) {
      // Does nothing while statusView is null; otherwise loading is cleared so pulls can send
      // again, refreshing stops, decrementPage runs and the error retry is shown.
      if(this.fragment.statusView != null) {
         this.fragment.loading = false;
         this.fragment.finishRefreshing();
         this.fragment.decrementPage();
         this.fragment.showEmptyStatusWithRetry(new TakeErrorRetryClickListener(this));
      }

   }

   @Override
   public void onSuccess(boolean cache, List<OperOrderBean> response) {
      this.fragment.onOrdersLoaded(response);
   }
}
