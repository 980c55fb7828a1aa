/*
 * Drives an expandable shopping cart list in which each store is a group whose children are its
 * goods rows followed by one subtotal row. Group and goods rows show selection, stock-dependent
 * quantity ceilings and prices, and in edit mode they also show delete and spec controls. Clicks
 * go to small listener objects that receive this adapter and the row positions. Quantity and spec
 * changes go through updateGoods, which notifies the cart action listener and posts the change
 * with the current user's credentials. Each list replacement ends in updateTotals, which reports
 * the cart helper's totals to the total listener.
 */
package com.garsator.yimi.app.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eldero.library_v3.adapter.BaseExpandableAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.util.SystemUtils;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.c.CartHelper;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.widget.view.AutoSplitTextView;
import com.garsator.yimi.app.widget.view.BuyDialog;
import com.garsator.yimi.app.widget.view.CounterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class ShoppingCartAdapter extends BaseExpandableAdapter<ShoppingCartBean> {

    // 列表项类型
    private static final int TYPE_CHILD = 0;
    /**
     * These values must stay within 0 to getChildTypeCount()-1, because the list uses them to
     * choose which recycled row to hand back.
     */
    private static final int TYPE_SUBTOTAL = 1;
    // 全选状态
    private static final int STATE_NONE = 0;
    private static final int STATE_PARTIAL = 1;
    private static final int STATE_ALL = 2;
    /**
     * Passed unchanged to the total listener with each totals report; it is set by setSelectAll
     * and setItems.
     */
    boolean selectAll = false;
    // 购物车辅助工具
    CartHelper cartHelper;
    int groupIndex, childIndex;
    // 是否显示删除按钮
    private boolean editMode = false;
    /**
     * Receives the quantity and price totals from updateTotals; when it is null, totals are
     * computed but not reported.
     */
    private TotalChangeListener totalChangeListener;
    /**
     * Told before each cart update request is posted; may be null.
     */
    CartActionListener cartActionListener;
    ActionListener actionListener;
    // 数量输入对话框
    Dialog confirmDialog;
    // 计数器监听器
    private View.OnClickListener counterClickListener = new CartCounterClickListener(this);
    BuyDialog buyDialog;

    /**
     * Takes the shared cart helper and builds one BuyDialog for the whole adapter, whose spec
     * changes come back here through CartSpecChangeListener.
     */
    public ShoppingCartAdapter(Context context) {
        super(context);
        cartHelper = CartHelper.getInstance();
        buyDialog = new BuyDialog(context, true);
        buyDialog.setOnSpecChangeListener(new CartSpecChangeListener(this));
    }

    /**
     * Positions map directly onto the group's goods list, so only indexes below the goods count
     * name a goods item.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getGoodsBean(groupPosition, childPosition);
    }

    /**
     *         设置全选状态
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setTotalChangeListener(TotalChangeListener totalChangeListener) {
        this.totalChangeListener = totalChangeListener;
    }

    public void setCartActionListener(CartActionListener cartActionListener) {
        this.cartActionListener = cartActionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public BuyDialog getBuyDialog() {
        return buyDialog;
    }

    /**
     * 设置是否需要删除按钮
     *
     * @param editMode
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding every visible row is what shows or hides the delete buttons and switches the
        // spec button styling.
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The extra child in each group is the subtotal row. A store with 3 goods has children 0
        // to 2 for goods and 3 for the subtotal, and a store with no goods still has its subtotal
        // row.
        return getGroup(groupPosition).getGoodsList().size() + 1;
    }

    /**
     * Indexes the goods list directly, so childPosition must be below its size.
     */
    public ShoppingCartBean.GoodsListBean getGoodsBean(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public int getChildTypeCount() {
        // 商品视图和小计视图
        return 2;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // 初始化视图
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcart_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The check box is set from the bean on every bind because a recycled row may still show
        // another store's state.
        ShoppingCartBean groupBean = items.get(groupPosition);
        // 处理分组下商品全选
        if (groupBean.isGroupSelected()) {
            // 全选
            holder.checkBox.setChecked(true);
        } else {
            // 全不选或未全选
            holder.checkBox.setChecked(false);
        }
        // A fresh select listener carrying this group's bean and position replaces the one a
        // recycled row still holds.
        holder.tvName.setText(groupBean.getStoreName());
        //分组选择
        holder.checkBox.setOnClickListener(new CartGroupSelectListener(this, groupBean, groupPosition));
        return convertView;

    }

    /**
     * calculateTotals returns strings: index 0 is parsed as the total quantity and index 1 as the
     * total price. Both must be numeric, or parsing throws NumberFormatException, and with no
     * listener set the result is discarded.
     */
    public void updateTotals() {
        String[] totals = cartHelper.calculateTotals(items);
        if (totalChangeListener != null) {
            totalChangeListener.onTotalChanged(Integer.parseInt(totals[0]), Double.parseDouble(totals[1]), selectAll);
        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Example: with 2 goods, positions 0 and 1 give TYPE_CHILD and position 2 gives
        // TYPE_SUBTOTAL.
        return childPosition < items.get(groupPosition).getGoodsList().size() ? TYPE_CHILD : TYPE_SUBTOTAL;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ShoppingCartBean groupBean = items.get(groupPosition);
        switch (getChildType(groupPosition, childPosition)) {
            case TYPE_CHILD:
                ChildViewHolder holder;
                // The type decides which pool a recycled view comes from, so a non-null
                // convertView here is a goods row holding a ChildViewHolder.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_shoppingcart_child, parent, false);
                    holder = new ChildViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildViewHolder) convertView.getTag();
                }
                // Recycled rows keep their last visibility, so the delete button is set from
                // editMode on every bind.
                holder.ivDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
                final ShoppingCartBean.GoodsListBean goods = groupBean.getGoodsList().get(childPosition);
                // Only the exact string "0" counts as presell; null or any other value does not. A
                // limitBuy of 0 means no purchase limit.
                boolean isPresell = goods.getIsProdPresell() != null && "0".equals(goods.getIsProdPresell());//预售
                boolean isLimited = goods.getLimitBuy() != 0;//限购
                // Presell items ignore stock and cap at the limit or 999. Other items take the
                // smallest of limit, stock and 999, and an unlimited item with stock 0 still gets
                // a ceiling of 1. Example: limit 5 with stock 3 gives 3, and no limit with stock
                // 1200 gives 999.
                if (isPresell) {
                    if (isLimited) {
                        holder.counterView.setMax(Math.min(goods.getLimitBuy(), 999));
                    } else {
                        holder.counterView.setMax(999);
                    }
                } else {
                    if (isLimited) {
                        holder.counterView.setMax(Math.min(goods.getLimitBuy(), Math.min(goods.getStock(), 999)));
                    } else {
                        holder.counterView.setMax(Math.min(goods.getStock() == 0 ? 1 : goods.getStock(), 999));
                    }
                }
                // 根据商品的状态显示不同的视图
                switch (cartHelper.getGoodsStatus(goods)) {
                    // Status 0 shows the counter with normal colors. Status 1 swaps in the invalid
                    // image, hides the counter and spec button, and grays both texts. Status 2
                    // swaps in the soldout image and hides the counter but keeps the spec button
                    // and the normal name color. Any other value leaves the recycled row's
                    // previous styling in place.
                    case 0:
                        holder.ivSoldout.setVisibility(View.GONE);
                        holder.tvNum.setVisibility(View.GONE);
                        holder.counterView.setVisibility(View.VISIBLE);//购买数量显示
                        holder.btnDesc.setVisibility(View.VISIBLE);
                        holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_price));
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_default));
                        break;
                    case 1:
                        holder.ivSoldout.setVisibility(View.VISIBLE);
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.ivSoldout.setImageResource(R.drawable.invalid);
                        holder.counterView.setVisibility(View.GONE);
                        holder.btnDesc.setVisibility(View.INVISIBLE);
                        holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
                        break;
                    case 2:
                        holder.ivSoldout.setVisibility(View.VISIBLE);
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.btnDesc.setVisibility(View.VISIBLE);
                        holder.ivSoldout.setImageResource(R.drawable.soldout);
                        holder.counterView.setVisibility(View.GONE); //购买数量隐藏
                        holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_default));
                        break;
                    default:
                        break;
                }
                // Both the static count text and the counter get the buy number, so whichever one
                // the status made visible shows it.
                holder.tvNum.setText("x" + goods.getBuyNum());
                holder.counterView.setNum(goods.getBuyNum());
                ImageLoaderManager.getManager().displayRounded(goods.getImageUrl(), holder.ivGoods, 0, 0, R.drawable.default_goods);
                // 单个子商品全选
                holder.checkBox.setChecked(goods.isChildSelected());
                holder.tvName.setText(goods.getGoodsName());
                // Cleared on every bind so a recycled row shows no leftover text.
                holder.tvPriced.setText("");
                // A bargain item shows its bargain price only when it also has a purchase limit;
                // otherwise the regular goods price is shown.
                boolean isBargainPrice = (!TextUtils.isEmpty(goods.getIsBargainPrice()) && "0".equals(goods.getIsBargainPrice()));//活动
                if (isBargainPrice) {
                    if (isLimited) {
                        holder.tvPrice.setText(StringUtils.formatCurrencyAmount(goods.getBargainPrice()));
                    } else {
                        holder.tvPrice.setText(StringUtils.formatCurrencyAmount(goods.getGoodsPrice()));
                    }
                } else {
                    holder.tvPrice.setText(StringUtils.formatCurrencyAmount(goods.getGoodsPrice()));
                }
                holder.btnDesc.setText(goods.getSpecification() + "　" + goods.getReleaseDate());
                // The listener holds positions rather than the bean, so it is replaced on each
                // bind as rows move.
                convertView.setOnClickListener(new CartGoodsClickListener(this, groupPosition, childPosition));


                // 处于编辑模式下增加相关编辑命令
                if (editMode) {
                    // Edit mode turns the spec text into a padded, gray-backed control with a down
                    // arrow that starts the buy flow through CartGoodsBuyListener. setBounds is
                    // required because setCompoundDrawables draws a drawable only within the
                    // bounds it already has.
                    int padding = SystemUtils.dpToPx(context, 6);
                    holder.btnDesc.setPadding(padding, 0, padding, 0);
                    Drawable drawableRight = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down);
                    holder.btnDesc.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    holder.btnDesc.setCompoundDrawables(null, null, drawableRight, null);
                    holder.btnDesc.setEnabled(true);
                    holder.btnDesc.setOnClickListener(new CartGoodsBuyListener(this, groupPosition, childPosition, goods));
                } else {
                    // Outside edit mode every piece of edit styling is undone and the button is
                    // disabled, since a recycled row may come from edit mode. The old click
                    // listener stays attached but cannot fire while the button is disabled.
                    holder.btnDesc.setPadding(0, 0, 0, 0);
                    holder.btnDesc.setBackgroundColor(Color.TRANSPARENT);
                    holder.btnDesc.setCompoundDrawables(null, null, null, null);
                    holder.btnDesc.setEnabled(false);
                }
                // 购买数量改变
                holder.counterView.setOnNumChangedListener(new CartCounterChangeListener(this, goods, groupPosition));
                //为加减ViewTag 设置 groupPosition、childPosition

                holder.counterView.setTag(groupPosition + ":" + childPosition);
                //加减号不点击的时候点到中间，会弹出dialog修改数量
                holder.counterView.findViewById(R.id.et_minus).setOnClickListener(counterClickListener);
                // Each part of the counter is tagged with the counter itself, and the counter is
                // tagged with "group:child", for example "1:3". This lets the one shared click
                // listener get from the clicked part back to the row's positions.
                holder.counterView.findViewById(R.id.et_minus).setTag(holder.counterView);
                holder.counterView.findViewById(R.id.et_num).setOnClickListener(counterClickListener);
                holder.counterView.findViewById(R.id.et_num).setTag(holder.counterView);
                holder.counterView.findViewById(R.id.et_plus).setOnClickListener(counterClickListener);
                holder.counterView.findViewById(R.id.et_plus).setTag(holder.counterView);

                // 单个子商品选择
                holder.checkBox.setOnClickListener(new CartChildSelectListener(this, goods, groupPosition));

                // 删除
                holder.ivDelete.setOnClickListener(new CartEditClickListener(this, groupPosition, childPosition));

                break;
            case TYPE_SUBTOTAL:
                // A subtotal row holds only a price text, so its holder is created once per
                // inflated view and reused afterwards.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_shoppingcart_subtotal, parent, false);
                    SubTotalViewHolder subTotalViewHolder = new SubTotalViewHolder(convertView);
                    convertView.setTag(subTotalViewHolder);
                }
                SubTotalViewHolder subTotalViewHolder = (SubTotalViewHolder) convertView.getTag();
                // Shows the group bean's own subtotal value rather than summing the goods rows
                // here.
                subTotalViewHolder.tvPrice.setText(StringUtils.formatCurrencyAmount(groupBean.getSubtotal()));

                break;
        }

        return convertView;
    }

    /**
     * 删除商品确认对话框
     */
    final void showDeleteConfirmDialog(final int i, final int j) {
        // i and j are the group and child positions handed to the confirm listener; nothing is
        // removed unless the user confirms.
        DialogHelper.showConfirmDialog(context, 0, null, "您确定要删除吗？", "取消", new String[]{"确认"}, new CartDeleteConfirmListener(this, i, j));
    }

    public void setItems(List<ShoppingCartBean> itemList, boolean selectAll) {
        // selectAll is stored before the list is replaced, so the totals reported by updateTotals
        // carry the new flag.
        this.selectAll = selectAll;
        super.setItems(itemList);
        updateTotals();
    }

    @Override
    public void truncateAndAppend(int groupIndex, List<ShoppingCartBean> itemList) {
        // Totals are recomputed after every list change made through this override as well.
        super.truncateAndAppend(groupIndex, itemList);
        updateTotals();
    }

    void showCounterDialog(final ShoppingCartBean.GoodsListBean goods, final int groupPosition) {
        // Builds a separate editable counter for a dialog, using the same ceiling rules as the
        // goods row so typed quantities obey the same limits. CartCounterLimitListener watches its
        // changes, and CartQuantityConfirmListener receives it together with the goods and group
        // on confirm.
        final CounterView counterView = new CounterView(context);
        counterView.inflateLayout(context, R.layout.layout_counter_dialog);
        counterView.setEditable(true);
        boolean isPresell = goods.getIsProdPresell() != null && "0".equals(goods.getIsProdPresell());//预售
        boolean isLimited = goods.getLimitBuy() != 0;//限购
        if (isPresell) {
            if (isLimited) {
                counterView.setMax(Math.min(goods.getLimitBuy(), 999));
            } else {
                counterView.setMax(999);
            }
        } else {
            if (isLimited) {
                counterView.setMax(Math.min(goods.getLimitBuy(), Math.min(goods.getStock(), 999)));
            } else {
                counterView.setMax(Math.min(goods.getStock() == 0 ? 1 : goods.getStock(), 999));
            }
        }
        counterView.setNum(goods.getBuyNum());
        counterView.setOnNumChangedListener(new CartCounterLimitListener(this, counterView));

        // Stored in a field so the showing dialog stays reachable after this method returns.
        confirmDialog = DialogHelper.showCustomDialog(context, 0, null, null, "取消", new String[]{"确认"},
                new CartQuantityConfirmListener(this, counterView, goods, groupPosition), counterView);

    }

    /**
     * 更新商品数量
     *
     * @param newQuantity
     */
    void updateGoodsNumber(final ShoppingCartBean.GoodsListBean goods, final int newQuantity, final int groupPosition) {
        // The new-id argument is the fixed string "-1". CartUpdateCallback receives the goods, the
        // quantity and the group position to act on the reply.
        updateGoods(goods, "-1", newQuantity, new CartUpdateCallback(this, goods, newQuantity, groupPosition));
    }

    /**
     * 更新商品规格和数量
     */
    void updateGoods(ShoppingCartBean.GoodsListBean goods, String goodsIdNew, int newQuantity, ResultCallback callback) {
        // The action listener is told before the request is built, so it hears of every update
        // attempt whether or not a reply arrives.
        if (cartActionListener != null) {
            cartActionListener.onBeforeUpdate();
        }
        // The request carries one change: old price id, new id and quantity in a map. The map is
        // serialized as a one-element JSON array string and stored under "goodsList" as a string
        // value, not as a nested array.
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsIdOld", goods.getPriceId());
        map.put("goodsIdNew", goodsIdNew);
        map.put("shoppingNumber", newQuantity);
        List<Map<String, Object>> goodsIdList = new ArrayList<Map<String, Object>>();
        goodsIdList.add(map);
        String goodsIdArrayString = JsonUtil.toJson2(goodsIdList);
        jsonObject.addProperty("goodsList", goodsIdArrayString);
        postRequest("http://api.shop.example/cart/updateShopCart", jsonObject, callback);
    }


    protected <T> void postRequest(String url, JsonObject params, ResultCallback<T> callback) {
        // Every request is wrapped with the current user's token, id and type, sent without cache
        // and tagged with this class's name.
        RequestManager requestManager = RequestManager.getInstance();
        UserInfo userInfo = UserInfo.getInstance();
        String entity = requestManager.buildRequestJson(params, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        requestManager.requestWithoutCache(context, url, entity, callback, getClass().getName());
    }

    /**
     * Lets the host react around cart update requests; updateGoods calls onBeforeUpdate before
     * posting.
     */
    public interface CartActionListener {
        void onBeforeUpdate();

        void onAfterUpdate();
    }

    /**
     * Receives the parsed totals from updateTotals together with the current selectAll flag.
     */
    public interface TotalChangeListener {
        void onTotalChanged(int totalQuantity, double totalPrice, boolean selectAll);
    }

    public interface ActionListener {
        void onCheckout();

        void onDelete();
    }

    protected class ChildViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.iv_goods)
        ImageView ivGoods;
        @Bind(R.id.iv_soldout)
        ImageView ivSoldout;
        @Bind(R.id.tv_name)
        AutoSplitTextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_priced)
        TextView tvPriced;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.counterView)
        CounterView counterView;
        @Bind(R.id.btn_desc)
        Button btnDesc;
        @Bind(R.id.iv_delete)
        ImageButton ivDelete;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected class GroupViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.checkBox)
        CheckBox checkBox;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected class SubTotalViewHolder {
        @Bind(R.id.tv_price)
        TextView tvPrice;

        public SubTotalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
