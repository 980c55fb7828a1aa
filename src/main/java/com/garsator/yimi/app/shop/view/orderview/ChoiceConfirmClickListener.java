/*
 * Click handler for the no-button of showChoiceDialog: it passes the dialog identifier and -1 to
 * OnChoiceSelectListener whatever row is checked, then dismisses the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

final class ChoiceConfirmClickListener implements View.OnClickListener {
        final DialogHelper.OnChoiceSelectListener callback;
        final ListView listView;
        final int position;
        final Dialog dialog;
        /**
         * position is the dialogPosition given to showChoiceDialog and is echoed back as dialogId;
         * it is not a list row.
         */
        ChoiceConfirmClickListener(DialogHelper.OnChoiceSelectListener callback, ListView listView, int position, Dialog dialog) {
            this.callback = callback;
            this.listView = listView;
            this.position = position;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                int selectId = listView.getCheckedItemPosition();
                //该按钮始终回调-1，不带选中项
                callback.onChoiceSelected(position, -1);
            }
            dialog.dismiss();
        }
    }
