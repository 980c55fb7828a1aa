/*
 * Receives the category tree and hands it to the fragment's tree view. It then stores the view's
 * adapter on the fragment so that ClassifyTreeListener can look up nodes by position. Failures
 * only show the message as a toast.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TreeNode;

import java.util.List;

class ClassifyTreeCallback extends ResultCallback<List<TreeNode>> {
    final GoodsFragment fragment;

     ClassifyTreeCallback(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onFailure(boolean isCache, int showType, String msg) {
          fragment.showToast(msg);
     }

     @Override
     public void onSuccess(boolean isCache, List<TreeNode> list) {
          //传递数据
          fragment.treeListView.setTreeList(list);
          fragment.treeAdapter = fragment.treeListView.getTreeAdapter();
     }
}
