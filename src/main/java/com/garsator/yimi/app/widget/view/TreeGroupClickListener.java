/*
 * Selects the clicked group in the adapter with a tag holding no child, no grandchild and a false
 * open flag, then reports the position to the item listener if one is set.
 */
package com.garsator.yimi.app.widget.view;

import android.view.View;
import android.widget.ExpandableListView;

import com.garsator.yimi.app.b.bean.TreeTag;

class TreeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final TreeListView treeListView;

    TreeGroupClickListener(TreeListView listview) {
        treeListView = listview;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        TreeTag tag = new TreeTag(groupPosition, -1, -1, false);
        treeListView.adapter.selectTag(tag);
        if (treeListView.itemClickListener != null) {
            treeListView.itemClickListener.onGroupItemClick(groupPosition);
        }
        // Returning false lets ExpandableListView expand or collapse the group as usual.
        return false;
    }
}
