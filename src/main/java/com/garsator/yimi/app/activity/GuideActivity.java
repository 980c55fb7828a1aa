/*
 * Shows the guide layout and posts an empty message, delayed by 3000 ms, to a
 * GuideLoginCheckHandler built with this activity.
 */
package com.garsator.yimi.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.garsator.yimi.app.main.R;

/**
 * @类描述 引导页面
 */
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_guide);
		super.onCreate(savedInstanceState);
		new GuideLoginCheckHandler(this).sendEmptyMessageDelayed(0, 3000);
	}
}
