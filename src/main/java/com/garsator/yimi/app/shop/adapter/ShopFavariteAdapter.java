/*
 * Shows a list of favourite stores, where each row holds the store name and a rounded store image
 * and gets click and long-click listeners built from this adapter and the store bean. The base
 * adapter's onCreateViewHolder and onBindViewHolder hooks hand off to createHolder, which inflates
 * shop_favarite_item, and to bindHolder. postRequest sends a request body built from a JSON object
 * plus the current user's token, id and type, without caching.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShopFavariteBean;
import com.garsator.yimi.app.b.bean.UserInfo;

public class ShopFavariteAdapter extends BaseViewHolderAdapter {
    LocalBroadcastManager broadcastManager;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindHolder((MyViewHolder) viewHolder, position);
    }

    public ShopFavariteAdapter(Context context) {
        super(context);
    }


    public void bindHolder(final MyViewHolder holder, int position) {
        final ShopFavariteBean.StoreList shopListBean = (ShopFavariteBean.StoreList) getItem(position);
        // The field is refetched on each bind from the adapter's context;
        // LocalBroadcastManager.getInstance returns one instance per application, so the field
        // keeps holding the same object.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        holder.tvShopName.setText(shopListBean.getStoreName());
        ImageLoaderManager.getManager().displayRounded(shopListBean.getStoreImgUrl(), holder.ivImage, 0, 0, R.drawable.default_goods);
        // Both listeners are replaced on each bind, so a recycled row acts on the store it now
        // shows.
        holder.getItemView().setOnClickListener(new ShopFavoriteClickListener(this, shopListBean));

        holder.getItemView().setOnLongClickListener(new ShopFavoriteLongClickListener(this,shopListBean));
    }



    public MyViewHolder createHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.shop_favarite_item, parent, false);
        return new MyViewHolder(itemView);
    }


    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_shopName)
        TextView tvShopName;
        @Bind(R.id.iv_isUp)
        ImageView iv_isUp;
        @Bind(R.id.iv_image)
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Combines obj with the current user's token, user id and user type into one request string,
     * then sends it to url without cache. This adapter's class name goes in as the last argument.
     */
    protected void postRequest(String url, JsonObject obj, com.eldero.library_v3.net.okhttp.HttpCallback callBack) {
        RequestManager requestManager = RequestManager.getInstance();

        UserInfo userInfo = UserInfo.getInstance();
        String params = requestManager.buildRequestJson(obj, userInfo.getToken(), userInfo.getUserid(), userInfo.getUserType());
        requestManager.requestWithoutCache(context, url, params, callBack, getClass().getName());
    }
}
