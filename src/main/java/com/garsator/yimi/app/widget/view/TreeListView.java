/*
 * Expandable three-level category list. Groups are TreeNodes, each group's children are the
 * ExpandableListView child rows, and each child's own children are inflated into a container
 * inside that row, which the child's open flag shows or hides. A selection is a TreeTag holding
 * group, child and grandchild indices plus the child's open flag. The group listener, the child
 * row listener and the grandchild listeners all pass tags to TreeAdapter.selectTag, which clears
 * the flags named by the previous tag, sets those of the new tag and redraws. The adapter only
 * exists after the first setTreeList, so getTreeAdapter returns null until then.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.TreeNode;
import com.garsator.yimi.app.b.bean.TreeTag;

import java.util.List;

public class TreeListView extends ExpandableListView {

    /**
     * Package-private so that the click listeners can reach selectTag. It is created by the first
     * setTreeList and reused after that.
     */
    TreeAdapter adapter;
    /**
     * The adapter reads this list directly on every count and view call, so a list assigned here
     * takes effect at the next redraw.
     */
    private List<TreeNode> treeNodes;
    private Context context;

    public void setOnTreeItemClickListener(OnTreeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The first call creates the adapter and hands it to ExpandableListView. Later calls keep the
     * same adapter, with its current selection tags and their indices, and only notify it.
     */
    public void setTreeList(List<TreeNode> list) {
        treeNodes = list;
        if (adapter == null) {
            adapter = new TreeAdapter(context);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public TreeAdapter getTreeAdapter() {
        return adapter != null ? adapter : null;
    }

    /**
     * Receives clicks at all three levels. It may stay null, and the group and child click
     * listeners check for that before calling it.
     */
    OnTreeItemClickListener itemClickListener;

    public TreeListView(Context context) {
        this(context, null);
    }

    public TreeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so the group click listener is installed however the
     * view is created.
     */
    public TreeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initListeners();
    }

    private void initListeners() {
        setOnGroupClickListener(new TreeGroupClickListener(this));
    }

    /**
     * 树形列表的ExpandableListAdapter
     */
    public class TreeAdapter extends BaseExpandableListAdapter {
        private Context context;
        /**
         * Last tag passed to selectTag. getChildView compares each grandchild row against it to
         * decide which one to highlight.
         */
        TreeTag currentTag;
        /**
         * Outer view, kept so that the child click listener can reach itemClickListener through
         * the adapter.
         */
        TreeListView treeListView;


        public TreeAdapter(Context context) {
            this.context = context;
            treeListView = TreeListView.this;
            // selectedTag belongs to this TreeListView only. Each new adapter
            // resets it; -1 in every position means nothing is selected.
            selectedTag = new TreeTag(-1, -1, -1, false);
            // currentTag starts out with -1 as its group, which never equals a real position, so
            // at first no grandchild row is highlighted.
            currentTag = new TreeTag(-1, -1, -1, false);
        }


        @Override
        public int getGroupCount() {
            // A null list counts as zero groups, so setTreeList(null) shows an empty list.
            return treeNodes == null ? 0 : treeNodes.size();
        }


        @Override
        public int getChildrenCount(int groupPosition) {
            // Expects a non-null children list for every group, empty for a group with no
            // children.
            TreeNode groupInfo = treeNodes.get(groupPosition);
            return groupInfo.getChildren().size();
        }


        public TreeNode getGroupBean(int groupPosition) {
            return treeNodes.get(groupPosition);
        }

        public TreeNode.ChildrenBean getChildBean(int groupPosition, int childPosition) {
            return getGroupBean(groupPosition).getChildren().get(childPosition);
        }

        public TreeNode.ChildrenBean getGrandChildBean(int groupPosition, int childPosition, int grandChildPosition) {
            return getChildBean(groupPosition, childPosition).getChildren().get(grandChildPosition);
        }


        /**
         * Positions serve as ids while hasStableIds returns true. A child id therefore repeats
         * across groups: child 0 of every group has id 0.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }


        @Override
        public Object getGroup(int groupPosition) {
            return getGroupBean(groupPosition);
        }


        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildBean(groupPosition, childPosition);
        }


        /**
         * When the list recycles a row, the holder stored in its tag is reused, so inflating and
         * looking up views happens once per row view.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_parent, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            TreeNode info = treeNodes.get(groupPosition);
            holder.title.setText(info.getClassifyName());

            // A selected group gets highlighted text on white. Other groups get default text on
            // the selector drawable.
            if (info.isSelected()) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_highlight));
                holder.title.setBackgroundResource(R.color.white);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_default));
                holder.title.setBackgroundResource(R.drawable.tree_parent_selector);
            }

            // Only groups from position 2 onward get an indicator icon. For groups 0 and 1 the
            // right drawable is cleared, which also removes an icon left behind by a recycled row.
            if (1 < groupPosition) {
                if (isExpanded) {
                    if (info.isSelected()) {
                        Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_group_expanded_selected);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set here by hand. Subtracting 6 px makes each group icon smaller than
                        // its minimum size, for example 48 by 48 becomes 42 by 42.
                        expandIcon.setBounds(0, 0,
                                expandIcon.getMinimumWidth() - 6, expandIcon.getMinimumHeight() - 6);
                        holder.title.setCompoundDrawables(null, null, expandIcon, null);
                    } else {
                        Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_group_expanded);
                        expandIcon.setBounds(0, 0,
                                expandIcon.getMinimumWidth() - 6, expandIcon.getMinimumHeight() - 6);
                        holder.title.setCompoundDrawables(null, null, expandIcon, null);
                    }
                } else {
                    if (info.isSelected()) {
                        Drawable collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_group_normal_selected);
                        collapseIcon.setBounds(0, 0,
                                collapseIcon.getMinimumWidth() - 6, collapseIcon.getMinimumHeight() - 6);
                        holder.title.setCompoundDrawables(null, null, collapseIcon, null);
                    } else {

                        Drawable collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_group_normal);
                        collapseIcon.setBounds(0, 0,
                                collapseIcon.getMinimumWidth() - 6, collapseIcon.getMinimumHeight() - 6);
                        holder.title.setCompoundDrawables(null, null, collapseIcon, null);
                    }

                }
            } else {
                holder.title.setCompoundDrawables(null, null, null, null);
            }

            return convertView;
        }


        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_tree_child, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.textView);
                holder.childContainer = (LinearLayout) convertView.findViewById(R.id.ll_root);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }


            // Child rows, unlike group rows, draw their icons at full minimum size.
            TreeNode groupBean = getGroupBean(groupPosition);

            TreeNode.ChildrenBean childBean = groupBean.getChildren().get(childPosition);
            // Number of third-level entries, whose views are rebuilt in the container each time
            // this row is bound.
            final int childSize = childBean.getChildren().size();

            holder.title.setText(childBean.getClassifyName());

            if (childBean.isSelected()) {
                holder.title.setTextColor(context.getResources().getColor(R.color.text_highlight));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.text_gray));
            }


            // The open flag decides whether the grandchild container is visible. Selection only
            // chooses between the plain and selected icon.
            if (!childBean.isOpen()) {
                holder.childContainer.setVisibility(View.GONE);
                if (childBean.isSelected()) {
                    Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_child_normal_selected);
                    expandIcon.setBounds(0, 0,
                            expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
                    holder.title.setCompoundDrawables(null, null, expandIcon, null);
                } else {
                    Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_child_normal);
                    expandIcon.setBounds(0, 0,
                            expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
                    holder.title.setCompoundDrawables(null, null, expandIcon, null);
                }
            } else {
                holder.childContainer.setVisibility(View.VISIBLE);
                if (childBean.isSelected()) {
                    Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_child_expanded_selected);
                    expandIcon.setBounds(0, 0,
                            expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
                    holder.title.setCompoundDrawables(null, null, expandIcon, null);
                } else {
                    Drawable expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_child_expanded);
                    expandIcon.setBounds(0, 0,
                            expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
                    holder.title.setCompoundDrawables(null, null, expandIcon, null);
                }
            }

            // A new listener per bind captures this row's bean and indices, so a recycled view
            // never reports the row it showed before.
            holder.title.setOnClickListener(new TreeChildClickListener
                    (this, childBean, groupPosition, childPosition));

            // The container is cleared first because a recycled row still holds the grandchild
            // views of the row it showed earlier.
            holder.childContainer.removeAllViews();
            for (int j = 0; j < childSize; j++) {
                //将三级分类加入到布局中
                View view = View.inflate(context, R.layout.item_tree_third, null);
                TextView textView = (TextView) view.findViewById(R.id.textView);
                TreeNode.ChildrenBean grandChild = childBean.getChildren().get(j);
                textView.setText(grandChild.getClassifyName());
                // A grandchild is highlighted only when currentTag names this group, child and
                // index, and its open flag equals the child's current flag. For example, the tag
                // (2, 1, 0, true) colours grandchild 0 of child 1 in group 2, and only while that
                // child is open.
                if (currentTag.first == groupPosition && currentTag.secondFlag == childBean.isOpen() &&
                        currentTag.second == childPosition && currentTag.third == j) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_highlight));
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
                }
                holder.childContainer.addView(view);
                // Each grandchild view gets a TreeGrandChildClickListener holding the adapter, the
                // group, child and grandchild indices, and the child bean.
                textView.setOnClickListener(new
                        TreeGrandChildClickListener(this, groupPosition, childPosition, j, childBean));
            }
            return convertView;
        }


        @Override
        public boolean hasStableIds() {
            return true;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


        /**
         * Holds a group row's title so that recycled rows skip findViewById.
         */
        private class GroupViewHolder {
            public TextView title;
        }


        /**
         * Holds a child row's title and the container that receives its grandchild views.
         */
        private class ChildViewHolder {
            public TextView title;
            public LinearLayout childContainer;
        }


        /**
         * 更新勾选
         */
        public void selectTag(TreeTag tag) {
            // Does nothing when TreeTag.equals reports the new tag equal to selectedTag. Otherwise
            // the old tag's flags are cleared before the new tag's flags are set, so when both
            // tags name the same child, the new open flag wins. For example, moving from (0, -1,
            // -1, false) to (2, 1, -1, true) unselects group 0 and then selects and opens child 1
            // of group 2.
            if (!selectedTag.equals(tag)) {
                clearSelection(selectedTag);
                applySelection(tag);
                // currentTag is updated before the redraw is requested so that grandchild
                // colouring reads the new tag.
                currentTag = tag;

                notifyDataSetChanged();

                selectedTag = tag;

            }
        }

        /**
         * Leaves only the deepest level the tag names marked as selected. The group is set and
         * then cleared again when a child is named, and the child is likewise cleared when a
         * grandchild is named. For example, (2, 1, 0, true) leaves group 2 and child 1 unselected,
         * child 1 open and grandchild 0 selected. A child or grandchild index is ignored when the
         * level above has no children, and the level above then stays selected.
         */
        private void applySelection(TreeTag tag) {

            if (-1 != tag.first) {
                TreeNode groupBean = getGroupBean(tag.first);
                groupBean.setSelected(true);
                if (-1 != tag.second && groupBean.getChildren().size() != 0) {
                    groupBean.setSelected(false);

                    TreeNode.ChildrenBean childBean = groupBean.getChildren().get(tag.second);
                    childBean.setSelected(true);
                    // The open flag is copied from the tag. A group-only tag has -1 as its child
                    // and so leaves every open flag untouched.
                    childBean.setOpen(tag.secondFlag);
                    if (-1 != tag.third && childBean.getChildren().size() != 0) {
                        childBean.setSelected(false);
                        TreeNode.ChildrenBean grandChildBean = childBean.getChildren().get(tag.third);
                        grandChildBean.setSelected(true);
                    }
                }
            }
        }


        /**
         * 清除勾选
         */
        private void clearSelection(TreeTag tag) {

            // Reverses applySelection for the previous tag and resets that child's open flag to
            // the value the old tag carried. Its indices are looked up in the current list, so
            // they must still be in range there.
            if (-1 != tag.first) {
                TreeNode groupBean = getGroupBean(tag.first);
                groupBean.setSelected(false);
                if (-1 != tag.second && groupBean.getChildren().size() != 0) {
                    TreeNode.ChildrenBean childBean = groupBean.getChildren().get(tag.second);
                    childBean.setSelected(false);
                    childBean.setOpen(tag.secondFlag);
                    if (tag.third != -1 && childBean.getChildren().size() != 0) {
                        TreeNode.ChildrenBean grandChildBean = childBean.getChildren().get(tag.third);
                        grandChildBean.setSelected(false);
                    }
                }
            }

        }


    }


    /**
     * Click callbacks for each tree level. Positions refer to the list last passed to setTreeList.
     */
    public interface OnTreeItemClickListener {

        void onGroupItemClick(int groupPosition);

        void onChildItemClick(int groupPosition, int childPosition);

        void onGrandChildItemClick(int groupPosition, int childPosition, int grandChildPosition);
    }


    /**
     * Held per view, so each TreeListView keeps its own selection.
     */
    private TreeTag selectedTag;


}
