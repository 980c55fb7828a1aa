/*
 * Bottom-sheet dialog that lists coupons in a single-choice list. The constructor inflates the
 * layout and looks up its views. setData must then be called to supply the adapter, pre-check a
 * row and attach CouponItemClickListener and CouponCloseClickListener; until then no tap does
 * anything. A tap on a row reports the checked position and closes the dialog.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.BottomDrawerDialog;

public class CouponDialog extends BottomDrawerDialog {
    private View rootView;

    private LinearLayout closeLayout;
    private TextView titleView;

    /**
     * Package-visible so CouponItemClickListener can read the checked position.
     */
    ListView listView;

    public CouponDialog(Context context) {
        super(context);
        rootView = View.inflate(context, R.layout.layout_order_dialog, null);
        setContentView(rootView);
        initDialog();
    }

    private void initDialog() {
        titleView = (TextView)rootView.findViewById(R.id.dialog_title);
        closeLayout = (LinearLayout) rootView.findViewById(R.id.lin_close);
        listView = (ListView) rootView.findViewById(R.id.choose_list);
        // Single-choice mode gives getCheckedItemPosition a single row for the item listener to
        // report.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public CouponDialog setData(int defaultPosition, BaseAdapter adapter,OnCouponSelectListener onCouponSelectListener) {
        titleView.setText("请选择平台优惠券");
        listView.setAdapter(adapter);
        // defaultPosition is the row shown as checked when the dialog opens.
        listView.setItemChecked(defaultPosition, true);
        listView.setOnItemClickListener(new CouponItemClickListener(this, onCouponSelectListener));
        closeLayout.setOnClickListener(new CouponCloseClickListener(this));
        return this;
    }

    public interface OnCouponSelectListener{
        public void onCouponSelected(int id);
    }
}
