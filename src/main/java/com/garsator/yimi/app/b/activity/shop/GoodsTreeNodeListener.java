/*
 * Filters the goods list by a category at any level of the tree. Each click handler looks up the
 * bean at the given positions through treeItemListener, stores its classifyId and reloads.
 */
package com.garsator.yimi.app.b.activity.shop;

import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.widget.view.TreeListView;

class GoodsTreeNodeListener implements TreeListView.OnTreeItemClickListener {
    final ShopGoodsListActivity activity;

    GoodsTreeNodeListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupItemClick(int groupPosition) {
        // treeItemListener is assigned by GoodsTreeCallback, so these clicks depend on the tree
        // having loaded.
        TreeNode node = activity.treeItemListener.getGroupBean(groupPosition);
        activity.classifyId = node.getClassifyId();
        activity.loadGoods(true);
    }

    @Override
    public void onChildItemClick(int groupPosition, int childPosition) {
        TreeNode.ChildrenBean child = activity.treeItemListener.getChildBean(groupPosition, childPosition);
        activity.classifyId = child.getClassifyId();
        activity.loadGoods(true);
    }

    @Override
    public void onGrandChildItemClick(int groupPosition, int childPosition, int grandChildPosition) {
        // Grandchild entries also come back as TreeNode.ChildrenBean, so they are read in the same
        // way as children.
        TreeNode.ChildrenBean child = activity.treeItemListener.getGrandChildBean(groupPosition, childPosition, grandChildPosition);
        activity.classifyId = child.getClassifyId();
        activity.loadGoods(true);
    }
}
