/*
 * Turns a confirmed purchase in the buy dialog into a ConfirmOrderActivity launch. goodsId, count,
 * disPrice and priKey come from the dialog, while store name, goods name and image come from the
 * GoodsBean captured when the row was tapped. RequestConst.makeConfirmBean packs them, and the
 * result travels as the serializable extra confirmBean.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class GoodsBuyClickCallback implements BuyDialog.BuyConfirmListener {
    final GoodsItemClickListener parent;
    final GoodsBean goods;

    GoodsBuyClickCallback(GoodsItemClickListener parent, GoodsBean goods) {
        this.parent = parent;
        this.goods = goods;
    }

    @Override
    public void onBuyConfirm(String goodsId, String count, double disPrice, int priKey) {
        //转化为和详情页相同的数据
        ToConfirmBean bean = RequestConst.makeConfirmBean(
                goodsId,
                goods.getStoreName(), goods.getName(),
                disPrice, goods.getImageUrl(),
                count, priKey);
        Intent intent = new Intent(parent.activity, ConfirmOrderActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("confirmBean", bean);
        intent.putExtras(extras);
        parent.activity.startActivity(intent);
    }
}
