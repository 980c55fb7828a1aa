/*
 * Shows a product's reviews as four pages, all, high, medium and low, each a GoodsCommentFragment
 * held in a pager with setNoScroll(true) applied. onViewClicked builds the pages and the adapter,
 * then hands radio-group changes to GoodsReviewTabListener, which receives this fragment.
 * updateCounts writes the per-rating totals onto the four radio buttons. The public page fields
 * let other code reach each page directly.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.eldero.library_v3.view.NoScrollViewPager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsDetailCommentBean;
import com.garsator.yimi.app.ui.fragment.BaseFragment;
import com.garsator.yimi.app.ui.fragment.goods.fragment.GoodsCommentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */
public class GoodsReviewFragment extends BaseFragment {
    @Bind(R.id.id_viewpager)
    public NoScrollViewPager mViewPager;
    @Bind(R.id.rg_sort)
    public RadioGroup rgSort;
    @Bind(R.id.radio_btn01)
    public RadioButton radio_btn01;
    @Bind(R.id.radio_btn02)
    public RadioButton radio_btn02;
    @Bind(R.id.radio_btn03)
    public RadioButton radio_btn03;
    @Bind(R.id.radio_btn04)
    public RadioButton radio_btn04;

    private ReviewPagerAdapter pagerAdapter;
    /**
     * Holds the pages in position order. The adapter keeps this same list, so position 0 is
     * allCommentFragment.
     */
    public List<Fragment> fragments = new ArrayList<>();

    //all->high->medium->low
    public GoodsCommentFragment allCommentFragment;
    public GoodsCommentFragment highCommentFragment;
    public GoodsCommentFragment mediumCommentFragment;
    public GoodsCommentFragment lowCommentFragment;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public void onViewClicked(View view) {
        mViewPager.setNoScroll(true);
        // A limit of 4 keeps the neighbouring pages alive, so all four comment pages stay created
        // while switching.
        mViewPager.setOffscreenPageLimit(4);
        allCommentFragment = new GoodsCommentFragment();
        highCommentFragment = new GoodsCommentFragment();
        mediumCommentFragment = new GoodsCommentFragment();
        lowCommentFragment = new GoodsCommentFragment();
        fragments.add(allCommentFragment);
        fragments.add(highCommentFragment);
        fragments.add(mediumCommentFragment);
        fragments.add(lowCommentFragment);
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        rgSort.setOnCheckedChangeListener(new GoodsReviewTabListener(this));
    }

    @Override
    public void onAfterFindViews() {
        super.onAfterFindViews();
        onInitOptions();
    }

    public void updateCounts(GoodsDetailCommentBean.CommentCountBean goodsCommentCount) {
        // goodsCommentCount must be non-null. Each label puts the title on one line and the count
        // on the next, so a total of 12 shows the title, a line break, then 12.
        radio_btn01.setText("全部评价\n" + goodsCommentCount.total);
        radio_btn02.setText("好评\n" + goodsCommentCount.highTotal);
        radio_btn03.setText("中评\n" + goodsCommentCount.mediumTotal);
        radio_btn04.setText("差评\n" + goodsCommentCount.lowTotal);
    }

    public class ReviewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public ReviewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The position maps straight to the list index, covering positions 0 to 3 for the four
            // pages added in onViewClicked.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
