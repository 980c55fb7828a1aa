/*
 * Binds the grid cells of a photo picker, one square thumbnail per path, and tracks which paths
 * are selected. applyConfig supplies the paths and says whether the first cell is a camera tile.
 * fillData then draws each cell either as that tile or as a thumbnail whose checkbox and tint mask
 * follow membership in the selected list. Cells are recycled, so each branch of fillData resets
 * every property the other branch changes.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.view.bgaphotopick.imageloader.ImageLoader2;
import com.garsator.yimi.app.b.view.bgaphotopick.model.PickerConfig;
import com.garsator.yimi.app.b.view.bgaphotopick.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 相册照片适配器
 */
public class PhotoPickerAdapter extends BGARecyclerViewAdapter<String> {
    /**
     * Holds the selected paths. setSelectedPhotos may replace it with the caller's own list, which
     * is then shared with the caller rather than copied.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private int itemWidth;
    private int itemHeight;
    private Activity activity;

    public PhotoPickerAdapter(Activity activity, RecyclerView recyclerView) {
        super(recyclerView, R.layout.bga_pp_item_photo_picker);

        // Cells are a sixth of the screen width and square: a 1080 px wide screen gives 180x180
        // thumbnails, and this size is passed to the image loader.
        itemWidth = ScreenUtil.getScreenWidth(recyclerView.getContext()) / 6;
        itemHeight = itemWidth;
        this.activity = activity;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolder) {
        // Both the checkbox and the thumbnail report child clicks, so a listener can tell a toggle
        // tap from a photo tap by view id.
        viewHolder.setItemChildClickListener(R.id.iv_item_photo_picker_flag);
        viewHolder.setItemChildClickListener(R.id.iv_item_photo_picker_photo);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        // With the camera enabled, position 0 ignores its model and shows the camera icon; every
        // later position shows its own path.
        if (showCamera && position == 0) {
            helper.setVisibility(R.id.tv_item_photo_picker_tip, View.VISIBLE);
            helper.getImageView(R.id.iv_item_photo_picker_photo).setScaleType(ImageView.ScaleType.CENTER);
            helper.setImageResource(R.id.iv_item_photo_picker_photo, R.mipmap.bga_pp_ic_gallery_camera);
            helper.setVisibility(R.id.iv_item_photo_picker_flag, View.INVISIBLE);
            // Clears any selection mask left on the recycled view by an earlier selected photo.
            helper.getImageView(R.id.iv_item_photo_picker_photo).setColorFilter(null);
        } else {
            helper.setVisibility(R.id.tv_item_photo_picker_tip, View.INVISIBLE);
            helper.getImageView(R.id.iv_item_photo_picker_photo).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.display(activity,helper.getImageView(R.id.iv_item_photo_picker_photo), model,
                    R.mipmap.bga_pp_ic_holder_dark, R.mipmap.bga_pp_ic_holder_dark, itemWidth, itemHeight, null);
            helper.setVisibility(R.id.iv_item_photo_picker_flag, View.VISIBLE);
            // Membership is a linear scan by string equality, so a path must be stored identically
            // in the data and in the selected list.
            if (selected.contains(model)) {
                helper.setImageResource(R.id.iv_item_photo_picker_flag, R.drawable.ic_checkbox_checked);
                helper.getImageView(R.id.iv_item_photo_picker_photo).setColorFilter(helper.getConvertView().getResources().getColor(R.color.bga_pp_photo_selected_mask));
            } else {
                helper.setImageResource(R.id.iv_item_photo_picker_flag, R.drawable.ic_checkbox_normal);
                helper.getImageView(R.id.iv_item_photo_picker_photo).setColorFilter(null);
            }
        }
    }

    /**
     * 设置选中的照片集合
     */
    public void setSelectedPhotos(ArrayList<String> photos) {

        // A null argument keeps the current selection, but the grid is still refreshed.
        if (photos != null) {
            selected = photos;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中的照片集合
     */
    public ArrayList<String> getSelectedPhotos() {
        // Returns the live list, so changes made by the caller alter what fillData treats as
        // selected.
        return selected;
    }

    /**
     * 获取选中的集合size
     */
    public int getSelectedCount() {
        return selected.size();
    }

    public void applyConfig(PickerConfig config) {
        // When showCamera is true, the first entry of the data list is drawn as the camera tile
        // instead of as a photo.
        showCamera = config.isShowCamera();
        setDatas(config.getDatas());
    }

}
