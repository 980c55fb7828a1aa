/*
 * Adapts a list of point-detail records into rows that show a signed point amount, a reason label
 * and a creation time. onCreateViewHolder inflates the row layout into a HolderView whose text
 * views are filled by its generated binder. onBindViewHolder then reads the record at the position
 * from the inherited items list and writes all three views. Each of the three views gets a value
 * on every bind, and the amount also gets a color, so a recycled row keeps no text or color from
 * an earlier record.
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
import com.garsator.yimi.app.b.bean.PointDetailBean;

public class PointDetailAdapter extends BaseViewHolderAdapter<PointDetailBean, PointDetailAdapter.HolderView> {

    public PointDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup viewGroup) {
        // With a null parent, the layout's root layout parameters are not applied.
        View view =inflater.inflate(R.layout.point_detail_item,null);
        HolderView holderView=new HolderView(view);
        return holderView;
    }

    @Override
    public void onBindViewHolder(HolderView viewHolder, int position) {
        PointDetailBean detailBean = items.get(position);
        String tv_point=detailBean.getPoint();
        String source=detailBean.getSource();
        // Red is the default color, and only source "1" switches it to green, so source "0" and
        // any other value stay red.
        int color=context.getResources().getColor(R.color.point_detail_red);
        // "0" means points added, "1" means points deducted
        if ("0".equals(source)){
            // A blank amount becomes "+0"; otherwise a plus sign is put in front, so "20" shows as
            // "+20".
            if (StringUtils.isBlank(tv_point)){
                tv_point="+0";
            }else {
                tv_point="+"+tv_point;
            }
        }else if ("1".equals(source)){
            if (StringUtils.isBlank(tv_point)){
                tv_point="-0";
            }else {
                tv_point="-"+tv_point;
            }
            color=context.getResources().getColor(R.color.point_detail_green);
        }
        // A null score type is mapped to the empty string because a switch on a null String
        // throws; the empty string then falls to the "未知" label.
        switch (detailBean.getScoreType() == null ? "" : detailBean.getScoreType()){
            case "1":
                viewHolder.tv_source.setText("签到");
                break;
            case "2":
                viewHolder.tv_source.setText("首次收藏");
                break;
            case "3":
                viewHolder.tv_source.setText("首次分享");
                break;
            case "4":
                viewHolder.tv_source.setText("首次下单");
                break;
            case "5":
                viewHolder.tv_source.setText("首次服务提货");
                break;
            case "6":
                viewHolder.tv_source.setText("首次抢单");
                break;
            case "7":
                viewHolder.tv_source.setText("完善个人资料");
                break;
            case "8":
                viewHolder.tv_source.setText("下单");
                break;
            case "9":
                viewHolder.tv_source.setText("消费");
                break;
            case "10":
                viewHolder.tv_source.setText("取消订单");
                break;
            case "11":
                viewHolder.tv_source.setText("退款");
                break;
            default:
                viewHolder.tv_source.setText("未知");
                break;
        }
        viewHolder.tv_point.setText(tv_point);
        viewHolder.tv_point.setTextColor(color);
        // A blank create time clears the line.
        if (!StringUtils.isBlank(detailBean.getCreateTime())){
            viewHolder.tv_createtime.setText(detailBean.getCreateTime());
        }else{
            viewHolder.tv_createtime.setText("");
        }
    }

    /**
     * Row holder whose three fields are assigned by the generated ViewBinder.
     */
    class HolderView extends BaseViewHolder {
        @Bind(R.id.tv_point)
        TextView tv_point;
        @Bind(R.id.tv_source)
        TextView tv_source;
        @Bind(R.id.tv_createtime)
        TextView tv_createtime;

        public HolderView(View itemView) {
            super(itemView);
        }
    }
}
