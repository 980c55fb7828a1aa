/*
 * Shows the user's product evaluations in a list. The adapter inflates one row layout per holder,
 * and each bind fills that row from the Evaluate item at its position, showing the shop's reply
 * block only when there is reply text. The nested holder's @Bind fields are the ones its view
 * binder fills, so they are ready once the holder is built.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.MyEvaluateBean;

public class MyEvaluateAdapter extends BaseViewHolderAdapter<MyEvaluateBean.Evaluate, MyEvaluateAdapter.MyViewHolder> {

    public MyEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MyEvaluateBean.Evaluate bean = getItem(position);

        holder.tvGoodName.setText(bean.getProductName());
        holder.tvContent.setText(bean.getCommentContent());
        // Holders are reused across rows, so both branches set the reply block's visibility. A
        // null or empty reply hides the block, and any other reply shows it with that text.
        if (TextUtils.isEmpty(bean.getReplyContent())) {
            holder.rlShopAnswer.setVisibility(View.GONE);
        } else {
            holder.rlShopAnswer.setVisibility(View.VISIBLE);
            holder.tvShopAnswer.setText("" + bean.getReplyContent());
        }
        ImageLoaderManager.getManager().displayRounded(bean.getProductUrl(), holder.ivImage, 0, 0, R.drawable.default_goods);
        // The whole row gets a new listener holding this adapter and the row's bean, which
        // replaces any listener left from the holder's previous row.
        holder.getItemView().setOnClickListener(new MyEvaluateClickListener(this, bean));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.my_evaluate_item, parent, false);
        MyViewHolder holder = new MyViewHolder(convertView);
        return holder;
    }

    protected static class MyViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_goodName)
        TextView tvGoodName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_shopAnswer)
        TextView tvShopAnswer;
        @Bind(R.id.rl_shopAnswer)
        RelativeLayout rlShopAnswer;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
