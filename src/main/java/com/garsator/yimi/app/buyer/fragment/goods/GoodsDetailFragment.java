/*
 * Shows one product's details and drives its favorite and share actions. onViewClicked registers a
 * local refresh receiver and starts loadGoodsDetail, whose result goes to GoodsDetailDataCallback.
 * showGoodsDetail fills the banner, prices, stock, dispatch date, promotions, web detail and
 * favorite state, and hands a GoodsBean or null to the host. loadSameKind and showSameKind fill a
 * one-row recommendation grid, and initShareDialog builds the share dialog from the loaded detail.
 * isFavorite, the checkbox and the favorite requests stay in step through onRequestSucceeded, and
 * the host is always cast to GoodsDetailActivity.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.QCheckBox;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.shop.adapter.GoodsSameKindAdapter;
import com.garsator.yimi.app.b.bean.BannerBean;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.GoodsDetailBean;
import com.garsator.yimi.app.b.bean.SameKindBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.ui.fragment.BaseFragment;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.shop.view.orderview.GoodsDetailSaleView;
import com.garsator.yimi.app.shop.view.orderview.ShareWayView;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailFragment extends BaseFragment {

    @Bind(R.id.status_view)
    public MultipleStatusView mStatusView;
    @Bind(R.id.convenientBanner)
    public ConvenientBanner convenientBanner;
    @Bind(R.id.goods_name)
    public TextView goods_name;
    @Bind(R.id.goods_price)
    public TextView goods_price;
    @Bind(R.id.bargain_goods_price)
    public TextView bargain_goods_price;
    @Bind(R.id.goods_stock)
    public TextView goods_stock;
    @Bind(R.id.goods_releaseDate)
    public TextView goods_releaseDate;
    @Bind(R.id.btn_favorite)
    public QCheckBox btn_favorite;
    @Bind(R.id.sales_panel)
    public GoodsDetailSaleView sales_panel;
    @Bind(R.id.choose_view)
    public LinearLayout choose_view;
    @Bind(R.id.choose_view_line)
    public View choose_view_line;
    @Bind(R.id.txt_choose_set)
    public TextView txt_choose_set;
    @Bind(R.id.detail_webview)
    public WebView detail_webview;
    @Bind(R.id.recommend_panel)
    public LinearLayout recommend_panel;
    @Bind(R.id.grid)
    public GridView gridView;

    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Holds the current favorite state. viewClick passes it to toggleFavorite, and it changes only
     * in showGoodsDetail and after a successful collect or cancel request.
     */
    private boolean isFavorite;
    /**
     * Read by showGoodsDetail for the title and by toggleFavorite and initShareDialog; while it is
     * null, favoriting and building the share dialog do nothing.
     */
    public GoodsDetailBean goodsDetail;
    /**
     * Stays null until initShareDialog runs with a loaded detail, and share clicks are ignored
     * while it is null.
     */
    private ShareWayView shareDialog;
    /**
     * Set only in onViewClicked, yet onDestroy and the favorite success paths use it, so they need
     * onViewClicked to have run first.
     */
    private LocalBroadcastManager localBroadcastManager;//本地广播

    @OnClick({R.id.btn_favorite, R.id.btn_share})
    void viewClick(View v) {
        // Rapid repeat taps are dropped before any request is sent, on top of the debouncing done
        // by the click listeners.
        if (ClickUtil.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.btn_favorite:
                // Passes the current state, so true sends the cancel request and false sends the
                // collect request.
                toggleFavorite(isFavorite);
                break;
            case R.id.btn_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void onViewClicked(View view) {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());//获取本地广播实例对象
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.refreshGoods");
        // The same manager must unregister this receiver, which onDestroy does.
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);

        findTitleViews();
    }

    /**
     * Created when the fragment is constructed, so it already exists when onViewClicked registers
     * it.
     */
    private BroadcastReceiver refreshReceiver = new GoodsRefreshReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(refreshReceiver);//注销广播
    }

    /**
     * Restarts auto-paging every 5000 ms only when more than one banner page exists, which matches
     * the setup in initBanner.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (bannerList != null && 1 < bannerList.size())
            convenientBanner.startTurning(5000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * 收藏/取消收藏
     *
     * @param optType
     */
    private void toggleFavorite(boolean optType) {
        // Without a loaded detail there is no goods id, so the tap does nothing.
        if (null != goodsDetail) {
            if (optType) {//取消收藏
                postRequest("http://api.mall.example/cancelProductCollection", RequestConst.optGoodsFavorite(goodsDetail.goodsId));
            } else {//收藏
                postRequest("http://api.mall.example/productCollection", RequestConst.optGoodsFavorite(goodsDetail.goodsId));
            }
        }
    }

    /**
     * 查询同类
     *
     * @param categoryId1
     * @param categoryId2
     */
    void loadSameKind(String categoryId1, String categoryId2) {
        postRequestWithCallback("http://api.mall.example/getProductInfoBakById", RequestConst.getSameKind(categoryId1, categoryId2), new SameKindDataCallback(this, getContext()));
    }

    /**
     * 请求商品详情
     */
    final void loadGoodsDetail() {
        // The goods id comes from the host GoodsDetailActivity, so the host must hold it before
        // loading starts.
        postRequestWithCallback("http://api.mall.example/getProductInfoById", RequestConst.getGoodsDetail(((GoodsDetailActivity) getActivity()).goodsId), new GoodsDetailDataCallback(this, getContext()));
    }

    /**
     * 商品详情 结果
     *
     * @param goodsDetail
     */
    void showGoodsDetail(GoodsDetailBean goodsDetail) {

        // Everything is skipped while the banner view is unbound, so no other view is touched
        // either.
        if (convenientBanner != null) {
            // A fresh list on each call keeps pages from an earlier detail from piling up.
            bannerList = new ArrayList<>();
            //轮播图
            if (null != goodsDetail.webGoodsPictureList && goodsDetail.webGoodsPictureList.size() > 0)
                for (int i = 0; i < goodsDetail.webGoodsPictureList.size(); i++) {
                    // Adds one banner page per picture, in order, using only the picture's
                    // imageUrl.
                    bannerList.add(i, new BannerBean("", "", goodsDetail.webGoodsPictureList.get(i).imageUrl));
                }
            initBanner();

            //标题
            String goods_name_show = this.goodsDetail.name;
            // The title reads the goodsDetail field, not the parameter, so the field must already
            // hold the detail. An empty name falls back to goodsName.
            goods_name_show = TextUtils.isEmpty(goods_name_show) ? this.goodsDetail.goodsName : goods_name_show;
            goods_name.setText(goods_name_show);
            //价格：划线优惠价格和原价；空白时，显示原价；
            if (TextUtils.isEmpty(goodsDetail.bargainPrice)) {//空白时，显示原价；
                goods_price.setText(StringUtils.formatCurrency(goodsDetail.money));
            } else {
                // limitBuy must be numeric when present, because parseInt throws on any other
                // text.
                if (!TextUtils.isEmpty(goodsDetail.limitBuy) && (Integer.parseInt(goodsDetail.limitBuy) == 0)) {
                    goods_price.setText(StringUtils.formatCurrency(goodsDetail.money));
                    bargain_goods_price.setText("");
                } else {
                    goods_price.setText(StringUtils.formatCurrency(goodsDetail.bargainPrice));
                    //TV添加横线
                    bargain_goods_price.setText(StringUtils.formatCurrency(goodsDetail.money));
                    bargain_goods_price.getPaint().setAntiAlias(true);//抗锯齿
                    bargain_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            //库存
            String stock = String.format(getResources().getString(R.string.txt_stock), goodsDetail.stock);
            // The stock value fills the placeholder in the txt_stock string resource.
            goods_stock.setText(stock);
            //发货日期
            String releaseDate = String.format(getResources().getString(R.string.txt_releaseDate), new SimpleDateFormat("yyyy-MM-dd").format(StringUtils.parseDate(goodsDetail.sendDate)));
            // sendDate is parsed by StringUtils.parseDate and printed as yyyy-MM-dd inside
            // txt_releaseDate, with two leading spaces before the label.
            goods_releaseDate.setText("  " + releaseDate);

            //活动
            List<GoodsBean.ActivityListBean> actList = goodsDetail.actList;
            if (null != actList && actList.size() != 0) {
                // activity_view is looked up among the host activity's views, not this fragment's,
                // and is shown only when there are promotions.
                View activityView = ButterKnife.findById(getActivity(), R.id.activity_view);
                activityView.setVisibility(View.VISIBLE);
                sales_panel.addSaleViews(actList, 1);
            } else {
                View activityView = ButterKnife.findById(getActivity(), R.id.activity_view);
                activityView.setVisibility(View.GONE);
            }

            //商品详情
            if (!TextUtils.isEmpty(goodsDetail.productHtml)) {
                detail_webview.setVisibility(View.VISIBLE);
                // productHtml is loaded as a URL, not as markup. When it is empty, the web view is
                // hidden.
                detail_webview.loadUrl(goodsDetail.productHtml);
            } else {
                detail_webview.setVisibility(View.GONE);
            }

            //收藏
            if (!TextUtils.isEmpty(goodsDetail.isFav) && "1".equals(goodsDetail.isFav)) {//未收藏
                // Only an isFav of "1" leaves the item unfavorited. Any other value, including
                // empty or null, marks it favorited and checks the box.
                isFavorite = false;
                btn_favorite.setChecked(isFavorite);
            } else {//已收藏
                isFavorite = true;
                btn_favorite.setChecked(isFavorite);
            }

            //售后
            if (!TextUtils.isEmpty(goodsDetail.customerServiceHtml)) {
                ((GoodsDetailActivity) getActivity()).shareTitle = goodsDetail.customerServiceHtml;
                ((GoodsDetailActivity) getActivity()).afterSaleFragment.loadData();
                ((GoodsDetailActivity) getActivity()).afterSaleFragment.myWebView.setVisibility(View.VISIBLE);
            } else {
                ((GoodsDetailActivity) getActivity()).afterSaleFragment.myWebView.setVisibility(View.GONE);
            }

            //商品上架状态
            if ("1".equals(goodsDetail.isUp)) {
                // An isUp of "1" hands the host a GoodsBean built from this detail, "0" hands it
                // null, and any other value leaves the host unchanged.
                GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                GoodsBean goodsBean = toGoodsBean(goodsDetail);
                activity.showGoodsDetail(goodsBean);
            } else if ("0".equals(goodsDetail.isUp)) {
                ((GoodsDetailActivity) getActivity()).showGoodsDetail((GoodsBean) null);
            }
        }

    }

    private GoodsBean toGoodsBean(GoodsDetailBean goodsDetail) {
        // Copies only a subset of the detail, and productStandard becomes the product set list.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setName(goodsDetail.name);
        goodsBean.setGoodsId(goodsDetail.goodsId);
        goodsBean.setPriceId(goodsDetail.priceId);
        goodsBean.setStoreId(goodsDetail.storeId);
        goodsBean.setProductSetList(goodsDetail.productStandard);
        goodsBean.setImageUrl(goodsDetail.imageUrl);
        goodsBean.setBargainPrice(goodsDetail.bargainPrice);
        goodsBean.setMoney(goodsDetail.money);
        goodsBean.setLimitBuy(goodsDetail.limitBuy);
        return goodsBean;
    }


    /**
     * 轮播图
     */
    private void initBanner() {
        if (convenientBanner != null) {
            // An empty list gets a placeholder page, so the banner always has at least one page to
            // show.
            if (bannerList.size() == 0) {
                BannerBean bannerBean = new BannerBean("1", "1", "1");
                bannerList.add(0, bannerBean);
            }
            // With one page, auto-paging, manual swiping and looping are all turned off. For
            // example, one picture shows a still image, while three pictures page every 5000 ms
            // with a centred indicator.
            if (null == bannerList || 1 >= bannerList.size()) {
                convenientBanner.stopTurning();
                convenientBanner.setManualPageable(false);//设置不能手动影响
                convenientBanner.setCanLoop(false);
            } else {
                //设置指示器图标
                convenientBanner.setPageIndicator(new int[]{R.drawable.dot_line_unselected, R.drawable.dot_line_selected});
                convenientBanner.startTurning(5000L);//设置翻页的时间间隔，毫秒为单位的
                convenientBanner.setManualPageable(true);//设置可以手动滚动
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                convenientBanner.setCanLoop(true);//设置是否循环播
            }

            // Pages are set last, after the paging mode is chosen, using holders from
            // BannerHolderFactory.
            convenientBanner.setPages(new BannerHolderFactory(this), bannerList);
        }

    }

    /**
     * 显示同类
     *
     * @param sameKindBeans
     */
    void showSameKind(List<SameKindBean> sameKindBeans) {
        // Null or empty input returns early and leaves the recommend panel as it was.
        if (null == sameKindBeans || (null != sameKindBeans && sameKindBeans.size() == 0))
            return;
        int items = sameKindBeans.size();

        int padding = 5;
        GridView gridView = this.gridView;

        // 获取屏幕密度
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float columnWidth = outMetrics.density;
        //每列占120dp
        int width = (int) (items * 120 * columnWidth);

        // The grid is one row wide enough for all items at 120 dp each, so 3 items at density 2.0
        // give 720 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);

        // Columns are 116 dp, so at density 2.0 each is 232 px, with 5 px between them and no
        // stretching.
        gridView.setColumnWidth((int) (116 * columnWidth));// 设置列表项宽
        gridView.setHorizontalSpacing(padding);// 设置列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(items); // 设置列数量=列表集合数
        GoodsSameKindAdapter goodsSameKindAdapter = new GoodsSameKindAdapter(getActivity(), sameKindBeans, R.layout.item_goods_detail_recommend);
        gridView.setAdapter(goodsSameKindAdapter);
        // Item taps go to SameKindItemClickListener, which gets the same list the adapter uses.
        SameKindItemClickListener sameKindItemClickListener = new SameKindItemClickListener(this, sameKindBeans);
        gridView.setOnItemClickListener(sameKindItemClickListener);
        recommend_panel.setVisibility(View.VISIBLE);
    }


    public void findTitleViews() {
        mStatusView.showLoading();
        //请求数据
        loadGoodsDetail();
    }

    @Override
    public void onAfterFindViews() {
        super.onAfterFindViews();
    }


    @Override
    protected void onRequestSucceeded(HttpResponse response) {
        super.onRequestSucceeded(response);
        Intent intent;
        String url = response.getUrl();
        // Dispatches on the request URL. The first-share call is recorded in UserInfo, and the two
        // favorite calls broadcast and update state.
        if ("http://api.shop.example/shareFirst".equals(url)) {//第一次分享
            UserInfo.getInstance().setFirstShare("1");
        } else if ("http://api.mall.example/productCollection".equals(url)) {
            //发送本地广播
            intent = new Intent();
            // Receivers on the local manager learn that favorites changed, and the action string
            // must match their filters.
            intent.setAction("com.garsator.yimi.app.b.FavGoods");
            localBroadcastManager.sendBroadcast(intent);

            // The flag and checkbox change only here, after the server accepts the collect
            // request, so a failed request leaves them as they were.
            isFavorite = true;
            btn_favorite.setChecked(isFavorite);
            showToast(response.getMessage());
        } else if ("http://api.mall.example/cancelProductCollection".equals(url)) {
            //发送本地广播
            intent = new Intent();
            intent.setAction("com.garsator.yimi.app.b.FavGoods");
            localBroadcastManager.sendBroadcast(intent);

            // Mirrors the collect branch for a successful cancel.
            isFavorite = false;
            btn_favorite.setChecked(isFavorite);
            showToast(response.getMessage());
        }
    }

    @Override
    protected void onRequestFailed(HttpResponse response) {
        super.onRequestFailed(response);
    }

    public void showChooseSet(String goodsId, String string1, String string2, String string3, int number) {
        // goodsId must be non-null. When it differs from the host's id, the host switches to it
        // and refreshes its current tab before the chosen set is shown.
        if (!goodsId.equals(((GoodsDetailActivity) getActivity()).goodsId)) {//商品与当前展示的不同时
            ((GoodsDetailActivity) getActivity()).goodsId = goodsId;
            ((GoodsDetailActivity) getActivity()).refreshCurrentTab();
        }
        choose_view.setVisibility(View.VISIBLE);
        choose_view_line.setVisibility(View.VISIBLE);
        // Joins the three strings and the count with spaces, then appends 个. For example, "red",
        // "L", "cotton" and 2 give "red L cotton 2个".
        txt_choose_set.setText(string1 + " " + string2 + " " + string3 + " " + number + "个");
    }

    /**
     * 分享对话框缓存处理
     */
    final void initShareDialog() {
        if (null != goodsDetail) {
            // The share image is the first picture, or empty text when there are none.
            String imageUrl = null != goodsDetail.webGoodsPictureList && goodsDetail.webGoodsPictureList.size() > 0 ? goodsDetail.webGoodsPictureList.get(0).imageUrl : "";

            String goods_name_share = this.goodsDetail.name;
            String url = !TextUtils.isEmpty(goodsDetail.productHtml) ? goodsDetail.productHtml : "";
            goods_name_share = TextUtils.isEmpty(goods_name_share) ? this.goodsDetail.goodsName : goods_name_share;
            // The share text is a fixed string, and callbacks go to GoodsShareListener, which is
            // given this fragment.
            shareDialog = new ShareWayView(getActivity())
                    .setShareText("无")
                    .setShareImageUrl(imageUrl)
                    .setShareUrl(url)
                    .setShareTitle(goods_name_share)
                    .setShareCallback(new GoodsShareListener(this));
        }
    }

}
