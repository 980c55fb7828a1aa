/*
 * Lets a user file a mediation request for an after-sales service: it reads the service and order
 * numbers from the launching Intent and collects a reason and up to five photos. The photos are
 * compressed and uploaded one at a time, and the small-image path returned for each is appended to
 * uploadedUrls. onRequestSuccess drives the next upload until every selected photo has a path;
 * submitApply then posts the reason with those paths. After a successful submit it sends a local
 * broadcast, with an action chosen by the from extra, and closes.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyMediateActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @Bind(R.id.tv_serviceId)
    TextView tvServiceId;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.tv_apply)
    TextView tvApply;

    private BGASortableNinePhotoLayout photoLayout;

    /**
     * Request codes for startActivityForResult. requestPreview is checked only in
     * onActivityResult.
     */
    private static final int requestPick = 1;
    private static final int requestPreview = 2;
    /**
     * Upper bound handed to the photo picker.
     */
    private static final int maxPhotoCount = 5;
    /**
     * Local paths of the chosen photos. uploadedUrls grows in the same order, so
     * uploadedUrls.size() also serves as the index of the next photo to upload.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private List<String> uploadedUrls = new ArrayList<>();

    private String serviceId;
    private String orderId;
    /**
     * Optional caller tag. Only "change" and "return" choose a refresh action after a successful
     * submit.
     */
    private String fromSource;
    ProgressDialog2 loadingDialog;
    private LocalBroadcastManager broadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_mediate;
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.npl_item_moment_photos);
        photoLayout.setIsPlusSwitchOpened(true);
        photoLayout.init(this, R.drawable.ic_add_pic);
        photoLayout.setDelegate(this);
        setTitle("申请调解");
        showBackButton();
        serviceId = getIntent().getStringExtra("serviceId");
        orderId = getIntent().getStringExtra("orderId");
        if (getIntent().hasExtra("from")) {
            fromSource = getIntent().getStringExtra("from");
        }
        tvServiceId.setText("服务单号：" + serviceId);
        tvOrderId.setText("订单编号：" + orderId);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // setFilters replaces the input's filter array, so the emoji filter becomes the only
        // filter on the reason field.
        etReason.setFilters(new InputFilter[]{new DisableEmojiInputFilter()});
    }

    @OnClick({R.id.tv_apply})
    void viewsClicked(View view) {
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_apply:
                    // Each attempt restarts from the first photo: clearing the earlier paths
                    // resets the index that uploadPhotos reads to 0.
                    uploadedUrls.clear();
                    // Emptiness is tested on the trimmed text, but the 500-character limit counts
                    // the untrimmed text, spaces included.
                    if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                        showToast("请填写调解原由");
                    } else if (500 < etReason.getText().toString().length()) {
                        showToast("理由过长");
                    } else {
                        uploadPhotos();
                    }
                    break;
            }
        }
    }

    private void compressAndUpload(File file) {
        String path = file.getPath();
        // Keeps the extension with its dot. For example, /sdcard/a/pic.jpg gives ".jpg", and the
        // output name becomes <cacheDir>/luban/<currentMillis>.jpg. A path with no dot gives an
        // empty extension.
        String name = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
        // Compresses through Luban at gear 3, writes to the name built above, and reports to an
        // ApplyMediateUploadListener constructed with this activity.
        top.zibin.luban.Luban.get(this).load(file)
                .setFilename(getCacheDir() + File.separator + "luban" + File.separator + (System.currentTimeMillis() + name))
                .putGear(3)
                .setCompressListener(new ApplyMediateUploadListener(this)).launch();
    }

    private void pickPhotos() {
        // Opens the picker capped at maxPhotoCount and passes in the photos already in the grid.
        // The returned list then replaces selectedPhotos as a whole instead of being added to it.
        // Camera shots are stored under BGAPhotoPickerTakePhoto on external storage.
        startActivityForResult(
                BGAPhotoPickerActivity.newIntent(
                        this,
                        // 拍照后照片的存放目录
                        new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"),
                        maxPhotoCount,
                        photoLayout.getData()), requestPick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches overwrite selectedPhotos and the grid with the returned list. The preview
        // branch is taken for any result code.
        if (resultCode == RESULT_OK && requestCode == requestPick) {
            // 获取选择的图片
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        } else if (requestCode == requestPreview) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        }
    }

    private void uploadPhotos() {
        // The dialog cannot be cancelled and stays up across the whole upload chain. Only the
        // submit response or a failure at either step dismisses it.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("正在上传...");
        // Uploads the photo at index uploadedUrls.size(). For example, with 3 photos and no paths
        // yet, index 0 goes first. With no photos, or once every photo has a path, it goes
        // straight to submitApply.
        if (0 < selectedPhotos.size() && selectedPhotos.size() != uploadedUrls.size()) {
            File uploadFile = new File(selectedPhotos.get(uploadedUrls.size()));
            compressAndUpload(uploadFile);
        } else {
            submitApply();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        pickPhotos();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout myPhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {

    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        super.onRequestSuccess(response);
        // Each upload reply appends its smallpath. The code then either submits, once every photo
        // has a path, or uploads the next photo. Trace for 2 photos: the first reply makes the
        // size 1, so index 1 is uploaded; the second reply makes the size 2, and submitApply runs.
        if ("http://file.shop.example/uploadImg".equals(response.getUrl())) {
            JsonObject result = response.getData().getAsJsonObject();
            String smallPath = result.get("smallpath").getAsString();
            uploadedUrls.add(smallPath);
            if (uploadedUrls.size() == selectedPhotos.size()) {
                submitApply();
            } else {
                File uploadFile = new File(selectedPhotos.get(uploadedUrls.size()));
                compressAndUpload(uploadFile);
            }
        } else if ("http://api.mall.example/applyMediate".equals(response.getUrl())) {
            loadingDialog.dismiss();
            // A non-200 reply hides the dialog but leaves the form open. The next tap on apply
            // clears the stored paths and uploads everything again.
            if (200 == response.getCode()) {
                showToast(response.getMessage());
                Intent intent = new Intent();
                // 通知订单更新
                if (!TextUtils.isEmpty(fromSource)) {
                    if ("change".equals(fromSource)) {
                        intent.setAction("com.garsator.yimi.app.c.refreshChange");
                        intent.putExtra("from", "mediate");
                    } else if ("return".equals(fromSource)) {
                        intent.setAction("com.garsator.yimi.app.c.refreshReturn");
                        intent.putExtra("from", "mediate");
                    }
                }
                broadcastManager.sendBroadcast(intent);
                finish();
            }
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        // A failure at either step only hides the dialog. A new tap on apply restarts from the
        // first photo.
        if ("http://file.shop.example/uploadImg".equals(response.getUrl())) {
            loadingDialog.dismiss();
        } else if ("http://api.mall.example/applyMediate".equals(response.getUrl())) {
            loadingDialog.dismiss();
        }
    }

    private void submitApply() {
        JsonObject param = new JsonObject();
        param.addProperty("customerServiceId", serviceId);
        param.addProperty("mediateReason", etReason.getText().toString());
        // pictureList is always sent. When photos were chosen it is built from uploadedUrls in
        // upload order; otherwise it is an empty array.
        if (0 < selectedPhotos.size()) {
            JsonArray pictureList = new JsonArray();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                JsonObject jo = new JsonObject();
                jo.addProperty("pictureUrl", uploadedUrls.get(i));
                pictureList.add(jo);
            }
            param.add("pictureList", pictureList);
        } else{
            param.add("pictureList", new JsonArray());
        }
        postRequest("http://api.mall.example/applyMediate", param);
    }
}
