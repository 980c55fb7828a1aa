/*
 * Handles a tap on the QQ entry of ShareWayView: it shares to QQ, then dismisses the dialog, which
 * closes even when shareTo does nothing because no callback is set.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @description: QQ 分享点击, 分享后关闭窗口
 */
class QqShareClickListener implements View.OnClickListener {
    final ShareWayView shareView;

    QqShareClickListener( ShareWayView sharewayview) {
        super();
        shareView = sharewayview;
    }

    @Override
    public void onClick(View view) {
        shareView.shareTo(SHARE_MEDIA.QQ);
        shareView.dismiss();
    }
}
