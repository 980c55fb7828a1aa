/*
 * Acts on the permission request result for SplashActivity. The Action1 receives the result as an
 * Object and casts it to Boolean. True continues through goToMain; false shows a long toast, opens
 * the system details page for this app and finishes the splash screen.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import rx.functions.Action1;

class SplashPermissionAction implements Action1 {
    final SplashActivity activity;

    SplashPermissionAction(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void call(Object result) {
        this.onPermissionResult((Boolean) result);
    }

    public void onPermissionResult(Boolean isGrantAll) {
        if (isGrantAll.booleanValue()) {
            this.activity.goToMain();
        } else {
            Toast.makeText(this.activity, "请同意软件的权限，才能继续提供服务", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI built from this app's package name makes the settings screen open on
            // this app's own details page.
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), (String) null));
            this.activity.startActivity(intent);
            this.activity.finish();
        }

    }
}
