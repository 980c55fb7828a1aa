/*
 * Fills a list row that shows up to four goods tiles and one banner image from a
 * ShopHomeBean.GoodsAdvertisingListBean item. onCreateViewHolder always inflates item_goods_shop
 * into a ShopViewHolder. onBindViewHolder hands each holder to bindHolder, which first resets
 * every slot through clearSlot and then writes the item's goods list into the slots by index. Each
 * filled slot carries its goods bean as the view tag and shares one click listener. Because
 * holders are reused, the clearing step must run before filling, or a shorter list would leave the
 * previous row's goods visible and clickable.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShopHomeBean;

import java.util.List;

public class ShopHomeAdapter extends BaseViewHolderAdapter {
    public static final int VIEW_TYPE_GOODS = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    public ShopHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createShopViewHolder(parent);
    }


    /**
     * The cast holds only because onCreateViewHolder creates nothing but ShopViewHolder instances;
     * any other BaseViewHolder here would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        bindHolder((ShopViewHolder) baseHolder, position);
    }

    /**
     * Maps list index to slot: index 0 goes to the 01 tile, 1 to 02, 2 to 11, 3 to 12 and 4 to the
     * banner, and indexes above 4 match no case and are skipped. getItem's result is cast without
     * a check, so the item at position must be a GoodsAdvertisingListBean. For a list of three
     * goods, tiles 01, 02 and 11 are filled. Tile 12 keeps the default image and empty texts from
     * clearSlot, and the banner row stays visible with its default image.
     */
    public void bindHolder(ShopViewHolder holder, int position) {
        ShopHomeBean.GoodsAdvertisingListBean itemData = (ShopHomeBean.GoodsAdvertisingListBean) getItem(position);
        List<ShopHomeBean.GoodsAdvertisingListBean.GoodsLlistBean> goodsLlist = itemData.getGoodsLlist();
        // All five slots are reset first because this holder may have shown another item. Each
        // tile loses its tag and click listener and gets the default image plus empty name, price
        // and struck-price texts.
        clearSlot(holder.layoutGoods01, holder.ivGoods01, R.drawable.default_goods, holder.tvName01, holder.tvPrice01, holder.tvPriced01);
        clearSlot(holder.layoutGoods02, holder.ivGoods02, R.drawable.default_goods, holder.tvName02, holder.tvPrice02, holder.tvPriced02);
        clearSlot(holder.layoutGoods11, holder.ivGoods11, R.drawable.default_goods, holder.tvName11, holder.tvPrice11, holder.tvPriced11);
        clearSlot(holder.layoutGoods12, holder.ivGoods12, R.drawable.default_goods, holder.tvName12, holder.tvPrice12, holder.tvPriced12);
        // The banner passes the same ImageView as both click view and image, with no texts because
        // it has no captions to clear.
        clearSlot(holder.ivBanner, holder.ivBanner, R.drawable.default_banner);
        // A null or empty goods list returns after the slots are cleared, before the banner
        // row's visibility is touched.
        if (goodsLlist == null || goodsLlist.size() == 0) {
            return;
        }
        // Index i both picks the goods item and selects its slot, so the list order decides where
        // each product appears.
        for (int i = 0; i < goodsLlist.size(); i++) {
            ShopHomeBean.GoodsAdvertisingListBean.GoodsLlistBean goodsLlistBean = goodsLlist.get(i);
            switch (i) {
                case 0:
                    holder.tvName01.setText(goodsLlistBean.getAdvertisingLanguage());
                    ImageLoaderManager.getManager().displayRounded(goodsLlistBean.getPicUrl(), holder.ivGoods01, 0, 0, R.drawable.default_goods);
                    // The tag carries this goods bean with the clicked view to the shared
                    // itemClickListener; clearSlot removes both on the next bind.
                    holder.layoutGoods01.setTag(goodsLlistBean);
                    holder.layoutGoods01.setOnClickListener(itemClickListener);
                    // A bargain counts only when the string is non-empty and not exactly "0". Then
                    // the main price shows the bargain and the second view shows the regular goods
                    // price struck through. For bargain "80" and price "100", tvPrice01 gets
                    // formatCurrency("80") and tvPriced01 gets formatCurrency("100") with
                    // strike-through. A bargain of "0" or "" shows formatCurrency("100") alone and
                    // empties the second view.
                    if (!TextUtils.isEmpty(goodsLlistBean.getBargainPrice()) && !"0".equals(goodsLlistBean.getBargainPrice())) {
                        holder.tvPrice01.setText(StringUtils.formatCurrency(goodsLlistBean.getBargainPrice()));
                        holder.tvPriced01.getPaint().setAntiAlias(true);//抗锯齿
                        holder.tvPriced01.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvPriced01.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                    } else {
                        holder.tvPrice01.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                        holder.tvPriced01.setText("");
                    }
                    // The trimmed forward type decides price visibility: "1" shows both price
                    // views, and "2" hides them with INVISIBLE, which keeps their space in the
                    // tile. Any other value leaves whatever visibility an earlier bind of this
                    // holder set.
                    if ("1".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice01.setVisibility(View.VISIBLE);
                        holder.tvPriced01.setVisibility(View.VISIBLE);
                    } else if ("2".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice01.setVisibility(View.INVISIBLE);
                        holder.tvPriced01.setVisibility(View.INVISIBLE);
                    }

                    break;
                // Cases 1 to 3 repeat case 0 for the 02, 11 and 12 tiles, so a change to one
                // slot's rules needs the same change in the others.
                case 1:
                    holder.tvName02.setText(goodsLlistBean.getAdvertisingLanguage());
                    ImageLoaderManager.getManager().displayRounded(goodsLlistBean.getPicUrl(), holder.ivGoods02, 0, 0, R.drawable.default_goods);
                    holder.layoutGoods02.setTag(goodsLlistBean);
                    holder.layoutGoods02.setOnClickListener(itemClickListener);
                    if (!TextUtils.isEmpty(goodsLlistBean.getBargainPrice()) && !"0".equals(goodsLlistBean.getBargainPrice())) {
                        holder.tvPrice02.setText(StringUtils.formatCurrency(goodsLlistBean.getBargainPrice()));
                        holder.tvPriced02.getPaint().setAntiAlias(true);//抗锯齿
                        holder.tvPriced02.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvPriced02.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                    } else {
                        holder.tvPrice02.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                        holder.tvPriced02.setText("");
                    }
                    if ("1".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice02.setVisibility(View.VISIBLE);
                        holder.tvPriced02.setVisibility(View.VISIBLE);
                    } else if ("2".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice02.setVisibility(View.INVISIBLE);
                        holder.tvPriced02.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    holder.tvName11.setText(goodsLlistBean.getAdvertisingLanguage());
                    ImageLoaderManager.getManager().displayRounded(goodsLlistBean.getPicUrl(), holder.ivGoods11, 0, 0, R.drawable.default_goods);
                    holder.layoutGoods11.setTag(goodsLlistBean);
                    holder.layoutGoods11.setOnClickListener(itemClickListener);
                    if (!TextUtils.isEmpty(goodsLlistBean.getBargainPrice()) && !"0".equals(goodsLlistBean.getBargainPrice())) {
                        holder.tvPrice11.setText(StringUtils.formatCurrency(goodsLlistBean.getBargainPrice()));
                        holder.tvPriced11.getPaint().setAntiAlias(true);//抗锯齿
                        holder.tvPriced11.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvPriced11.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                    } else {
                        holder.tvPrice11.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                        holder.tvPriced11.setText("");
                    }
                    if ("1".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice11.setVisibility(View.VISIBLE);
                        holder.tvPriced11.setVisibility(View.VISIBLE);
                    } else if ("2".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice11.setVisibility(View.INVISIBLE);
                        holder.tvPriced11.setVisibility(View.INVISIBLE);
                    }

                    break;
                case 3:
                    holder.tvName12.setText(goodsLlistBean.getAdvertisingLanguage());
                    ImageLoaderManager.getManager().displayRounded(goodsLlistBean.getPicUrl(), holder.ivGoods12, 0, 0, R.drawable.default_goods);
                    holder.layoutGoods12.setTag(goodsLlistBean);
                    holder.layoutGoods12.setOnClickListener(itemClickListener);
                    if (!TextUtils.isEmpty(goodsLlistBean.getBargainPrice()) && !"0".equals(goodsLlistBean.getBargainPrice())) {
                        holder.tvPrice12.setText(StringUtils.formatCurrency(goodsLlistBean.getBargainPrice()));
                        holder.tvPriced12.getPaint().setAntiAlias(true);//抗锯齿
                        holder.tvPriced12.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvPriced12.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                    } else {
                        holder.tvPrice12.setText(StringUtils.formatCurrency(goodsLlistBean.getGoodsPrice()));
                        holder.tvPriced12.setText("");
                    }
                    if ("1".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice12.setVisibility(View.VISIBLE);
                        holder.tvPriced12.setVisibility(View.VISIBLE);
                    } else if ("2".equals(goodsLlistBean.getForwordType().trim())) {
                        holder.tvPrice12.setVisibility(View.INVISIBLE);
                        holder.tvPriced12.setVisibility(View.INVISIBLE);
                    }

                    break;
                // The fifth item fills only the banner: it gets an image with default_banner as
                // placeholder, plus the tag and listener, but its name and prices are not shown
                // anywhere.
                case 4:
                    ImageLoaderManager.getManager().displayRounded(goodsLlistBean.getPicUrl(), holder.ivBanner, 0, 0, R.drawable.default_banner);
                    holder.ivBanner.setTag(goodsLlistBean);
                    holder.ivBanner.setOnClickListener(itemClickListener);
                    break;
            }
        }
        // The banner row is hidden when only the four goods slots are filled
        if (4 == goodsLlist.size()) {
            ((ViewGroup) holder.ivBanner.getParent()).setVisibility(View.GONE);
        } else {
            ((ViewGroup) holder.ivBanner.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears one slot. clickView loses its tag and listener, so clicking an emptied slot triggers
     * nothing, and the image shows defaultRes. Each given TextView is set to empty text; passing
     * no texts, as the banner does, skips the loop.
     */
    private void clearSlot(View clickView, ImageView image, int defaultRes, TextView... texts) {
        clickView.setTag(null);
        clickView.setOnClickListener(null);
        image.setImageResource(defaultRes);
        for (TextView text : texts) {
            text.setText("");
        }
    }

    /**
     * Inflates the row with a null root, so layout params that depend on a parent are not applied
     * at this point; the parent argument is not used.
     */
    public ShopViewHolder createShopViewHolder(ViewGroup parent) {
        final View contentView = View.inflate(context, R.layout.item_goods_shop, null);
        return new ShopViewHolder(contentView);
    }

    /**
     * One listener instance, created with this adapter, is shared by every tile and banner in
     * every row. The goods bean set as each view's tag is what tells the clicked slots apart.
     */
    private View.OnClickListener itemClickListener = new GoodsAdClickListener(ShopHomeAdapter.this);

    protected class ShopViewHolder extends BaseViewHolder {


        @Bind(R.id.layout_good01)
        LinearLayout layoutGoods01;
        @Bind(R.id.layout_good02)
        LinearLayout layoutGoods02;
        @Bind(R.id.layout_good11)
        LinearLayout layoutGoods11;
        @Bind(R.id.layout_good12)
        LinearLayout layoutGoods12;
        @Bind(R.id.iv_goods01)
        ImageView ivGoods01;
        @Bind(R.id.tv_name01)
        TextView tvName01;
        @Bind(R.id.iv_goods02)
        ImageView ivGoods02;
        @Bind(R.id.tv_name02)
        TextView tvName02;
        @Bind(R.id.iv_goods11)
        ImageView ivGoods11;
        @Bind(R.id.tv_name11)
        TextView tvName11;
        @Bind(R.id.iv_goods12)
        ImageView ivGoods12;
        @Bind(R.id.tv_name12)
        TextView tvName12;
        @Bind(R.id.tv_price01)
        TextView tvPrice01;
        @Bind(R.id.tv_priced01)
        TextView tvPriced01;
        @Bind(R.id.tv_price02)
        TextView tvPrice02;
        @Bind(R.id.tv_priced02)
        TextView tvPriced02;
        @Bind(R.id.tv_price11)
        TextView tvPrice11;
        @Bind(R.id.tv_priced11)
        TextView tvPriced11;
        @Bind(R.id.tv_price12)
        TextView tvPrice12;
        @Bind(R.id.tv_priced12)
        TextView tvPriced12;
        @Bind(R.id.iv_banner)
        ImageView ivBanner;

        /**
         * Passes the row view to BaseViewHolder; the fields above hold views only once the
         * binder's bind has run on this holder.
         */
        public ShopViewHolder(View contentView) {
            super(contentView);
        }
    }


}
