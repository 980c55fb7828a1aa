/*
 * Handles group clicks in the settlement detail list. By returning true it consumes every group
 * click, so the list never collapses the groups it has expanded.
 */
package com.garsator.yimi.app.b.activity.more;

import android.view.View;
import android.widget.ExpandableListView;

class SettlementDetailGroupClickListener implements
        ExpandableListView.OnGroupClickListener {

    final SettlementDetailActivity activity;

    SettlementDetailGroupClickListener(SettlementDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // 返回true屏蔽掉点击事件,使expandablelistview不能被收起
        return true;
    }

}
