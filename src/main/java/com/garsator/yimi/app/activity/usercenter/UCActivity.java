/*
 * Serves as a menu whose five rows each start their own screen: favorites, evaluations, coupons,
 * browsing history or complaints. Fast repeat taps are ignored.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.util.ClickUtil;

public class UCActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_uc;
    }

    /**
     * Left empty; the title and back button are set in initData, and the row clicks are wired by
     * the generated binder.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setTitle("");
        showBackButton();

    }

    /**
     * Each case starts a new activity without finishing this one, so back returns here. An id
     * outside the switch does nothing.
     */
    @OnClick({R.id.uc_favLayout, R.id.uc_evaluateLayout, R.id.uc_uponLayout, R.id.uc_browerLayout, R.id.uc_compalintLayout})
    void viewsClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.uc_favLayout:
                startActivity(new Intent(UCActivity.this, FavariteActivity.class));
                break;
            case R.id.uc_evaluateLayout:
                startActivity(new Intent(UCActivity.this, MyEvaluateActivity.class));
                break;
            case R.id.uc_uponLayout:
                startActivity(new Intent(UCActivity.this, CouponActivity.class));
                break;
            case R.id.uc_browerLayout:
                startActivity(new Intent(UCActivity.this, BrowerActivity.class));
                break;
            case R.id.uc_compalintLayout:
                startActivity(new Intent(UCActivity.this, MyComplaintActivity.class));
                break;
        }
    }
}
