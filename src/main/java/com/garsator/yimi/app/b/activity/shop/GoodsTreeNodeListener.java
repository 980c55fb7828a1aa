package com.garsator.yimi.app.b.activity.shop;

import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.widget.view.TreeListView;

class GoodsTreeNodeListener implements TreeListView.OnTreeItemClickListener {
    final ShopGoodsListActivity activity;

    GoodsTreeNodeListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(int groupPosition) {
        // Positions index into treeItemListener, which GoodsTreeCallback sets once the tree has
        // loaded.
        TreeNode node = activity.treeItemListener.getGroupNode(groupPosition);
        activity.classifyId = node.getClassifyId();
        // Every tree level sets classifyId from the tapped node and reloads with that filter.
        activity.loadGoods(true);
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        TreeNode.ChildrenBean child = activity.treeItemListener.getChildNode(groupPosition, childPosition);
        activity.classifyId = child.getClassifyId();
        activity.loadGoods(true);
    }

    @Override
    public void onGrandChildClick(int groupPosition, int childPosition, int grandChildPosition) {
        // Grandchild nodes use the same ChildrenBean type as children.
        TreeNode.ChildrenBean child = activity.treeItemListener.getGrandChildNode(groupPosition, childPosition, grandChildPosition);
        activity.classifyId = child.getClassifyId();
        activity.loadGoods(true);
    }
}
