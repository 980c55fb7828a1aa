/*
 * Runs a pick-from-existing-images screen. newIntent packs the photo folder, the maximum count and
 * any paths already chosen; onCreate builds a four-column grid, seeds the adapter's selection with
 * a copy of those paths, and fills the grid from findImages. Taps on a cell's child view go
 * through onItemChildClick, which edits the adapter's selection list in place and refreshes the
 * "done" label. The done button hands that same list back under the key used for the request, so
 * getSelectedImages reads both the incoming and the result intent.
 */
package com.garsator.yimi.app.b.view.bgaphotopick.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.view.bgaphotopick.adapter.PhotoPickerAdapter;
import com.garsator.yimi.app.b.view.bgaphotopick.model.PickerConfig;
import com.garsator.yimi.app.main.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user choose up to maxChooseCount images from a plain grid of the device's images: those
 * in the MediaStore, in takePhotoDir and in the app's pictures folder. "Done" returns the chosen
 * paths with RESULT_OK; read them with getSelectedImages.
 */
public class BGAPhotoPickerActivity extends Activity implements BGAOnItemChildClickListener, View.OnClickListener {
    /**
     * These keys are used in both directions: EXTRA_SELECTED_IMAGES carries the pre-chosen paths
     * in and the final choice out.
     */
    private static final String EXTRA_TAKE_PHOTO_DIR = "EXTRA_TAKE_PHOTO_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES";
    private int maxChooseCount;
    private PhotoPickerAdapter adapter;
    private TextView doneView;

    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedImages) {
        Intent intent = new Intent(context, BGAPhotoPickerActivity.class);
        intent.putExtra(EXTRA_TAKE_PHOTO_DIR, takePhotoDir);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        return intent;
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_photo_picker);
        // A missing, zero or negative count becomes 1, so -3 gives single-choice mode.
        maxChooseCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.picker_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PhotoPickerAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        // The caller's list is copied, so toggling selections never edits the list the caller put
        // in the intent.
        adapter.setSelectedPhotos(selected == null ? new ArrayList<String>() : new ArrayList<>(selected));
        // No camera cell: the picker only offers images that already exist.
        adapter.applyConfig(new PickerConfig(false, findImages((File) getIntent().getSerializableExtra(EXTRA_TAKE_PHOTO_DIR))));
        doneView = (TextView) findViewById(R.id.picker_done);
        doneView.setOnClickListener(this);
        // Called after the selection is seeded, so the label starts with the pre-chosen count, for
        // example "2 of 9".
        updateDoneText();
    }

    /**
     * MediaStore paths come first, newest first by DATE_ADDED. Files found in takePhotoDir and
     * then in the app's pictures folder are appended after them.
     */
    private ArrayList<String> findImages(File takePhotoDir) {
        ArrayList<String> images = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, and then only the folder scan supplies images.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        // A null takePhotoDir is skipped; listFiles returns null for a missing or unreadable
        // folder, which the loop condition also handles.
        for (File dir : new File[]{takePhotoDir, getExternalFilesDir(Environment.DIRECTORY_PICTURES)}) {
            File[] files = dir == null ? null : dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName().toLowerCase();
                // The name is lowercased, so "IMG.JPG" matches while "a.jpg.tmp" does not, because
                // matches needs the whole name. The contains check keeps a file that MediaStore
                // already indexed from appearing twice.
                if (files[i].isFile() && name.matches(".*\\.(jpg|jpeg|png|gif|webp)") && !images.contains(files[i].getPath())) {
                    images.add(files[i].getPath());
                }
            }
        }
        return images;
    }

    /**
     * The tapped photo is toggled. In single-choice mode another photo replaces the current one.
     * In multi-choice mode a photo is added only while there is room: with max 3 and 3 already
     * chosen, a fourth tap shows the toast and returns without redrawing.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        String photo = adapter.getItem(position);
        ArrayList<String> selected = adapter.getSelectedPhotos();
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (maxChooseCount == 1) {
            selected.clear();
            selected.add(photo);
        } else if (selected.size() < maxChooseCount) {
            selected.add(photo);
        } else {
            CustomToast.makeText(this, getString(R.string.picker_max_count, maxChooseCount)).show();
            return;
        }
        // The whole grid is redrawn because a single-choice swap changes the marks on two cells.
        adapter.notifyDataSetChanged();
        updateDoneText();
    }

    @Override
    public void onClick(View v) {
        // The adapter's live selection list is returned as the result.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_IMAGES, adapter.getSelectedPhotos()));
        finish();
    }

    private void updateDoneText() {
        doneView.setText(getString(R.string.picker_done, adapter.getSelectedCount(), maxChooseCount));
    }
}
