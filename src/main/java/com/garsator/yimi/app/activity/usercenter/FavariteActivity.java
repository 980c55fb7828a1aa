/*
 * Shows the user's saved goods and saved shops as two tabs in a ViewPager. The delete action asks
 * for confirmation and can post a clear-all request for one favorite type. The tab in use is held
 * in the static currentTab. The click handler reads it to pick the dialog listener, and
 * onRequestSuccess reads it to pick which refresh broadcast to send after a successful clear-all.
 * A local broadcast receiver is registered in initView and unregistered in onDestroy.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.buyer.fragment.favarite.GoodFavariteFragment;
import com.garsator.yimi.app.buyer.fragment.favarite.ShopFavariteFragment;
import com.garsator.yimi.app.b.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class FavariteActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    public TabLayout tabLayout;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    @Bind(R.id.bt_back)
    public Button btBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_delete)
    public TextView tvDelete;

    /**
     * The list order fixes tab positions: index 0 is the goods fragment and index 1 the shops
     * fragment, matching the values of currentTab.
     */
    private List<Fragment> fragments;
    private FavariteTabAdapter pagerAdapter;

    /**
     * getPageTitle indexes this array by position, so it must have at least as many entries as
     * fragments, which is two here.
     */
    private String[] tabTitles = new String[]{"", ""};

    /**
     * Static, so it is shared by every instance and keeps its value after the activity is
     * destroyed.
     */
    public static int currentTab = 0;//0=goods,1=stores

    /**
     * Created with the activity, so the pager always serves these same two fragment instances.
     */
    private GoodFavariteFragment goodFragment = new GoodFavariteFragment();
    private ShopFavariteFragment shopFragment = new ShopFavariteFragment();

    /**
     * Both managers come from LocalBroadcastManager.getInstance(this). One registers
     * collectionReceiver, and the other sends the refresh broadcasts after a clear-all.
     */
    private LocalBroadcastManager receiverManager;
    private LocalBroadcastManager senderManager;

    /**
     * Receives the refreshCollectionTitle action once it is registered in initView.
     */
    private BroadcastReceiver collectionReceiver = new FavariteEmptyReceiver(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_favarite;
    }

    @Override
    public void initView() {
        tvTitle.setText("");
        tvDelete.setText("");
        // The delete label starts invisible; nothing shown here makes it visible again.
        tvDelete.setVisibility(View.INVISIBLE);
        fragments = new ArrayList<>();
        fragments.add(goodFragment);
        fragments.add(shopFragment);
        pagerAdapter = new FavariteTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive when off screen, because the pager has only two.
        viewPager.setOffscreenPageLimit(2);
        // Builds one tab per adapter page, using getPageTitle for each label.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new FavaritePageChangeListener(this));
        receiverManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garsator.yimi.app.c.refreshCollectionTitle");
        // Must be paired with the unregisterReceiver call in onDestroy; otherwise the manager
        // keeps a reference to this activity's receiver.
        receiverManager.registerReceiver(collectionReceiver, filter);
        senderManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        receiverManager.unregisterReceiver(collectionReceiver);
    }

    /**
     * ClickUtil.isFastDoubleClick drops fast repeat taps before the id switch. Delete opens a
     * confirmation dialog. Its listener is FavariteDialogConfirmListener when currentTab is 0 and
     * FavariteDialogConfirmListener2 for any other value.
     */
    @OnClick({R.id.bt_back, R.id.tv_delete})
    void viewsClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_delete:
                if (currentTab == 0) {
                    DialogHelper.showConfirmDialog(this, 0, null, "", "",
                            new String[]{}, new FavariteDialogConfirmListener(this));
                } else {
                    DialogHelper.showConfirmDialog(this, 0, null, "", "",
                            new String[]{}, new FavariteDialogConfirmListener2(this));
                }
                break;
            case R.id.bt_back:
                finish();
                break;
        }
    }

    /**
     * Beyond the base behavior, only the clear-all URL is handled. Its message is shown as a
     * toast, then a local broadcast is sent: refreshGoodCollect when currentTab is 0,
     * refreshShopCollect otherwise.
     */
    @Override
    protected void onRequestSuccess(HttpResponse response) {
        super.onRequestSuccess(response);
        if ("http://api.shop.example/allCancelCollection".equals(response.getUrl())) {
            showToast(response.getMessage());
            Intent intent = new Intent();
            if (currentTab == 0) {
                intent.setAction("com.garsator.yimi.app.c.refreshGoodCollect");
            } else {
                intent.setAction("com.garsator.yimi.app.c.refreshShopCollect");
            }
            senderManager.sendBroadcast(intent);
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        if ("http://api.shop.example/allCancelCollection".equals(response.getUrl())) {
        }
    }

    /**
     * Posts the clear-all request with the given type. The reply comes back to onRequestSuccess or
     * onRequestFailure and is matched there by URL.
     */
    final void cancelAll(String type) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        postRequest("http://api.shop.example/allCancelCollection", object);
    }

    /**
     * Serves the fixed fragments list by position, taking the count from fragments and titles from
     * tabTitles, so the two must stay aligned.
     */
    private class FavariteTabAdapter extends FragmentPagerAdapter {

        public FavariteTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }


}
