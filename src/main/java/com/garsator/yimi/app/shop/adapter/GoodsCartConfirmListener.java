/*
 * Receives the choice made in the purchase dialog for one goods item and starts the order
 * confirmation screen with it. The chosen spec, color, amount and count are combined with the
 * bean's store name, goods name and image URL into a serializable bean. That bean is passed under
 * the "confirmBean" extra.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class GoodsCartConfirmListener implements BuyDialog.BuyConfirmListener{
    final GoodsAdapter adapter;
    final GoodsBean bean;

    GoodsCartConfirmListener(GoodsAdapter adapter, GoodsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onBuyConfirm(String spec, String color, double amount, int count) {
        ToConfirmBean goodsBean = RequestConst.makeConfirmBean(spec, bean.getStoreName(), bean.getName(),
                amount, bean.getImageUrl(), color, count);
        Intent intent = new Intent(adapter.context, ConfirmOrderActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("confirmBean", goodsBean);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
