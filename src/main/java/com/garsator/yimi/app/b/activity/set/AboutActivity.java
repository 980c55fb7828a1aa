/*
 * Static about-us screen: getLayoutId names the layout whose views ButterKnife binds to the four
 * fields, initView sets the title and back button, and initData puts the four about strings into
 * those views.
 */
package com.garsator.yimi.app.b.activity.set;

import android.widget.TextView;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
	@Bind(R.id.aboutTv1)
	TextView aboutTv1;
	@Bind(R.id.aboutTv2)
	TextView aboutTv2;
	@Bind(R.id.aboutTv3)
	TextView aboutTv3;
	@Bind(R.id.aboutTv4)
	TextView aboutTv4;

	@Override
	public int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void initView() {
		setTitleText(getString(R.string.set_abountus));
		showBackButton();
	}
	@Override
	public void initData(){
		aboutTv1.setText(R.string.about_1);
		aboutTv2.setText(R.string.about_2);
		aboutTv3.setText(R.string.about_3);
		aboutTv4.setText(R.string.about_4);
	}
}
