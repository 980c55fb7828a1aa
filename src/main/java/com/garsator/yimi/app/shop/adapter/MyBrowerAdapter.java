/*
 * Lists browsed goods. Each row shows the item name, an image loaded through ImageLoaderManager
 * with default_goods passed for both drawable arguments, and the iv_isUp marker for items whose up
 * flag is "0". The holder keeps the name view's original colours so that rows can switch between
 * light gray and the layout's own colour. A row tap passes the adapter and the item to
 * BrowserItemClickListener.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.eldero.library_v3.image.ImageLoaderManager;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.MyBrowerBean;

public class MyBrowerAdapter extends BaseViewHolderAdapter {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createBrowerHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindBrowerHolder((HolderView) holder, position);
    }

    public MyBrowerAdapter(Context context) {
        super(context);
    }

    public HolderView createBrowerHolder(ViewGroup parent) {
        // Inflating with a null root means the layout parameters written on the row root in the
        // XML are not applied.
        View convertView = inflater.inflate(R.layout.my_brower_item, null);
        return new HolderView(convertView);
    }

    public void bindBrowerHolder(final HolderView view, int position) {
        // Reads the backing list directly. The position must be inside items, or get throws.
        final MyBrowerBean item = (MyBrowerBean) items.get(position);
        view.tv_goodName.setText(item.getName());
        // The colours are captured before this holder's first setTextColor call, so they are the
        // layout's own. Later binds restore from this copy instead of reading back a gray that was
        // already applied.
        if (view.defaultNameColors == null) {
            view.defaultNameColors = view.tv_goodName.getTextColors();
        }
        // Only "0" shows the marker and grays the name. Any other value, null included, hides the
        // marker with GONE and restores the saved colours.
        if ("0".equals(item.getIsUp())) {
            view.iv_isUp.setVisibility(View.VISIBLE);
            view.tv_goodName.setTextColor(context.getResources().getColor(R.color.text_gray_light));
        } else {
            view.iv_isUp.setVisibility(View.GONE);
            view.tv_goodName.setTextColor(view.defaultNameColors);
        }
        ImageLoaderManager.getManager().displayMaybeRounded(item.getImgUrl(), view.iv_image, false, R.drawable.default_goods, R.drawable.default_goods);

        view.getItemView().setOnClickListener(new BrowserItemClickListener(this, item));
    }

    class HolderView extends BaseViewHolder {
        @Bind(R.id.tv_goodName)
        TextView tv_goodName;
        @Bind(R.id.iv_isUp)
        ImageView iv_isUp;
        @Bind(R.id.iv_image)
        ImageView iv_image;
        ColorStateList defaultNameColors;

        public HolderView(View itemView) {
            super(itemView);
        }
    }
}
