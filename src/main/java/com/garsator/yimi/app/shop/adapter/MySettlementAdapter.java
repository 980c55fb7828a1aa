/*
 * Lists settlement records, one row per MySettlmentBean, each showing the formatted settlement
 * price and the settlement time.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.MySettlmentBean;

public class MySettlementAdapter extends BaseViewHolderAdapter<MySettlmentBean, MySettlementAdapter.HolderView> {

    public MySettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup parent) {
        // Inflating with a null parent does not attach the view, and the root's layout_ attributes
        // in item_my_settlement are then not applied.
        View view = inflater.inflate(R.layout.item_my_settlement, null);
        HolderView holderView = new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(HolderView holder, int position) {
        // Reads the inherited items list directly. The price goes through StringUtils.formatMoney,
        // while the time string is shown unchanged.
        MySettlmentBean item = items.get(position);
        holder.priceTv.setText(StringUtils.formatMoney(item.getSettlementPrice()));
        holder.timeTv.setText(item.getSettlementTime());
    }

    class HolderView extends BaseViewHolder {

        @Bind(R.id.priceTv)
        TextView priceTv;
        @Bind(R.id.timeTv)
        TextView timeTv;

        public HolderView(View itemView) {
            super(itemView);
        }
    }
}
