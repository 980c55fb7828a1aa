/*
 * Models a goods category tree: TreeNode is a top-level category and ChildrenBean a nested one. A
 * ChildrenBean's children are again ChildrenBean, so the tree can go to any depth below the first
 * level.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Goods category of the first level. Children and grandchildren are ChildrenBean; selected and
 * open are view state set by TreeListView, not sent by the server.
 */
public class TreeNode {

    /**
     * An int, so an unassigned id reads as 0.
     */
    private int classifyId;
    private String classifyName;
    /**
     * Null unless assigned; callers walking the tree must check each level.
     */
    private List<ChildrenBean> children;
    /**
     * The only mutable field of TreeNode; the top level has no open flag, since only ChildrenBean
     * carries one.
     */
    private boolean selected;

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class ChildrenBean {
        private int classifyId;
        private String classifyName;
        private List<ChildrenBean> children;
        private boolean selected;
        /**
         * Kept per node, so opening a node does not change its children's flags.
         */
        private boolean open;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
