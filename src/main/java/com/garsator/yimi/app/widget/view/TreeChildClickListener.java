/*
 * Toggles a second-level row's open flag when it is clicked. It then selects that child in the
 * adapter with a tag holding its group and child index, no grandchild and the new open flag.
 * Finally it reports the click to the TreeListView's item listener if one is set.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;

import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.b.bean.TreeTag;

class TreeChildClickListener implements View.OnClickListener {
    final TreeListView.TreeAdapter adapter;
    final TreeNode.ChildrenBean bean;
    final int groupIndex, childIndex;

    TreeChildClickListener(TreeListView.TreeAdapter adapter, TreeNode.ChildrenBean bean,
                           int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.bean = bean;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;


    }

    @Override
    public void onClick(View v) {
        if (bean.isOpen()) {
            bean.setOpen(false);
        } else {
            bean.setOpen(true);
        }
        TreeTag tag = new TreeTag(groupIndex, childIndex, -1, bean.isOpen());
        adapter.selectTag(tag);
        if (adapter.treeListView.itemClickListener != null) {
            adapter.treeListView.itemClickListener.onChildItemClick(groupIndex, childIndex);
        }
    }
}
