/*
 * Lists after-sale goods in a ListView, one row per bean, each showing the goods name and an
 * "x"-prefixed count. The type string fixed at construction picks which quantity the count shows:
 * "buy" uses the buy number and "exchange" the exchange number. Rows reuse recycled views through
 * a holder stored in the view's tag.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.AfterSaleGoodBean;

import java.util.List;

public class AfterSaleGoodAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<AfterSaleGoodBean> goods;
	private String type;
    
    public AfterSaleGoodAdapter(Context context, List<AfterSaleGoodBean> goods,String type) {
        this.context = context;
        this.goods = goods;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The fresh holder is kept only when a new row is inflated; a recycled view replaces it
        // with the holder saved in its tag.
        AfterSaleGoodHolder holder = new AfterSaleGoodHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.aftersale_good_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_goodName);
            holder.numView = (TextView) view.findViewById(R.id.tv_goodNum);
            view.setTag(holder);
        } else {
            holder = (AfterSaleGoodHolder) view.getTag();
        }
        AfterSaleGoodBean good = goods.get(i);
        holder.nameView.setText(good.getGoodsName());
        // equals is called on the literal, so a null type falls through both branches and the
        // count text is left unchanged.
        if("buy".equals(type)){
        	holder.numView.setText("x"+good.getBuyNum());
        }else if("exchange".equals(type)){
        	holder.numView.setText("x"+good.getExchangeNum());
        }
        return view;
    }
    
    static class AfterSaleGoodHolder {
    	TextView nameView;
    	TextView numView;
    }
}
