/*
 * Application start-up: records the running instance, then sets up the version name, an image
 * loader caching under cacheDir/images, the chat UI library and push.
 */
package com.garsator.yimi.app.main;

import android.app.Application;

import com.easemob.easeui.controller.EaseUI;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.util.SystemUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：图片加载、环信、极光推送的初始化
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the set-up calls below; getInstance returns null until onCreate has run.
        instance = this;
        SystemUtils.loadVersionName(this);
        ImageLoaderManager.getManager().init(ImageLoaderManager.getManager()
                .buildConfiguration(this, getCacheDir() + "/images").build());
        EaseUI.getInstance().init(this);
        JPushInterface.init(this);
    }
}
