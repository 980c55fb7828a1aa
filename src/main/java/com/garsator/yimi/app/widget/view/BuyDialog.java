/*
 * Bottom-sheet buy panel. setGoods fills the spec radio buttons, and checking one makes it the
 * current spec, clamps the quantity and redraws through refresh, which also tells the
 * SpecSelectCallback. Minus and plus keep the quantity within 1..maxCount. The action buttons then
 * report the current spec and quantity, or send them to the cart, and close the sheet. setGoods
 * must run before any action, because until a spec is checked every button only dismisses.
 */
package com.garsator.yimi.app.widget.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.main.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to choose a goods' spec and quantity, then add it to the cart or buy it now. In
 * spec-only mode (the cart's line editor) a single confirm button reports the choice to the
 * OnSpecChangeListener instead.
 */
public class BuyDialog extends BottomDrawerDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private final Context context;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView specView;
    private final TextView countView;
    private final RadioGroup specGroup;
    /**
     * Specs shown as radio buttons; button id i + 1 maps to index i.
     */
    private final List<GoodsBean.ProductSetListBean> specs = new ArrayList<>();
    private GoodsBean goods;
    private GoodsBean.ProductSetListBean spec;
    private int count = 1;
    private BuyConfirmListener buyConfirmListener;
    private OnSpecChangeListener specChangeListener;
    private SpecSelectCallback specCallback;

    public BuyDialog(Context context) {
        this(context, false);
    }

    public BuyDialog(Context context, boolean specOnly) {
        super(context);
        this.context = context;
        View root = View.inflate(context, R.layout.view_buy_dialog, null);
        setContentView(root);
        imageView = (ImageView) root.findViewById(R.id.buy_image);
        nameView = (TextView) root.findViewById(R.id.buy_name);
        priceView = (TextView) root.findViewById(R.id.buy_price);
        specView = (TextView) root.findViewById(R.id.buy_spec);
        countView = (TextView) root.findViewById(R.id.buy_count);
        specGroup = (RadioGroup) root.findViewById(R.id.buy_specs);
        specGroup.setOnCheckedChangeListener(this);
        // Spec-only mode swaps the two purchase buttons for the single confirm button.
        root.findViewById(R.id.buy_add_cart).setVisibility(specOnly ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.buy_now).setVisibility(specOnly ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.buy_ok).setVisibility(specOnly ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.buy_close, R.id.buy_minus, R.id.buy_plus, R.id.buy_add_cart, R.id.buy_now, R.id.buy_ok}) {
            root.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Lists the goods' specs (or the goods itself when it has none) and selects the one with the
     * goods' priceId, else the first. Null clears the sheet.
     */
    public void setGoods(GoodsBean goods) {
        this.goods = goods;
        // Clearing first fires onCheckedChanged with -1, which is ignored, so no stale spec is
        // redrawn while the buttons are removed.
        specGroup.clearCheck();
        specGroup.removeAllViews();
        specs.clear();
        spec = null;
        if (goods == null) {
            return;
        }
        if (goods.getProductSetList() != null) {
            specs.addAll(goods.getProductSetList());
        }
        // A goods without specs is shown as one spec built from its own fields, so the rest of the
        // sheet always has at least one spec.
        if (specs.isEmpty()) {
            GoodsBean.ProductSetListBean own = new GoodsBean.ProductSetListBean();
            own.priceId = goods.getPriceId();
            own.specification = goods.getSpecification();
            own.money = goods.getMoney();
            own.bargainPrice = goods.getBargainPrice();
            own.limitBuy = goods.getLimitBuy();
            own.isProdPresell = goods.getIsProdPresell();
            specs.add(own);
        }
        // Set before the check below so that onCheckedChanged clamps the goods' buyNum to the
        // chosen spec's limit; a buyNum of 0 or less becomes 1.
        count = Math.max(1, goods.getBuyNum());
        nameView.setText(goods.getName());
        String url = goods.getImageUrl() == null ? "" : goods.getImageUrl();
        // Keeps only what follows the first '#'. For "a#b", indexOf gives 1 and the image is "b";
        // with no '#', indexOf gives -1 and the whole URL is kept.
        ImageLoaderManager.getManager().displayRounded(url.substring(url.indexOf('#') + 1), imageView, 0,
                R.drawable.default_goods, R.drawable.default_goods);
        int selected = 0;
        for (int i = 0; i < specs.size(); i++) {
            RadioButton button = new RadioButton(context);
            // Ids start at 1 because RadioGroup uses -1 for no check, and onCheckedChanged acts
            // only on ids above 0.
            button.setId(i + 1);
            button.setText(specs.get(i).specification);
            specGroup.addView(button);
            // The last spec whose priceId equals the goods' priceId wins; with no match, index 0
            // stays selected.
            if (TextUtils.equals(specs.get(i).priceId, goods.getPriceId())) {
                selected = i;
            }
        }
        // Checking fires onCheckedChanged, which sets spec and fills the price, spec and count
        // views.
        specGroup.check(selected + 1);
    }

    /**
     * Back to quantity 1 and the first spec.
     */
    public void reset() {
        count = 1;
        // With no buttons (no goods set), nothing is checked and spec stays null.
        if (specGroup.getChildCount() > 0) {
            specGroup.check(1);
        }
        // check(1) fires no change when button 1 is already checked, so the views are redrawn here
        // to show the new count.
        if (spec != null) {
            refresh();
        }
    }

    public void setBuyConfirmListener(BuyConfirmListener listener) {
        buyConfirmListener = listener;
    }

    public void setSpecCallback(SpecSelectCallback callback) {
        specCallback = callback;
    }

    public void setOnSpecChangeListener(OnSpecChangeListener listener) {
        specChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The -1 from clearCheck is skipped.
        if (checkedId > 0) {
            spec = specs.get(checkedId - 1);
            // Lowers the count to the new spec's limit: a count of 5 on a spec with stock 3
            // becomes 3.
            count = Math.min(count, maxCount());
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a current spec, every button, close included, only dismisses.
        if (spec == null) {
            dismiss();
            return;
        }
        int id = v.getId();
        if (id == R.id.buy_minus || id == R.id.buy_plus) {
            // Minus stops at 1 and plus at maxCount(); at stock 3, a count of 3 stays 3.
            count = id == R.id.buy_minus ? Math.max(1, count - 1) : Math.min(maxCount(), count + 1);
            refresh();
            return;
        }
        if (id == R.id.buy_add_cart) {
            addToCart();
        } else if (id == R.id.buy_now && buyConfirmListener != null) {
            // The shown price goes out as a double; empty text becomes 0.
            buyConfirmListener.onBuyConfirm(goods.getStoreId(), spec.priceId, toDouble(presentPrice()), count);
        } else if (id == R.id.buy_ok && specChangeListener != null) {
            specChangeListener.onSpecChange(count, spec.priceId, spec.specification, spec.releaseDate, toDouble(spec.money),
                    toDouble(presentPrice()), spec.isProdPresell, toInt(spec.limitBuy), toInt(spec.stock));
        }
        // Reached by close and by every action button, even when its listener is unset;
        // add-to-cart dismisses while its request is still running.
        dismiss();
    }

    /**
     * The spec's stock, or 999 when it has none.
     */
    private int maxCount() {
        // Stock is parsed through a double, so "3.0" gives 3 and empty gives 0.
        int stock = toInt(spec.stock);
        // A stock of 0, a negative stock or no stock lifts the limit to 999.
        return stock > 0 ? stock : 999;
    }

    private void refresh() {
        priceView.setText(StringUtils.formatCurrency(presentPrice()));
        specView.setText(spec.specification);
        countView.setText(String.valueOf(count));
        if (specCallback != null) {
            // Runs on every redraw, so the callback sees each spec and quantity change.
            specCallback.onSpecSelected(spec.priceId, spec.specification, presentPrice(), spec.stock, count);
        }
    }

    /**
     * The bargain price applies only when there is one and limitBuy is not "0", as on the detail
     * page.
     */
    private String presentPrice() {
        // Example: money "20", bargainPrice "15" and limitBuy "0" give "20"; with limitBuy "2"
        // they give "15"; an empty bargainPrice always gives money.
        return TextUtils.isEmpty(spec.bargainPrice) || "0".equals(spec.limitBuy) ? spec.money : spec.bargainPrice;
    }

    private void addToCart() {
        JsonObject param = new JsonObject();
        UserInfo userInfo = UserInfo.getInstance();
        param.addProperty("userId", userInfo.getUserid());
        param.addProperty("goodsId", spec.priceId);
        param.addProperty("goodsNum", count);
        RequestManager manager = RequestManager.getInstance();
        String json = manager.buildRequestJson(param, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        manager.requestWithoutCache(context, "http://api.shop.example/cart/addShopCart", json, new ResultCallback<Object>() {
            @Override
            public void onSuccess(boolean fromCache, Object data) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.garsator.yimi.app.b.AddGoods"));
                CustomToast.makeText(context, "加入购物车成功！").show();
            }

            @Override
            public void onFailure(boolean fromCache, int code, String msg) {
                CustomToast.makeText(context, msg).show();
            }
        }, getClass().getName());
    }

    private static double toDouble(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    private static int toInt(String value) {
        // Truncates toward zero after parsing, so "2.9" gives 2.
        return TextUtils.isEmpty(value) ? 0 : (int) Double.parseDouble(value);
    }

    public interface BuyConfirmListener {
        void onBuyConfirm(String storeId, String priceId, double price, int count);
    }

    public interface OnSpecChangeListener {
        void onSpecChange(int num, String priceId, String spec, String releaseDate, double originalPrice,
                          double presentPrice, String isProdPresell, int limitBuy, int stock);
    }

    public interface SpecSelectCallback {
        void onSpecSelected(String priceId, String spec, String price, String stock, int count);
    }
}
