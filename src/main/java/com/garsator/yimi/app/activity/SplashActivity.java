/*
 * Shows the splash layout with a 1.5 s fade from 30% to full opacity, reads the first-launch flag
 * (default true) from preferences, and asks for five runtime permissions through RxPermissions.
 * The permission result goes to SplashPermissionAction, and goToMain runs SplashNavigateRunnable
 * on a new background thread.
 */
package com.garsator.yimi.app.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.eldero.library_v3.util.SpUtils;
import com.garsator.yimi.app.main.R;

public class SplashActivity extends Activity {

    private static final int SPLASH_DELAY = 2000;
    private RelativeLayout rootLayout;
    Boolean firstLaunch;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        rootLayout = (RelativeLayout)findViewById(R.id.splash_root);
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        rootLayout.startAnimation(animation);
        firstLaunch = SpUtils.getBoolean("KEY_FIRST_LAUNCH", true, this);
    }

    @Override
    protected void onStart(){
        // onStart runs each time the screen becomes visible again, so the permission request
        // repeats each time.
        super.onStart();
        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = com.tbruyelle.rxpermissions.RxPermissions.getInstance(this);
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new SplashPermissionAction(this));
    }

    final void goToMain(){
        new Thread(new SplashNavigateRunnable(this)).start();
    }
}
