/*
 * Renders goods rows with prices, promotion badges and a cart button, using one of two row layouts
 * chosen by the favorite flag. onBindViewHolder fills each row from getItem(position). A bargain
 * price becomes the main price and moves the regular money into a struck-through second field.
 * Activity types 1 to 5 switch on the matching children of layoutPro. isUp 1, compared with any
 * other value, picks between active and grey colours and decides whether the cart button or the
 * invalid marker shows. The cart button gets a GoodsItemClickListener with the row position.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.garsator.yimi.app.b.bean.GoodsBean;

public class GoodsListAdapter extends BaseViewHolderAdapter<GoodsBean, GoodsListAdapter.MyViewHolder> {
    /**
     * Null until setListener is called. This class only stores it.
     */
    OnItemSelectListener listener;
    private boolean favorite = false;

    public GoodsListAdapter(Context context, boolean favorite) {
        super(context);
        this.favorite = favorite;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsBean item = getItem(position);

        holder.tvName.setText(item.getName());
        ImageLoaderManager.getManager().displayRounded(item.getImageUrl(), holder.ivGoods, 0, 0, R.drawable.default_goods);
        // A non-empty bargain price is shown as the main price with the regular money struck
        // through. Otherwise money is the main price and the second field is emptied.
        if(!TextUtils.isEmpty(item.getBargainPrice())){
            holder.tvPrice.setText(StringUtils.formatCurrency(item.getBargainPrice()));
            holder.tvPriced.getPaint().setAntiAlias(true);//抗锯齿
            holder.tvPriced.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tvPriced.setText(StringUtils.formatCurrency(item.getMoney()));
        }else{
            holder.tvPrice.setText(StringUtils.formatCurrency(item.getMoney()));
            holder.tvPriced.setText("");
        }
        // Badges show only for goods with isUp 1 and a non-empty activity list. In every other
        // case all five badges are hidden.
        if(item.getActivityList()!=null&&item.getActivityList().size()>0&&item.getIsUp()==1){
            // types[k] is non-zero when an activity of type k+1 exists. Duplicate types set the
            // same slot again, and types outside 1 to 5 are ignored. For example, types "2" and
            // "5" give {0,2,0,0,5}, so children 1 and 4 show.
            int [] types=new int[5];
            for(int i=0;i<item.getActivityList().size();i++){
                // Throws NumberFormatException for a null or non-numeric type string.
                int type=Integer.parseInt(item.getActivityList().get(i).getType());
                switch(type){
                    case 1:
                        types[0]=1;
                        break;
                    case 2:
                        types[1]=2;
                        break;
                    case 3:
                        types[2]=3;
                        break;
                    case 4:
                        types[3]=4;
                        break;
                    case 5:
                        types[4]=5;
                        break;
                }
            }
            // Child i of layoutPro stands for activity type i+1, so the layout needs at least five
            // children in that order.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == 0) {
                    holder.layoutPro.getChildAt(i).setVisibility(View.GONE);
                } else {
                    holder.layoutPro.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }else{
            for (int i = 0; i < 5; i++) {
                holder.layoutPro.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // The listener keeps the position captured at bind time.
        holder.btnCart.setOnClickListener(new GoodsItemClickListener(this, position));

        // Colours and button visibility are set on every bind, so a reused row never keeps its
        // previous item's state.
        if (item.getIsUp() == 1) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_price));
            holder.tvPriced.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.btnCart.setVisibility(View.VISIBLE);
            holder.ivInvalid.setVisibility(View.GONE);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.tvPriced.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light));
            holder.btnCart.setVisibility(View.GONE);
            holder.ivInvalid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = null;
        // true selects item_favorite_list. Both layouts feed the same holder, so each needs every
        // bound id.
        if (favorite == true) {
            view = LayoutInflater.from(context).inflate(R.layout.item_favorite_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        }
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    protected static class MyViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_goods)
        ImageView ivGoods;

        @Bind(R.id.iv_invalid)
        ImageView ivInvalid;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.layout_pro)
        LinearLayout layoutPro;

        @Bind(R.id.tv_price)
        TextView tvPrice;

        @Bind(R.id.tv_priced)
        TextView tvPriced;

        @Bind(R.id.btn_cart)
        ImageView btnCart;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback that receives a row position.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
