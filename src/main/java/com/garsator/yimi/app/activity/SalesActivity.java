/*
 * Loads a sale page's banners and its paged product list through two POST requests, each answered
 * by its own callback class. fetchData and fetchMoreData, overrides of the base grid activity,
 * start both requests only while requested is false. showBanner rebuilds the banner header from
 * banners and turns it automatically only when there are two or more entries. onResume and onPause
 * restart and stop that turning, and a tap on a banner opens a goods detail page or another sales
 * page.
 */
package com.garsator.yimi.app.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.eldero.library_v3.view.pull2refresh.HeaderGridView;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshGridView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.GoodsAdapter;
import com.garsator.yimi.app.b.bean.BannerBean;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of goods for one sale page (pageId), with a banner header. It reloads on the local
 * broadcast "com.garsator.yimi.app.b.refreshGoods".
 */
public class SalesActivity extends BaseGridViewActivity implements OnItemClickListener {

    private Intent intent;
    private String pageId;

    private LocalBroadcastManager localBroadcastManager;

    public boolean isTouchScrolling;

    // 悬浮按钮
    @Bind(R.id.top_float)
    public ImageView top_float;

    private View headerView;
    BuyDialog productLoader;

    List<BannerBean> banners = new ArrayList<>();
    ConvenientBanner bannerView = null;
    /**
     * Set true in requestSaleList and never set back to false in this class; while it is true,
     * fetchData and fetchMoreData do nothing.
     */
    boolean requested = false;
    GoodsAdapter adapter = null;
    private List<GoodsBean> goodsList = new ArrayList<>();
    int lastFirstVisibleItem = 0;
    private BroadcastReceiver refreshReceiver = new SalesRefreshReceiver(this);

    /**
     * If the grid is not stacked from the bottom, stacking is turned on and the button hidden; the
     * grid is then set back to not stacking in every case. So stackFromBottom always ends false,
     * and the button is hidden only when stacking was off beforehand.
     */
    @OnClick({R.id.top_float})
    void viewsClick(View v){
        switch (v.getId()){
            case R.id.top_float:{
                if(!((HeaderGridView)refreshGridView.getRefreshableView()).isStackFromBottom()){
                    ((HeaderGridView)refreshGridView.getRefreshableView()).setStackFromBottom(true);
                    top_float.setVisibility(View.GONE);
                }
                ((HeaderGridView)refreshGridView.getRefreshableView()).setStackFromBottom(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void fetchData() {
        if(!requested){
            requestBanners();
            requestSaleList();
            // A fresh load also passes null goods to the buy dialog, a step fetchMoreData leaves
            // out.
            productLoader.setGoods((GoodsBean) null);
        }
    }

    @Override
    protected void fetchMoreData() {
        if(!requested){
            requestBanners();
            requestSaleList();
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_sales;
    }

    @Override
    public void initView(){
        intent = getIntent();
        // A missing pageId becomes an empty string, which is still sent in both requests.
        if(intent.hasExtra("pageId")){
            pageId = intent.getStringExtra("pageId");
        }else{
            pageId = "";
        }

        initProductLoader();

        refreshGridView = (PullToRefreshGridView)findViewById(R.id.main_list);
        statusView3 = (MultipleStatusView)findViewById(R.id.status_view);
        // The status page is shown with the empty icon and hint before any data has arrived.
        showStatusPage(R.drawable.ic_empty, R.string.empty_view_hint);
        headerView = LayoutInflater.from(this).inflate(R.layout.shop_fragment_adapter_list_item_viewpage, null);
        bannerView = (ConvenientBanner)headerView.findViewById(R.id.convenientBanner);
        // The banner stays hidden until the goods response is handled.
        bannerView.setVisibility(View.GONE);
        bannerView.setOnItemClickListener(this);
        ((HeaderGridView)refreshGridView.getRefreshableView()).addHeaderView(headerView);
        // The adapter gets the buy dialog through setPopup, so the grid's items and the screen
        // share one BuyDialog.
        adapter = new GoodsAdapter(SalesActivity.this, goodsList, R.layout.item_sales_goods);
        adapter.setPopup(productLoader);
        refreshGridView.setAdapter(adapter);

        initRefreshView();
        // 开始第一次刷新
        setRefreshing();
        ((HeaderGridView)refreshGridView.getRefreshableView()).setOnScrollListener(new SalesScrollListener(this));
        // 注册广播接收器
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.refreshGoods");
        // Registered here and unregistered in onDestroy; that pairing relies on initView having
        // run, because otherwise localBroadcastManager is still null in onDestroy.
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Turning restarts only with at least two banners, the same threshold showBanner uses.
        if((null != banners) && (1 < banners.size())){
            bannerView.startTurning(5000);// 开始自动翻页
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Turning is stopped on every pause with no size check, whether or not it was started.
        bannerView.stopTurning();// 停止自动翻页
    }

    final void requestSaleList(){
        // The flag is set before posting so that a fetch arriving while this request is out is
        // ignored.
        requested = true;

        // pageIndex and pageSize are not declared in this class; they are sent as strings, e.g.
        // the number 1 becomes "1".
        postRequestWithCallback("http://api.store.example/getProductList",
                RequestConst.getSaleList(pageId, "" + pageIndex, "" + pageSize),
                new SalesActivityRequestCallback(this, this));
    }

    private void requestBanners(){
        postRequestWithCallback("http://api.store.example/getActiveLuoBoByActiveId",
                RequestConst.getSaleActivityBanner(pageId),
                new SalesBannerRequestCallback(this));
    }

    /**
     * 刷新横幅的内容
     */
    final void showBanner(){
        // An empty list gets one placeholder banner of three empty strings, so setPages always has
        // at least one page.
        if(banners.size() == 0){
            BannerBean banner = new BannerBean("", "", "");
            banners.add(0, banner);
        }
        // With two or more banners: indicator dots, turning every 5000 ms, manual paging and
        // looping. With one banner, including the placeholder, the banner stays still and does not
        // loop.
        if((null != banners) && (1 < banners.size())){
            int[] dotIds = {R.drawable.dot_unselected, R.drawable.dot_selected};
            bannerView.setPageIndicator(dotIds);
            bannerView.startTurning(5000);// 开始自动翻页
            bannerView.setManualPageable(true);
            bannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            bannerView.setCanLoop(true);
        }else {
            bannerView.stopTurning();// 停止自动翻页
            bannerView.setManualPageable(false);
            bannerView.setCanLoop(false);
        }

        // setPages runs after the mode flags are set; the holder creator receives this activity.
        bannerView.setPages(new SalesBannerHolderCreator(this)
            , banners);
        // Scrolling on the banner's inner pager is enabled after every rebuild, in both branches
        // above.
        bannerView.getViewPager().setCanScroll(true);
    }

    private void initProductLoader(){
        productLoader = new BuyDialog(this);
    }

    @Override
    public void initData(){
        // 设置Toolbar的属性
        setTitle("促销活动");
        setBackButtonDrawables(R.drawable.back_btn_normal, R.drawable.back_btn_pressed);
        hideMenuButton();
    }

    @Override
    public void onItemClick(int position){
        // position indexes banners directly, so it must fall within the list last passed to
        // setPages.
        final BannerBean banner = banners.get(position);
        //1：商品；2：活动页
        if(!TextUtils.isEmpty(banner.type) && banner.type.equals("1")){
            if(TextUtils.isEmpty(banner.goodsId) || TextUtils.isEmpty(banner.goodsType)
                || TextUtils.isEmpty(banner.goodsIsDel)
                || TextUtils.isEmpty(banner.goodsIsUp)){
                showToast(getResources().getString(R.string.goods_error));
                return;
            }
            // The goods type must equal the user's type, and goodsIsDel and goodsIsUp must not be
            // "0"; for example, goodsIsUp "0" shows the error toast. getUserType must not return
            // null here.
            if(!UserInfo.getInstance().getUserType().equals(banner.goodsType) || ("0").equals(banner.goodsIsDel) || ("0").equals(banner.goodsIsUp)){
                showToast(getResources().getString(R.string.goods_error));
                return;
            }
            Intent goodsIntent = new Intent(this, GoodsDetailActivity.class);
            goodsIntent.putExtra("goodsId", banner.goodsId);
            startActivity(goodsIntent);

        }else if(!TextUtils.isEmpty(banner.type) && banner.type.equals("2")){
            // An activity banner needs a pageId and an activeStatus other than "1"; the new
            // SalesActivity receives that pageId, so sales pages can open one another.
            if(TextUtils.isEmpty(banner.pageId) || TextUtils.isEmpty(banner.activeStatus)
                || "1".equals(banner.activeStatus)){
                showToast(getResources().getString(R.string.activity_error));
                return;
            }
            Intent salesIntent = new Intent(this, SalesActivity.class);
            salesIntent.putExtra("pageId", banner.pageId);
            startActivity(salesIntent);
        }
    }
}
