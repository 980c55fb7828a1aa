/*
 * Maps a click at any of the three tree levels to its category. The node is fetched from the
 * fragment's tree adapter by its positions. Its classify id becomes the fragment's current
 * category, and the goods list is reloaded with true.
 */
package com.garsator.yimi.app.ui.fragment;

import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.widget.view.TreeListView;

class ClassifyTreeListener implements TreeListView.OnTreeItemClickListener {
    final GoodsFragment fragment;

     ClassifyTreeListener(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onGroupItemClick(int groupPosition) {
          // Reads the treeAdapter that ClassifyTreeCallback stored on the fragment after the tree
          // arrived. Group, child and grandchild clicks differ only in which adapter lookup they
          // use.
          TreeNode node = fragment.treeAdapter.getGroupBean(groupPosition);

          fragment.classifyId = node.getClassifyId();
          fragment.reloadGoods(true);
     }

     @Override
     public void onChildItemClick(int groupPosition, int childPosition) {
          TreeNode.ChildrenBean node = fragment.treeAdapter.getChildBean(groupPosition, childPosition);

          fragment.classifyId = node.getClassifyId();
          fragment.reloadGoods(true);
     }

     @Override
     public void onGrandChildItemClick(int groupPosition, int childPosition, int grandChildPosition) {
          TreeNode.ChildrenBean node = fragment.treeAdapter.getGrandChildBean(groupPosition, childPosition, grandChildPosition);

          fragment.classifyId = node.getClassifyId();
          fragment.reloadGoods(true);
     }
}
