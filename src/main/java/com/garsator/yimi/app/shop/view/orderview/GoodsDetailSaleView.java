/*
 * Lists a product's promotions on the detail page, one row per activity with a coloured type label
 * and the activity name. addSaleViews stores the list and shows the first initialShowCounts rows,
 * only the first of them carrying the tag and arrow, and gives each row an
 * ExpandToggleClickListener when there is more than one activity. removeExtraViews and
 * addRemainingViews rely on activityList and initialCount saved by addSaleViews, so it must be
 * called first. Together they drop or restore the rows beyond the initial count.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.GoodsBean;

import java.util.List;

/**
 * @description: 商品详情页 营销 View
 */
public class GoodsDetailSaleView extends LinearLayout {

    private LayoutInflater inflater;
    /**
     * Number of rows addSaleViews shows; child rows at this index and above are the extra ones.
     */
    private int initialCount;
    private List<GoodsBean.ActivityListBean> activityList;
    /**
     * Reset to false by addSaleViews; it has package access, so other classes in this package can
     * read and set it.
     */
    boolean hasPendingChange;
    private Context context;

    public GoodsDetailSaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public GoodsDetailSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public GoodsDetailSaleView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void addSaleViews(List<GoodsBean.ActivityListBean> dataList, final int initialShowCounts) {
        this.activityList = dataList;
        this.initialCount = initialShowCounts;
        hasPendingChange = false;
        // initialShowCounts must not exceed dataList.size(), since dataList.get(i) is called for
        // each index.
        for (int i = 0; i < initialShowCounts; ++i) {
            View container = inflater.inflate(R.layout.item_goods_detail_sales, null);
            TextView tagView = (TextView) container.findViewById(R.id.txt_tag);
            TextView saleTypeView = (TextView) container.findViewById(R.id.sale_type);
            TextView saleContent = (TextView) container.findViewById(R.id.sale_content);
            ImageView imgArrow = (ImageView) container.findViewById(R.id.img_arrow);
            // The arrow is hidden only when exactly one activity exists and one row is shown;
            // otherwise the first row shows it.
            if (1 == dataList.size() && 1 == initialShowCounts) {
                imgArrow.setVisibility(INVISIBLE);
            } else {
                imgArrow.setVisibility(VISIBLE);
            }
            // Rows after the first hide both tag and arrow, whatever the check above set.
            if (i != 0) {
                tagView.setVisibility(INVISIBLE);
                imgArrow.setVisibility(INVISIBLE);
            }

            GoodsBean.ActivityListBean bean = dataList.get(i);
            // 营销类型: 1 满减 2 满赠 3 买赠 4 满邮 5 特价 6 优惠券 7 平台优惠券
            int type = Integer.parseInt(bean.getType());
            if (type == 1) {
                saleTypeView.setText("满减");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 2) {
                saleTypeView.setText("满赠");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 3) {
                saleTypeView.setText("买赠");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 4) {
                saleTypeView.setText("满邮");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 5) {
                saleTypeView.setText("特价");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_orange);
            } else if (type == 6) {
                saleTypeView.setText("优惠券");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 7) {
                saleTypeView.setText("平台优惠券");
                saleTypeView.setBackgroundResource(0);
                saleTypeView.setBackgroundResource(R.drawable.label_pro_green);
            }
            saleContent.setText(bean.getActivityName());

            // A single activity gets no click handler, which matches its hidden arrow.
            if (1 < dataList.size()) {
                container.setOnClickListener(new ExpandToggleClickListener(this, imgArrow));
            }
            // Inserting at index i keeps the rows in list order at the top of this view.
            addView(container, i);
        }
    }


    /**
     * 移除超过展示的数量的 促销列表项
     */
    final void removeExtraViews() {
        // Removes every row past the initial ones: with 5 activities and initialCount 2, three
        // views are removed starting at index 2. It expects all rows to be present, as
        // addRemainingViews leaves them.
        removeViews(initialCount, activityList.size() - initialCount);
    }

    /**
     * 添加剩下的 view
     */
    final void addRemainingViews() {
        // Restores rows initialCount to size minus 1, each inserted at its list index so they
        // follow the initial rows: initialCount 2 with 5 activities adds rows at indexes 2, 3 and
        // 4. These rows always hide tag and arrow and get no click handler.
        for (int i = initialCount; i < activityList.size(); ++i) {
            View container = inflater.inflate(R.layout.item_goods_detail_sales, null);
            TextView tagView = (TextView) container.findViewById(R.id.txt_tag);
            TextView saleView = (TextView) container.findViewById(R.id.sale_type);
            TextView saleContent = (TextView) container.findViewById(R.id.sale_content);
            ImageView imgArrow = (ImageView) container.findViewById(R.id.img_arrow);
            tagView.setVisibility(INVISIBLE);
            imgArrow.setVisibility(INVISIBLE);
            GoodsBean.ActivityListBean bean = activityList.get(i);
            int type = Integer.parseInt(bean.getType());
            if (type == 1) {
                saleView.setText("满减");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 2) {
                saleView.setText("满赠");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 3) {
                saleView.setText("买赠");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 4) {
                saleView.setText("满邮");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 5) {
                saleView.setText("特价");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_orange);
            } else if (type == 6) {
                saleView.setText("优惠券");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            } else if (type == 7) {
                saleView.setText("平台优惠券");
                saleView.setBackgroundResource(0);
                saleView.setBackgroundResource(R.drawable.label_pro_green);
            }
            saleContent.setText(bean.getActivityName());
            addView(container, i);
        }
    }
}
