/*
 * Click handler for one grandchild row of the tree list. It makes the adapter select that row's
 * position, then reports the three indices to the tree view's item click listener, if one is set.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;

import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.b.bean.TreeTag;

class TreeGrandChildClickListener implements View.OnClickListener {
    final TreeListView.TreeAdapter adapter;
    final int groupIndex, childIndex, grandChildIndex;
    final TreeNode.ChildrenBean childBean;

    TreeGrandChildClickListener(TreeListView.TreeAdapter adapter, int groupIndex, int childIndex,
                                int grandChildIndex, TreeNode.ChildrenBean childBean) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.grandChildIndex = grandChildIndex;
        this.childBean = childBean;
    }

    @Override
    public void onClick(View v) {
        // The tag keeps the child's open state, so the child stays expanded around the selection.
        TreeTag tag = new TreeTag(groupIndex, childIndex, grandChildIndex, childBean.isOpen());
        // The selection is applied first, so it is already in place when the outside listener is
        // told.
        adapter.selectTag(tag);
        if (adapter.treeListView.itemClickListener != null) {
            adapter.treeListView.itemClickListener.onGrandChildItemClick(groupIndex, childIndex, grandChildIndex);
        }
    }
}
