/*
 * Lists the user's favorite goods as a lazily loaded, paged list. onViewClicked sets up the list,
 * the empty state, a BuyDialog and the adapter, and registers for the FavGoods and refreshGoods
 * broadcasts. onInitData hands this fragment to the buy, item-click, long-click and menu
 * listeners. Those listeners call back into the confirmation dialogs and into loadFavorites. Each
 * load posts the page index, the page size and the user's region.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.shop.adapter.GoodsListAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends LazyBaseListFragment implements View.OnClickListener {

    /**
     * Set to true by loadFirstPage and to false by loadNextPage, recording which paging path
     * started the current load.
     */
    boolean isFirstPage = true;
    boolean retryPending = true;
    BuyDialog buyDialog;
    GoodsListAdapter goodsAdapter;
    List<GoodsBean> emptyList = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    /**
     * Registered in onViewClicked for two actions. onDestroy unregisters it.
     */
    private BroadcastReceiver favoriteReceiver = new FavoriteBroadcastReceiver(this);

    @Override
    protected void onLazyLoad() {
        startRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public void onViewClicked(View rootView) {
        pullRefreshView = (PullToRefreshListView) rootView.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) rootView.findViewById(R.id.status_view);
        setStatusPadding(R.drawable.ic_fav_empty, R.string.empty_view_fav_hint);
        buyDialog = new BuyDialog(getContext());
        // The second argument is true here, where GoodsFragment passes false for its list.
        goodsAdapter = new GoodsListAdapter(getContext(), true);
        // The adapter goes on the pull-to-refresh wrapper, while the long-click listener in
        // onInitData goes on the inner listView.
        pullRefreshView.setAdapter(goodsAdapter);

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.FavGoods");
        intentFilter.addAction("com.garsator.yimi.app.b.refreshGoods");
        broadcastManager.registerReceiver(favoriteReceiver, intentFilter);
    }

    @Override
    public void onAfterFindViews() {
        setTitle("收藏夹");
        setMenuTextWithColor("清空", Color.parseColor("#ff666666"));
        // The 清空 menu item is hidden here, though onInitData still attaches a click listener to
        // it.
        menuButton.setVisibility(View.GONE);
    }

    /**
     * Unlike the cart load, the request carries no user id, only paging and the region from
     * UserInfo.
     */
    void loadFavorites(boolean showProgressDialog) {
        JsonObject json = new JsonObject();
        json.addProperty("pageIndex", currentPage);
        json.addProperty("pageSize", pageSize);
        json.addProperty("areaId", UserInfo.getInstance().getRegion());
        postRequestWithCallback("http://api.shop.example/myProductCollection", json, new FavoriteLoadCallback(this, showProgressDialog));
    }

    @Override
    protected void onInitData() {
        // These listeners dereference goodsAdapter, pullRefreshView, listView and menuButton, so
        // onInitData must run after onViewClicked and the title bar setup.
        goodsAdapter.setListener(new FavoriteBuyListener(this));
        pullRefreshView.setOnItemClickListener(new FavoriteItemClickListener(this));
        listView.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
        menuButton.setOnClickListener(new FavoriteRefreshClickListener(this));
    }

    void showCancelFavoriteDialog(GoodsBean goods) {
        // The listener is given the goods item, so the confirm action knows which favorite to
        // cancel.
        DialogHelper.showConfirmDialog(getActivity(), 0, null, "您确定要取消收藏该商品吗？", "取消",
                new String[]{"确认"}, new FavoriteCancelConfirmListener(this, goods));
    }

    final void showClearAllDialog() {
        // Confirmation goes to FavoriteClearConfirmListener, which receives this fragment.
        DialogHelper.showConfirmDialog(getActivity(), 0, null, "您确定要清空所有收藏吗？", "取消",
                new String[]{"确认"}, new FavoriteClearConfirmListener(this));
    }

    @Override
    protected void loadFirstPage() {
        isFirstPage = true;
        loadFavorites(false);
        // Clearing the dialog's goods on every refresh means the buyDialog created in
        // onViewClicked must exist before the first load.
        buyDialog.setGoods((GoodsBean) null);
    }

    @Override
    protected void loadNextPage() {
        isFirstPage = false;
        // The request reads currentPage from the base class, so it must have been advanced before
        // this runs.
        loadFavorites(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in onViewClicked.
        broadcastManager.unregisterReceiver(favoriteReceiver);
    }

}
