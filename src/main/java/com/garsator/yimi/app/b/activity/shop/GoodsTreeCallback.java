/*
 * Receives the goods category tree: on success the list goes into treeListView and its adapter is
 * kept as treeItemListener, which GoodsTreeNodeListener uses to resolve taps; on failure only a
 * toast is shown.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.TreeNode;

import java.util.List;

class GoodsTreeCallback extends ResultCallback<List<TreeNode>> {
    final ShopGoodsListActivity activity;

    GoodsTreeCallback(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(boolean success, int resultCode, String message) {
        activity.showToast(message);
    }

    @Override
    public void onSuccess(boolean success, List<TreeNode> nodeList) {
        activity.treeListView.setTreeList(nodeList);
        activity.treeItemListener = activity.treeListView.getTreeAdapter();
    }
}
