/*
 * Binds each store block of the order confirmation page: its name, total and goods list, plus its
 * chosen express, activity and coupon. For each of the three lists, the first entry whose maxFlag
 * is "1" is shown, and its ids and amounts are copied onto the store bean, so later reads of that
 * bean see the choice. Panel taps go to listeners that receive the adapter, the store and the row
 * position. The choice dialogs report through ActivitySelectListener and CouponSelectListener.
 * Buyer notes are kept in noteMap by row position, and refreshItem rebinds one visible row in
 * place.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;
import com.garsator.yimi.app.shop.view.orderview.ChoiceAdapters;
import com.garsator.yimi.app.shop.view.orderview.CouponChooseDialog;
import com.garsator.yimi.app.shop.view.orderview.OrderFreeView;
import com.garsator.yimi.app.shop.view.orderview.StoreChooseDialog;
import com.eldero.library_v3.adapter.LayoutListAdapter;
import com.eldero.library_v3.adapter.ViewHolder;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.StringUtils;

import java.util.HashMap;
import java.util.List;

public class ConfirmStoreAdapter extends LayoutListAdapter<ConfirmOrderBean.OrderStoreBean> {
    ConfirmOrderActivity.OnActSelectListener listener ;
    /**
     * This is the outer list that refreshItem searches for a row's view; when it is null,
     * refreshItem does nothing.
     */
    private ListView listView;
    /**
     * Holds notes keyed by row position. convert puts a row's saved note back into its EditText,
     * or clears the field when there is no entry.
     */
    public HashMap<Integer,String> noteMap = new HashMap<>();

    /**
     * Holds the whole order, set through setOrder. convert's order parameter is a single store,
     * not this field.
     */
    ConfirmOrderBean order;
    Integer focusedPosition = -1;
    public ConfirmStoreAdapter(ListView listView, Context context, List<ConfirmOrderBean.OrderStoreBean> list, int layoutId, ConfirmOrderActivity.OnActSelectListener listener) {
        super(context, list, layoutId);
        this.listener = listener;
        this.listView = listView ;
        noteMap.clear();
    }

    public void setOrder(ConfirmOrderBean order) {
        this.order = order;
    }

    /**
     * Lists the store's activities in a StoreChooseDialog with index preselected. parentIndex goes
     * to setChoices, and ActivitySelectListener handles the pick with this adapter, the tapped
     * panel, the list, the store and index.
     */
    public void showActivityDialog(View parent, ConfirmOrderBean.OrderStoreBean store, int index, int parentIndex, List<ConfirmOrderBean.ActivityStoreBean> activityList) {
        ChoiceAdapters.ActivityChoiceAdapter adapter = new ChoiceAdapters.ActivityChoiceAdapter(context, activityList);
        new StoreChooseDialog(context).setChoices(parentIndex, adapter, new ActivitySelectListener(this,parent, activityList, store, index))                                           //活动
                .setSelectedIndex(index);
    }

    /**
     * Follows the same flow as showActivityDialog for the store's coupons, using
     * CouponChooseDialog and CouponSelectListener.
     */
    public void showCouponDialog(View parent, ConfirmOrderBean.OrderStoreBean store, int index, int parentIndex, List<ConfirmOrderBean.CouponStoreBean> couponList) {
        ChoiceAdapters.CouponChoiceAdapter adapter = new ChoiceAdapters.CouponChoiceAdapter(context, couponList);
        new CouponChooseDialog(context).setChoices(parentIndex, adapter, new CouponSelectListener(this, parent, couponList, store, index))                                           //优惠券
                .setSelectedIndex(index);
    }

    /**
     * Runs on every row bind and from refreshItem. Besides filling views, it writes the chosen
     * express, activity and coupon values onto the store bean, so each bind changes order data.
     */
    @Override
    public void convert(ViewHolder holder, ConfirmOrderBean.OrderStoreBean order, int position) {
        holder.setText2(R.id.store_name, order.sellName);
        holder.setText2(R.id.total_money, StringUtils.formatCurrencyAmount(order.totalMoney));
        ListView mListView = (ListView) holder.findView(R.id.list_goods);
        // A new goods adapter is set on each bind, so a reused row's nested list shows this
        // store's goods.
        mListView.setAdapter(new ConfirmOrderGoodsAdapter(context, order.goodsList, R.layout.item_confrimorder_goods, 0));
        LinearLayout expressPanel = (LinearLayout) holder.findView(R.id.lin_shop_express);
        LinearLayout activityPanel = (LinearLayout) holder.findView(R.id.lin_shop_act);
        LinearLayout couponPanel = (LinearLayout) holder.findView(R.id.lin_shop_discount);
        TextView expressName = (TextView) holder.findView(R.id.express_val);
        TextView expressMoney = (TextView) holder.findView(R.id.express_price);
        // The loop stops at the first express whose maxFlag is "1". If no entry has it, this
        // branch changes neither the labels nor the bean.
        if (order.logisticsList != null && order.logisticsList.size() > 0) {
            for (ConfirmOrderBean.ExpressBean sbean : order.logisticsList) {
                if ("1".equals(sbean.maxFlag)) {
                    expressName.setText(sbean.compName);
                    expressMoney.setText("运费:" + StringUtils.formatCurrencyAmount(sbean.logisticPrice));                           //运费金额
                    expressMoney.setTextColor(context.getResources().getColor(R.color.text_highlight));
                    // The chosen express's company id, price and name go onto the store bean, and
                    // the id also becomes the panel's tag.
                    order.logistIdParams = sbean.compId;
                    order.transportExpenses = sbean.logisticPrice;
                    order.logistName = sbean.compName;
                    expressPanel.setTag(sbean.compId);
                    break;
                }
            }                                                                                                       //循环添加运费
        } else {
            expressName.setText("");
            expressMoney.setText("无");
            expressMoney.setTextColor(context.getResources().getColor(R.color.text_default));
        }
        TextView actName = (TextView) holder.findView(R.id.activity_val);
        OrderFreeView free_panel  = (OrderFreeView) holder.findView(R.id.free_panel);
        if (order.storeActivityList != null && order.storeActivityList.size() > 0) {
            for (ConfirmOrderBean.ActivityStoreBean sbean : order.storeActivityList) {
                if ("1".equals(sbean.maxFlag)) {
                    actName.setText(sbean.actName);
                    order.actId = sbean.actId;
                    // A blank actInfoId is stored as "-1", both on the bean and in the panel tag.
                    order.actInfoId = TextUtils.isEmpty(sbean.actInfoId) ? "-1" : sbean.actInfoId;
                    order.actMinusMoney = sbean.fullMinus;                                                    //满减金额
                    order.actType = sbean.actType;                                                           //活动类型
                    // The tag takes the form actId|actInfoId, so actId 12 with no info id gives
                    // "12|-1".
                    activityPanel.setTag(sbean.actId + "|" + (TextUtils.isEmpty(sbean.actInfoId) ? "-1" : sbean.actInfoId));                 //传个tag 获得选择条目的信息
                    // Types 2 and 3 show the free-gift panel, while other types hide it, and type
                    // 4 also zeroes the freight. parseInt throws if actType is not a number.
                    if (Integer.parseInt(sbean.actType) == 3 || Integer.parseInt(sbean.actType) == 2) {
                        free_panel.setVisibility(View.VISIBLE);
                        // Gift views are added when the panel has no tag and rebuilt when its tag
                        // differs from actId. A matching tag keeps the existing views.
                        if (free_panel.getTag() == null){
                            free_panel.addFreeGiftViews(sbean,order.presentGoods);
                        }else if (!free_panel.getTag().equals(sbean.actId)){
                            free_panel.removeAllViews();
                            free_panel.addFreeGiftViews(sbean,order.presentGoods);
                        }
                    } else {
                        if (Integer.parseInt(sbean.actType) == 4){                                                //包邮活动
                            // This overrides the freight set in the express step above: the label
                            // shows a zero amount and transportExpenses becomes 0, so the express
                            // step has to run first.
                            expressMoney.setText(StringUtils.formatCurrency("0"));                              // 将运费强制设置为0
                            order.transportExpenses = 0;
                        }
                        free_panel.setVisibility(View.GONE);
                    }
                    break;
                }
            }                                                                                               //循环添加活动
        } else {
            actName.setText("无");
            free_panel.setVisibility(View.GONE);
            // Clearing the tag means a reused row carries no earlier activity tag.
            activityPanel.setTag(null);
        }
        TextView discountName = (TextView) holder.findView(R.id.discount_val);
        // Coupons follow the activity pattern: the first entry with maxFlag "1" sets the label,
        // the coupon fields and the panel tag couponId|couponInfoId, using "-1" for a blank info
        // id.
        if (order.userCouponList != null && order.userCouponList.size() > 0) {
            for (ConfirmOrderBean.CouponStoreBean sbean : order.userCouponList) {
                if ("1".equals(sbean.maxFlag)) {
                    discountName.setText(sbean.actName);
                    order.couponId = sbean.actId;
                    order.couponInfoId =  TextUtils.isEmpty(sbean.actInfoId)?"-1" : sbean.actInfoId;
                    order.couponMinusMoney = sbean.fullMinus;
                    couponPanel.setTag(sbean.actId + "|" + (TextUtils.isEmpty(sbean.actInfoId) ? "-1" : sbean.actInfoId));
                    break;
                }
            }                                                                                              //循环添加优惠券
        } else {
            // With no coupons only the label changes, and the panel's tag and the bean's coupon
            // fields keep their earlier values.
            discountName.setText("无");
        }
        // The listeners are replaced on every bind, so each panel acts on the current store and
        // position.
        expressPanel.setOnClickListener(new LogisticsPickListener(this,order,position,expressName,expressMoney,holder));
        activityPanel.setOnClickListener(new StoreActivityClickListener(this,order,position));
        couponPanel.setOnClickListener(new UserCouponClickListener(this,order,position));
        final EditText edit_note = (EditText) holder.findView(R.id.edit_note);
        // The plain tag holds the row position, and the tag keyed by R.id.edit_note holds that
        // row's watcher.
        edit_note.setTag(position);
        edit_note.setOnTouchListener(new TagTouchListener(this));
        // The row's previous watcher is dropped, so a reused row writes only its own note.
        edit_note.removeTextChangedListener((QuantityTextWatcher) edit_note.getTag(R.id.edit_note));
        QuantityTextWatcher watcher = new QuantityTextWatcher(this,position);
        edit_note.setTag(R.id.edit_note, watcher);
        edit_note.addTextChangedListener(watcher);
       // A saved note for this position is put back, otherwise the field is cleared. The watcher
       // is already attached at this point, so it also receives this text.
       if (noteMap.get(position) != null&&position==(int)edit_note.getTag()) {
           edit_note.setText(noteMap.get(position));
       }else {
           edit_note.setText("");
       }
        InputFilter[] filters = {new DisableEmojiInputFilter()};
        // The filter array is replaced, not appended to, on every bind.
        edit_note.setFilters(filters);
        // Clearing focus keeps a rebound row from holding the cursor.
        edit_note.clearFocus();
    }


    /**
     * Rebinds the row at the given adapter index in place by running convert on its existing
     * ViewHolder, without notifying the whole list.
     */
    public void refreshItem(int index) {
        if (listView == null) {
            return;
        }

        int visiblePosition = listView.getFirstVisiblePosition();
        // The child index is index minus first visible plus the list's header rows. For example,
        // index 3 with first visible 1 and one header reads child 3.
        View view = listView.getChildAt(index - visiblePosition + listView.getHeaderViewsCount());
        LogUtils.debug("COStoresAdapter", "index: " + index + " visiblePosition: " + visiblePosition + " index - visiblePosition + 2: " + (index - visiblePosition + 2));

        ConfirmOrderBean.OrderStoreBean orderStoreBean = getItem(index);
        // The index must point to a row on screen, because getChildAt returns null for rows that
        // are not.
        ViewHolder vh = (ViewHolder) view.getTag();
        convert(vh, orderStoreBean, index);
    }
    /**
     * Returns the adapter's own map, so callers read and change the same notes that convert uses.
     */
    public HashMap<Integer, String> getNoteMap() {

        return noteMap;
    }



}
