/*
 * Lists orders, one row per NewOrderBean, and offers helpers for requests and dialogs. Each bind
 * turns the order's status, pay method and comment flag into a status label through Order2String
 * and shows the money fields. From that label it then picks which action buttons appear and which
 * listener each one gets, and it builds fresh adapters for the goods and present lists. postJson
 * wraps a request body with the current user's token, id and type before sending it uncached, and
 * addToCart sends its cart request through it.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.b.util.Order2String;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

public class NewOrderAdapter extends BaseViewHolderAdapter<NewOrderBean, NewOrderAdapter.MyViewHolder> {
    LocalBroadcastManager localBroadcastManager;
    /**
     * Shop id from the constructor, passed into every goods-list adapter this class builds.
     */
    private String shopId;
    /**
     * Replaced on every bind, so it refers to the goods adapter of the row bound most recently,
     * not to any particular row.
     */
    private OrderGoodsAdapter goodsAdapter;
    private PresentGoodAdapter presentAdapter;

    public NewOrderAdapter(Context context, String shopId) {
        super(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.shopId = shopId;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final NewOrderBean bean = getItem(position);
        // The label is computed once per bind and drives both the rlClick check and the button
        // branches below, so both work from the same status.
        String states = Order2String.toOrderString(bean.getOrderStatus(), bean.getPayMethod(), bean.getIsComment());
        holder.tvShopName.setText(bean.getStoreName());
        // Total, freight and discount are each formatted by StringUtils.formatMoney before
        // display.
        holder.tvTotal.setText("" + StringUtils.formatMoney(bean.getTotalMoney()));
        holder.tvFreight.setText("" + StringUtils.formatMoney(bean.getTransportExpenses()) + "");
        holder.tvDiscount.setText("" + StringUtils.formatMoney(bean.getDiscountMoney()));
        // The order-type view is hidden for every row, whatever the order.
        holder.tvOrderType.setVisibility(View.GONE);
        // rlClick is shown or hidden from the label first. Some branches below override this, so
        // this check must stay before them.
        if ("".equals(states) || "".equals(states) ||
                "\u5df2\u652f\u4ed8\u5f85\u786e\u8ba4".equals(states) || "".equals(states) || "".equals(states)) {
            holder.rlClick.setVisibility(View.GONE);
        } else {
            holder.rlClick.setVisibility(View.VISIBLE);
        }
        holder.tvOrderState.setText(states);
        // Each branch sets the visibility, text and listener of the four buttons for one status,
        // and every listener gets this adapter and the row's bean. When no branch matches, the
        // buttons keep the state left by the holder's previous row.
        if ("".equals(states)) {
            holder.btnDel.setVisibility(View.VISIBLE);
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.GONE);
            holder.btnThree.setVisibility(View.GONE);
            holder.btnDel.setOnClickListener(new NewOrderActionClickListener(this, bean));
        } else if ("".equals(states)) {
            holder.btnOne.setText("");
            holder.btnDel.setVisibility(View.VISIBLE);
            holder.btnDel.setOnClickListener(new DeleteOrderClickListener(this, bean));
            holder.btnOne.setVisibility(View.VISIBLE);
            holder.btnOne.setOnClickListener(new PayOrderClickListener(this, bean));
            holder.btnTwo.setText("");
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnThree.setVisibility(View.GONE);
            holder.btnTwo.setOnClickListener(new CancelOrderClickListener(this, bean));
        } else if ("".equals(states)) {

            // Here the choice rests on the bean. Pay method "1" shows btnOne with
            // CancelOrderAltClickListener. A non-empty customer type with customer state "1", or
            // an isNewOrder of "0", hides rlClick. Any other order shows btnOne with
            // RefundClickListener.
            if ("1".equals(bean.getPayMethod())) {
                holder.rlClick.setVisibility(View.VISIBLE);
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("");
                holder.btnOne.setOnClickListener(new CancelOrderAltClickListener(this, bean));
            } else if ((!TextUtils.isEmpty(bean.getCustomerType()) && "1".equals(bean.getCustomerState())) ||
                    (!TextUtils.isEmpty(bean.getIsNewOrder()) && "0".equals(bean.getIsNewOrder()))) {
                holder.rlClick.setVisibility(View.GONE);
            } else {
                holder.rlClick.setVisibility(View.VISIBLE);
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnOne.setText("");
                holder.btnOne.setOnClickListener(new RefundClickListener(this, bean));
            }
            // The other buttons are hidden whichever of the three cases ran, so btnOne is the only
            // button that can show.
            holder.btnTwo.setVisibility(View.GONE);
            holder.btnThree.setVisibility(View.GONE);
            holder.btnDel.setVisibility(View.GONE);
        } else if ("".equals(states)) {

            // An isNewOrder of "0" keeps btnThree hidden, and otherwise all three buttons show.
            // The listeners are attached in both cases, even to a hidden btnThree.
            if (!TextUtils.isEmpty(bean.getIsNewOrder()) && "0".equals(bean.getIsNewOrder())) {
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnThree.setVisibility(View.GONE);
            } else {
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnTwo.setVisibility(View.VISIBLE);
                holder.btnThree.setVisibility(View.VISIBLE);
            }
            holder.btnDel.setVisibility(View.GONE);
            holder.btnOne.setText("");
            holder.btnTwo.setText("");
            holder.btnThree.setText("");
            holder.btnOne.setOnClickListener(new ConfirmReceiptClickListener(this, bean));
            holder.btnTwo.setOnClickListener(new ViewOrderDetailClickListener(this, bean));
            holder.btnThree.setOnClickListener(new ViewOrderDetailAltClickListener(this, bean));
        } else if ("".equals(states)) {
            holder.btnOne.setText("");
            holder.btnTwo.setText("");
            holder.btnThree.setText("");
            holder.btnDel.setVisibility(View.GONE);
            holder.btnOne.setVisibility(View.VISIBLE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnThree.setVisibility(View.VISIBLE);
            holder.btnOne.setOnClickListener(new NewOrderBuyAgainClickListener(this, bean));
            holder.btnTwo.setOnClickListener(new OrderEvaluateClickListener(this, bean));
            holder.btnThree.setOnClickListener(new OrderComplaintClickListener(this, bean));
        } else if ("".equals(states)) {

            holder.btnOne.setText("");
            holder.btnTwo.setText("");
            holder.btnDel.setVisibility(View.GONE);
            holder.btnOne.setVisibility(View.VISIBLE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnThree.setVisibility(View.GONE);
            holder.btnOne.setOnClickListener(new AddAllGoodsToCartClickListener(this, bean));
            holder.btnTwo.setOnClickListener(new OrderComplaintFromDetailClickListener(this, bean));
        }

        // A new goods adapter is built on each bind from the order's goods list, the shop id, and
        // the order's code, id and store name.
        goodsAdapter = new OrderGoodsAdapter(context, bean.getGoodsList(), shopId, bean.getOrderCode(), bean.getOrderId(), bean.getStoreName(), "", "");
        holder.lvGoods.setAdapter(goodsAdapter);
        // The goods list is set non-clickable, not pressed and disabled, and the present list
        // below gets the same three calls.
        holder.lvGoods.setClickable(false);
        holder.lvGoods.setPressed(false);
        holder.lvGoods.setEnabled(false);
        // A null present list hides lvPresent. Any non-null list, even an empty one, shows it with
        // a new PresentGoodAdapter.
        if (bean.getPresentGoods() != null) {
            holder.lvPresent.setVisibility(View.VISIBLE);
            presentAdapter = new PresentGoodAdapter(context, bean.getPresentGoods());
            holder.lvPresent.setAdapter(presentAdapter);
            holder.lvPresent.setClickable(false);
            holder.lvPresent.setPressed(false);
            holder.lvPresent.setEnabled(false);
        } else {
            holder.lvPresent.setVisibility(View.GONE);
        }

        // The whole row gets a listener holding this adapter and the bean, replacing any listener
        // left from the holder's previous row.
        holder.getItemView().setOnClickListener(new OrderDetailClickListener(this, bean));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating against the parent without attaching lets the row keep the layout parameters
        // declared in my_order_item.
        View convertView = LayoutInflater.from(context).inflate(R.layout.my_order_item, parent, false);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    /**
     * Builds the request body from the given param together with the token, user id and user type
     * that the UserInfo singleton holds at call time. It then sends the body through
     * RequestManager without caching, passing this adapter's class name as the last argument.
     */
    protected void postJson(String reqPath, JsonObject param, HttpCallback callback) {

        RequestManager requestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String json = requestManager.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        requestManager.requestWithoutCache(context, reqPath, json, callback, this.getClass().getName());
    }

    /**
     * Opens a confirm dialog whose listener is a DeleteOrderConfirmListener for the given order
     * code; that object is the only way the code reaches the listener.
     */
    void showConfirmDialog(final String orderCode) {
        DialogHelper.showConfirmDialog(context, 0, null, "", "", new String[]{}, new DeleteOrderConfirmListener(this, orderCode));
    }


    /**
     * Posts userId, goodsId and goodsNum to the cart path, with goodsNum added as a JSON number.
     * gotoCart is not sent; it is handed to the AddToCartCallback that receives the response.
     */
    void addToCart(final boolean gotoCart, String goodsId, final int goodsNum) {
        JsonObject param = new JsonObject();
        param.addProperty("userId", UserInfo.getInstance().getUserid());
        param.addProperty("goodsId", goodsId);
        param.addProperty("goodsNum", goodsNum);

        String reqPath = "http://api.shop.example" + "/cart/addShopCart";
        postJson(reqPath, param, new AddToCartCallback(this, gotoCart));
    }

    protected static class MyViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_shopName)
        TextView tvShopName;
        @Bind(R.id.tv_orderState)
        TextView tvOrderState;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.tv_freight)
        TextView tvFreight;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_orderType)
        TextView tvOrderType;
        @Bind(R.id.button_one)
        TextView btnOne;
        @Bind(R.id.button_two)
        TextView btnTwo;
        @Bind(R.id.button_del)
        TextView btnDel;
        @Bind(R.id.button_three)
        TextView btnThree;
        @Bind(R.id.lv_goods)
        WrapHeightListView lvGoods;
        @Bind(R.id.lv_present)
        WrapHeightListView lvPresent;
        @Bind(R.id.rl_click)
        LinearLayout rlClick;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


}
