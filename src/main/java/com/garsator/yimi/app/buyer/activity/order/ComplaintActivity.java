/*
 * Lets a buyer file a complaint about an order, with optional photos. initView reads the service
 * and order codes from the launching intent, and photos picked in the picker come back through
 * onActivityResult into selectedPhotos. On submit, submitOrUploadNext compresses one photo at a
 * time. Each upload response appends its returned path to uploadedUrls and starts the next photo,
 * and once every photo has a path, findViews posts the complaint JSON. The loading dialog stays up
 * across the whole chain and is closed on the final response or on a failure of either request.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.os.Environment;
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
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */
public class ComplaintActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate{


    @Bind(R.id.tv_serviceId)
    TextView tvServiceId;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;

    @Bind(R.id.et_content)
    EditText etContent;

    @Bind(R.id.tv_do)
    TextView tvDo;

    /**
     * Request codes let onActivityResult tell a picker result from a preview result.
     */
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_PHOTO = 1;//选择
    private static final int MAX_PHOTO_COUNT = 5;

    private BGASortableNinePhotoLayout photoLayout;
    /**
     * Local paths in display order; the upload for index i starts only once i paths are in
     * uploadedUrls, so the two lists match by index.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    ProgressDialog2 loadingDialog;//加载动画
    private String serviceId;
    private String orderCode;
    private List<String> uploadedUrls = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
        //多张图片
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.npl_item_moment_photos);
        photoLayout.setIsPlusSwitchOpened(true);
        photoLayout.init(this, R.drawable.ic_add_pic);
        photoLayout.setDelegate(this);

        setTitleText("订单投诉");
        showBackButton();

        serviceId = this.getIntent().getStringExtra("customerServiceId");
        orderCode = this.getIntent().getStringExtra("orderCode");

        // Only an empty string hides the service number; any other value is shown after its label.
        if ("".equals(serviceId)){
            tvServiceId.setVisibility(View.GONE);
        } else {
            tvServiceId.setText("服务单号：" + serviceId);
        }
        tvOrderId.setText("订单编号：" + orderCode);
        //过滤表情
        etContent.setFilters(new InputFilter[]{new DisableEmojiInputFilter()});

    }

    @OnClick({R.id.tv_do})
    void viewsClicked(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_do:
                // Clearing on each tap means a retry after a failed upload starts again from the
                // first photo.
                uploadedUrls.clear();
                // Emptiness is tested on the trimmed text but the limit on the raw text, so 501
                // characters are rejected even if some are spaces, and whitespace alone counts as
                // empty.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())){
                    showToast("请填写投诉理由");
                } else if (500 < etContent.getText().toString().length()) {
                    showToast("理由过长");
                }
                else {
                    submitOrUploadNext();
                }
                break;
        }
    }

    /**
     * 发表投诉入参获取
     */
    private void findViews() {

        String content = etContent.getText().toString();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("serviceId", serviceId);
        jsonObject.addProperty("orderId", orderCode);
        jsonObject.addProperty("complainContent", content);

        // Each uploaded path becomes an object {"url": path} in urlList; with no photos, urlList
        // is sent as an empty array rather than left out.
        if (selectedPhotos.size() > 0) {
            JsonArray jsonArray = new JsonArray();

            for (int i = 0; i < uploadedUrls.size(); i++){
                JsonObject jsonObjUrl = new JsonObject();
                jsonObjUrl.addProperty("url", uploadedUrls.get(i));
                jsonArray.add(jsonObjUrl);
            }
            jsonObject.add("urlList", jsonArray);
        } else {
            jsonObject.add("urlList", new JsonArray());
        }

        postRequest("http://api.shop.example/addOrderComplaints", jsonObject);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {

        if ("http://api.shop.example/addOrderComplaints".equals(response.getUrl())) {
            loadingDialog.dismiss();
            showToast(response.getMessage());
            // The server's message is shown in every case; only code 200 closes the screen, which
            // otherwise keeps the text for another try.
            if (200 == response.getCode()) {
                finish();
            }
        } else if ("http://upload.example/uploadImg".equals(response.getUrl())) {//文件上传接口
            JsonObject result = response.getData().getAsJsonObject();
            // The smallpath of the response is taken as this photo's URL, and the new list size is
            // the index of the next photo. With three photos, the size is 1 after the first
            // response, so photo 1 is compressed; after the third response it is 3, and findViews
            // posts.
            uploadedUrls.add(result.get("smallpath").getAsString());
            if (uploadedUrls.size() == selectedPhotos.size()) {
                findViews();
            } else {
                compressImage(new File(selectedPhotos.get(uploadedUrls.size())));
            }
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        // Either failure ends the chain, so the dialog is closed and the user can tap submit
        // again.
        if ("http://api.shop.example/addOrderComplaints".equals(response.getUrl())) {
            loadingDialog.dismiss();
        } else if ("http://upload.example/uploadImg".equals(response.getUrl())) {
            loadingDialog.dismiss();
        }
    }

    private void compressImage(File file) {
        String path = file.getPath();
        // Keeps the dot, e.g. "/x/a.jpg" gives ".jpg". A path without a '.' gives none.
        String fileExtName = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
        // The compressed copy goes under the cache dir's luban folder, named by the current time
        // plus the original extension, and the result is handed to ComplaintCompressListener.
        top.zibin.luban.Luban.get(this)
                .load(file)
                .setFilename(getCacheDir() + File.separator + "luban" + File.separator + System.currentTimeMillis()
                        + fileExtName)
                .putGear(3)
                .setCompressListener(new ComplaintCompressListener(this))
                .launch();
    }


    /**
     * 调用BGAPhotoPickerActivity选择图片
     */
    private void choosePhotos(){
        // Passes the photos already in the layout and the five-photo limit to the picker; photos
        // taken with the camera go to BGAPhotoPickerTakePhoto on external storage.
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(ComplaintActivity.this, new File(Environment
                .getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto"), MAX_PHOTO_COUNT, photoLayout.getData());
        startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO){
            // The picker's result replaces the whole list rather than adding to it, and the layout
            // is reset to match.
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        }else if (requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        }
    }

    /**
     * 发表投诉。如果有选中的图片先上传图片。有自在上传一张图片后再上传下一张图片，全部上传成功才发表
     */
    private void submitOrUploadNext() {
        loadingDialog.show();
        // Not cancelable, so the dialog cannot be dismissed while uploads are still chained.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("正在上传...");
        // The next photo's index is uploadedUrls.size(); when no photo is selected or all have
        // paths, the complaint is posted at once.
        if (selectedPhotos.size() > 0 && selectedPhotos.size() != uploadedUrls.size()) {
            compressImage(new File(selectedPhotos.get(uploadedUrls.size())));
        } else {
            findViews();
        }
    }

    /**
     * The plus tile opens the picker, whose result returns under REQUEST_CODE_PICK_PHOTO.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choosePhotos();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoLayout.removeItem(position);
    }
}
