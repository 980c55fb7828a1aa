/*
 * Handles one page of goods for GoodsFragment; refresh records whether the load was started from
 * scratch. Success binds the list, or shows the empty status when the first page is empty. Failure
 * shows an error with retry when the first page failed on a refresh or before any load succeeded.
 * Both paths end the refresh and close the progress dialog.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

class GoodsListCallback extends ResultCallback<List<GoodsBean>> {
    final GoodsFragment fragment;
    final boolean refresh;

     GoodsListCallback(GoodsFragment fragment, boolean refresh) {
          this.fragment = fragment;
          this.refresh = refresh;
     }

     @Override
     public void onFailure(boolean isCache, int showType, String msg) {
          fragment.showToast(msg);
          fragment.showLoadingStatus();
          //这里执行请求失败的逻辑...
          if (1 == fragment.currentPage && (refresh || !fragment.hasLoaded)) {
               fragment.showErrorStatusWithRetry(new RetryClickListener(this));
          }

          // When isRefreshing is false the page counter is stepped back through decrementPage, so
          // the next load asks for the failed page again.
          if (!fragment.isRefreshing)
               fragment.decrementPage();
          fragment.finishRefreshing();
          fragment.dismissProgressDialog();
     }

     @Override
     public void onSuccess(boolean isCache, List<GoodsBean> list) {
          //这里执行请求成功的逻辑...
          if (1 == fragment.currentPage && (list == null || list.size() == 0)) {
               fragment.showNoNetworkStatusWithRetry(new EmptyRetryClickListener(this));
          } else {
               fragment.hasLoaded = true;
               fragment.showLoadingStatus();
               fragment.bindGenericListData(fragment.goodsAdapter, list);
          }

          fragment.finishRefreshing();
          fragment.dismissProgressDialog();
     }
}
