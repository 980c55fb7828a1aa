/*
 * Shows the shopping cart as a lazily loaded expandable list, with one group per store.
 * onViewClicked finds the list and status views, registers for the AddGoods broadcast and creates
 * the adapter. onAfterFindViews sets the title and hides the menu and bottom bar. onInitData then
 * hands this fragment to a set of small listener and callback objects, which call back into its
 * package-private methods for dialogs, loading and edit mode. Each load posts the user id with the
 * current page and page size. Any visibility change forces the screen back out of edit mode.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.eldero.library_v3.view.pull2refresh.PullToRefreshExpandableListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.shop.adapter.DisabledGoodsListAdapter;
import com.garsator.yimi.app.shop.adapter.ShoppingCartAdapter;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.c.CartHelper;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class CardsFragment extends LazyExpandableListFragment {

    @Bind(R.id.btn_account)
    public Button btnAccount;
    @Bind(R.id.iv_delete_select)
    public ImageView ivDeleteSelect;
    @Bind(R.id.btn_clear)
    public Button btnClear;
    @Bind(R.id.cb_all)
    public CheckBox cbAll;
    @Bind(R.id.tv_price_all)
    public TextView tvPriceAll;
    @Bind(R.id.rl_bottom)
    public RelativeLayout rlBottom;


    /**
     * Created in onViewClicked. It holds the list of stores, and its item count drives
     * expandAllGroups and the empty check in goToConfirmOrder.
     */
    ShoppingCartAdapter cartAdapter;
    CartHelper selectionHelper;

    boolean isEditMode = false;
    /**
     * Set to true by loadFirstPage and to false by loadNextPage, so it records which paging path
     * started the most recent load.
     */
    boolean isFirstPage = true;
    boolean hasLoadError = true;
    private LocalBroadcastManager broadcastManager;
    /**
     * The receiver exists from construction, but it is only registered in onViewClicked and
     * unregistered in onDestroy. onDestroy relies on onViewClicked having set broadcastManager.
     */
    private BroadcastReceiver cartReceiver = new CardsReceiver(this);

    @Override
    protected void onLazyLoad() {
        // Reached only through lazyLoadIfReady, once the view exists, the fragment is visible and
        // it has not yet been initialized.
        startRefreshing();
    }

    @Override
    public void onViewClicked(View rootView) {
        pullRefreshView = (PullToRefreshExpandableListView) rootView.findViewById(R.id.main_list);
        initListView();
        statusView = (MultipleStatusView) rootView.findViewById(R.id.status_view);
        // Sets up the empty state with the cart icon and the empty-cart hint string.
        setStatusPadding(R.drawable.ic_cart_empty, R.string.empty_view_cart_hint);
        selectionHelper = CartHelper.getInstance();

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garsator.yimi.app.b.AddGoods");
        // Only the AddGoods action is listened for. The receiver is handed this fragment when it
        // is constructed.
        broadcastManager.registerReceiver(cartReceiver, intentFilter);

        // onInitData, setEditMode and expandAllGroups all dereference cartAdapter, so they must
        // not run before onViewClicked.
        cartAdapter = new ShoppingCartAdapter(getActivity());
        expandableListView.setAdapter(cartAdapter);
    }

    @Override
    public void onAfterFindViews() {
        setTitle(StringUtils.getString(getActivity(),R.string.label_cart));
        setMenuTextWithColor(StringUtils.getString(getActivity(),R.string.label_edit), Color.parseColor("#ff666666"));
        // Hides both the menu button and the bottom bar. The injected rlBottom must already be
        // bound at this point, or setBottomVisibility throws.
        setBottomVisibility(View.GONE);
    }

    @Override
    protected void onInitData() {
        // Each listener is given this fragment so that it can reach the adapter, dialogs and load
        // methods defined here.
        expandableListView.setOnGroupClickListener(new CartStoreClickListener(this));
        menuButton.setOnClickListener(new CartEditToggleListener(this));
        btnAccount.setOnClickListener(new CartCheckoutListener(this));
        btnClear.setOnClickListener(new CartRefreshListener(this));
        ivDeleteSelect.setOnClickListener(new CartRemoveListener(this));
        cbAll.setOnClickListener(new CartSelectAllListener(this));
        cartAdapter.setTotalChangeListener(new CartSummaryListener(this));
        cartAdapter.setActionListener(new CartActionListener(this));
    }

    @Override
    protected void lazyLoadIfReady() {
        // The base check runs first, so resetting edit mode below never affects whether a lazy
        // load starts.
        super.lazyLoadIfReady();
        // Any visibility change resets edit mode. The null check is needed because
        // setUserVisibleHint can call this before onViewClicked creates the adapter.
        if (cartAdapter != null) {
            cartAdapter.setEditMode(false);
            setEditMode(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carts;
    }

    @Override
    protected void loadFirstPage() {
        isFirstPage = true;
        // Passes false, so the load does not ask for a progress dialog.
        loadCartData(false);
        // The adapter may not have created its buy dialog yet. Only an existing dialog has its
        // goods cleared.
        if (cartAdapter.getBuyDialog() != null)
            cartAdapter.getBuyDialog().setGoods((GoodsBean) null);
    }

    @Override
    protected void loadNextPage() {
        isFirstPage = false;
        loadCartData(false);
    }

    /**
     * 去结算
     */
    final void goToConfirmOrder() {
        // 在这里跳转到 确认订单 页面，数据需要是 List 对象
        if (cartAdapter.getItems() == null || cartAdapter.getItems().size() == 0) {
            // With a null or empty item list, nothing is started.
            return;
        }
        // The whole item list the adapter holds is passed on, with no filtering here.
        List<ShoppingCartBean> selectedStores = cartAdapter.getItems();

        // Copying into an ArrayList lets the list go through Intent.putExtra as a Serializable
        // value under the key "cartList".
        ArrayList<ShoppingCartBean> list = new ArrayList<>();
        list.addAll(selectedStores);

        Intent orderIntent = new Intent(getContext(),ConfirmOrderActivity.class);
        orderIntent.putExtra("cartList",list);
        startActivity(orderIntent);
    }

    /**
     * 弹出确认移除无效商品对话框
     */
    void showDisabledGoodsDialog(final List<ShoppingCartBean.GoodsListBean> removeList) {
        ListView goodsView = new ListView(getActivity());
        goodsView.setSelector(R.color.transparent);
        goodsView.setDividerHeight(1);
        goodsView.setHeaderDividersEnabled(true);
        goodsView.setBackgroundResource(R.drawable.bg_line_top);
        // The list gets a fixed height from the dp240 dimension, so a long list scrolls inside the
        // dialog instead of growing it.
        goodsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp240)));
        goodsView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.bg_line));
        goodsView.setAdapter(new DisabledGoodsListAdapter(getActivity(), removeList));
        // The dialog has a "返回购物车" cancel label and a single "确认移除" button. The confirm listener
        // receives the same removeList that fills the list.
        DialogHelper.showColoredCustomDialog(this.getActivity(), 0, "以下商品无法购买！", "", "返回购物车", R.color.text_gray, new String[]{"确认移除"},
                new CartRemoveConfirmListener(this, removeList), goodsView);
    }

    /**
     * 弹出确认删除对话框
     */
    void showDeleteConfirmDialog(final List<ShoppingCartBean.GoodsListBean> removeList) {
        // The message embeds the count. For example, three goods produce "您确定要删除这3个商品吗？".
        DialogHelper.showConfirmDialog(getActivity(), 0, null, "您确定要删除这" +
                        removeList.size() + "个商品吗？",
                "取消", new String[]{"确认"}, new CartDeleteConfirmListener(this, removeList));
    }

    final void showClearCartDialog() {
        // Confirmation is handled by CartClearConfirmListener, which receives this fragment.
        DialogHelper.showConfirmDialog(getActivity(), 0, null, "您确定要清空购物车吗？"
                , "取消", new String[]{"确认"}, new CartClearConfirmListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This pairs with registerReceiver in onViewClicked.
        broadcastManager.unregisterReceiver(cartReceiver);
    }

    void setBottomVisibility(int visibility) {
        // The menu button and the bottom bar always take the same visibility value.
        menuButton.setVisibility(visibility);

        rlBottom.setVisibility(visibility);
    }

    final void expandAllGroups() {
        if (expandableListView != null) {
            // One group is expanded per store. This assumes getItems() is non-null; only the
            // list view is null-checked.
            for (int i = 0; i < cartAdapter.getItems().size(); i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    void setEditMode(boolean enable) {
        // For example, enable=true shows "完成", hides checkout and shows the delete and clear
        // controls, while false restores "编辑" and checkout. The isEditMode field is not updated
        // here.
        menuButton.setText(enable ? "完成" : "编辑");
        cartAdapter.setEditMode(enable);
        btnAccount.setVisibility(enable ? View.GONE : View.VISIBLE);
        ivDeleteSelect.setVisibility(enable ? View.VISIBLE : View.GONE);
        btnClear.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    void loadCartData(boolean showProgressDialog) {
        // For example, with currentPage 2 and pageSize 10 the body is {"userId":…, "pageIndex":2,
        // "pageSize":10}. showProgressDialog is only forwarded to CartLoadCallback.
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("pageIndex", currentPage);
        json.addProperty("pageSize", pageSize);
		postRequestWithCallback("http://api.shop.example/cart/showcartB", json, new CartLoadCallback(this,showProgressDialog));
    }
}
