/*
 * Records the chosen complaint type on the activity and shows its dic_name in the type text view,
 * keeping the stored choice and the visible label in step.
 */
package com.garsator.yimi.app.b.activity.more;

import com.garsator.yimi.app.b.bean.ComplaintTypeBean;

/**
 * 投诉类型选择监听
 */
class ComplaintTypeSelectListener implements PlatformComplaintsActivity.ComplaintTypeCallback {
	final PlatformComplaintsActivity activity;

	ComplaintTypeSelectListener(PlatformComplaintsActivity activity){this.activity=activity;}

	@Override
	public void onTypeSelected(ComplaintTypeBean bean) {
		activity.selectedType = bean;
		activity.typeTv.setText(bean.getDic_name());
	}
}
