/*
 * Butter Knife binder that assigns the required baseweb_webview view to myWebView, throwing if
 * source lacks it; unbind sets the field back to null.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class CommonWebviewActivity$$ViewBinder<T extends CommonWebviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.myWebView = finder.castView((View) finder.findRequiredView(source, R.id.baseweb_webview, "field 'myWebView'"), R.id.baseweb_webview, "field 'myWebView'");
    }

    @Override
    public void unbind(T target) {
        target.myWebView = null;
    }
}
