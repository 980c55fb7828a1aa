/*
 * For selection types 0, 1 and 2, shows the loading dialog with "加载中..." (loading) and then calls
 * requestSelectAct with the same position and type. Any other type is ignored. The three cases are
 * identical, so a change to one must be repeated in the others. The dialog is shown before the
 * request starts.
 */
package com.garsator.yimi.app.activity;

class ConfirmOrderLoadingListener implements ConfirmOrderActivity.OnActSelectListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderLoadingListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, int type) {
        switch (type) {
            case 0:
            {
                activity.loadingDialog.setMessage("加载中...");
                activity.loadingDialog.show();
                activity.requestSelectAct(position, type);
            }
            break;
            case 1:
            {
                activity.loadingDialog.setMessage("加载中...");
                activity.loadingDialog.show();
                activity.requestSelectAct(position, type);
            }
            break;
            case 2:
            {
                activity.loadingDialog.setMessage("加载中...");
                activity.loadingDialog.show();
                activity.requestSelectAct(position, type);
            }
            break;
            default:
                break;
        }
    }

}
