/*
 * Hosts the app's five main tabs as a non-swipeable view pager of five fragments, driven by five
 * custom radio buttons. initView fills the button list and the fragment list in the same order, so
 * index i is both a tab's button and its page. onCheckedChanged and onNewIntent turn a choice into
 * an index, selectTab syncs the buttons to it, and setCurrentItem switches the page. The back key
 * is intercepted: the first press arms an exit flag and shows a hint, and a press while the flag
 * is set opens the home screen.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.eldero.library_v3.view.MyRadioButton;
import com.eldero.library_v3.view.NoScrollViewPager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.ui.fragment.CardsFragment;
import com.garsator.yimi.app.ui.fragment.FavoriteFragment;
import com.garsator.yimi.app.ui.fragment.GoodsFragment;
import com.garsator.yimi.app.ui.fragment.MineFragment;
import com.garsator.yimi.app.ui.fragment.ShopFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends BaseActivity implements MyRadioButton.OnCheckChangedListener {

    @Bind(R.id.id_viewpager)
    public NoScrollViewPager mViewPager;

    @Bind(R.id.rb_mainpage)
    public MyRadioButton rb_mainpage;
    @Bind(R.id.rb_goodslist)
    public MyRadioButton rb_goodslist;
    @Bind(R.id.rb_cards)
    public MyRadioButton rb_cards;
    @Bind(R.id.rb_favorite)
    public MyRadioButton rb_favorite;
    @Bind(R.id.rb_mine)
    public MyRadioButton rb_mine;

    /**
     * Pages in tab order, filled in initView; position i must line up with radioButtons and with
     * the indices used in onCheckedChanged.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private List<MyRadioButton> radioButtons = new ArrayList<>();

    public ShopFragment shopFragment;
    public GoodsFragment goodsFragment;
    public CardsFragment cardsFragment;
    public FavoriteFragment favoriteFragment;
    public MineFragment mineFragment;

    /**
     * Set by the first back press; while it is true, the next back press sends the user to the
     * home screen.
     */
    boolean exitPending = false;

    /**
     * Set true when the mine button reports a change and false for any other tab button;
     * onNewIntent does not touch it.
     */
    public boolean mineSelected = false;
    /**
     * Set in initView and returned by getInstance; it stays null until the first initView runs.
     */
    private static MainActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public static MainActivity getInstance(){
        return instance;
    }

    @Override
    public void initView() {
        instance = this;

        // set jpush alias
        JPushInterface.setAlias(this, UserInfo.getInstance().getUserid(), new MainTagAliasCallback(this));

        // This order defines tab indices 0 to 4, the same indices selectTab and onCheckedChanged
        // use.
        radioButtons.add(rb_mainpage);
        radioButtons.add(rb_goodslist);
        radioButtons.add(rb_cards);
        radioButtons.add(rb_favorite);
        radioButtons.add(rb_mine);

        rb_mainpage.setOnCheckChangedListener(this);
        rb_goodslist.setOnCheckChangedListener(this);
        rb_cards.setOnCheckChangedListener(this);
        rb_favorite.setOnCheckChangedListener(this);
        rb_mine.setOnCheckChangedListener(this);

        // With swiping off, pages change only through the buttons; an offscreen limit of 5 with
        // five pages keeps every page loaded.
        mViewPager.setNoScroll(true);
        mViewPager.setOffscreenPageLimit(5);

        shopFragment     = new ShopFragment() ;
        goodsFragment    = new GoodsFragment();
        cardsFragment    = new CardsFragment();
        favoriteFragment = new FavoriteFragment();
        mineFragment     = new MineFragment();

        fragments.add(shopFragment);
        fragments.add(goodsFragment);
        fragments.add(cardsFragment);
        fragments.add(favoriteFragment);
        fragments.add(mineFragment);

        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onCheckedChanged(int id, boolean isChecked) {
        // isChecked is not read, so a change in either direction reacts the same way. Each case
        // sets mineSelected, checks only that button and jumps to its page with no animation.
        switch (id){
            case R.id.rb_mainpage:{
                mineSelected = false;
                selectTab(0);
                mViewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.rb_goodslist:{
                mineSelected = false;
                selectTab(1);
                mViewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.rb_cards:{
                mineSelected = false;
                selectTab(2);
                mViewPager.setCurrentItem(2, false);
                break;
            }
            case R.id.rb_favorite:{
                mineSelected = false;
                selectTab(3);
                mViewPager.setCurrentItem(3, false);
                break;
            }
            case R.id.rb_mine:{
                mineSelected = true;
                selectTab(4);
                mViewPager.setCurrentItem(4, false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-syncs the buttons with the page actually shown; for example, page 2 visible checks
        // rb_cards and unchecks the other four.
        selectTab(mViewPager.getCurrentItem());
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectTab(mViewPager.getCurrentItem());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only a gotoCard extra equal to "1" switches to the cards tab (index 2); a missing, empty
        // or other value leaves the current tab.
        String gotoCard = getIntent().getStringExtra("gotoCard");
        if(null != gotoCard && !TextUtils.isEmpty(gotoCard) && "1".equals(gotoCard)){
            selectTab(2);
            mViewPager.setCurrentItem(2, false);
        }
    }

    /**
     * Checks the button at position and unchecks the rest; a position outside 0 to 4 matches no
     * index and so unchecks all five.
     */
    public void selectTab(int position){
        for(int i=0; i<radioButtons.size(); i++){
            if(i==position){
                radioButtons.get(position).setChecked(true);
            }else{
                radioButtons.get(i).setChecked(false);
            }
        }
    }

    /**
     * On the first press it sets exitPending, shows the hint and schedules MainResetTask 2000 ms
     * later on a new Timer. On a press while exitPending is true it starts the home screen in a
     * new task and returns before scheduling anything, without finishing this activity.
     */
    private void handleBackPress(){
        if(exitPending){
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return;
        }else{
            exitPending = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        Timer timer = new Timer();
        MainResetTask timerTask = new MainResetTask(this);
        timer.schedule(timerTask, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Consumes every back key press, so the default back handling never runs here; other keys
        // go to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBackPress();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
