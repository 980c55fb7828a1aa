/*
 * Lets a buyer request a return for one purchased item. The intent's extras fill the header, the
 * user enters a reason and up to five photos, and the apply tap starts submission. Each photo is
 * compressed and uploaded in turn, driven by the upload response, which appends the server path to
 * uploadedPaths. When the count matches selectedPhotos, the return order is posted. The progress
 * dialog covers the whole chain and closes on the order response or any failure. An accepted order
 * sends a local broadcast whose action depends on the "from" extra, and then finishes.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.DisableEmojiInputFilter;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class ApplyReturnActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Picker results arrive with 1; results with 2 are treated as previews in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 2;
    /**
     * Maximum number of photos the picker lets the user choose.
     */
    private static final int MAX_PHOTO_COUNT = 5;
    /**
     * These fields are left non-private because the binder writes and clears them directly; they
     * hold null outside the bound period.
     */
    @Bind(R.id.tv_shopName)
    public TextView tvShopName;
    @Bind(R.id.iv_good)
    public ImageView ivGood;
    @Bind(R.id.tv_goodName)
    public TextView tvGoodName;
    @Bind(R.id.tv_attribute)
    public TextView tvAttribute;
    @Bind(R.id.tv_goodPrice)
    public TextView tvGoodPrice;
    @Bind(R.id.tv_count)
    public TextView tvCount;
    @Bind(R.id.tv_number)
    public TextView tv_number;
    @Bind(R.id.et_reason)
    public EditText et_reason;
    private String shopName;
    private String orderId;
    private String orderCode;
    private String subOrderId;
    /**
     * Null unless the intent carries "from". The value "aftersale" switches the success broadcast
     * action.
     */
    private String from;
    private BGASortableNinePhotoLayout photoLayout;
    /**
     * Shown by submit and dismissed only by the request handlers below.
     */
    ProgressDialog2 progressDialog3;
    private NewOrderBean.GoodBean goodBean;
    private LocalBroadcastManager broadcastManager;

    @Bind(R.id.tv_apply)
    public TextView tv_apply;
    /**
     * Picker result paths, replaced as a whole each time the picker returns. Uploads read it by
     * index.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Uploaded server paths in selection order. Its length is the position of the next photo to
     * send.
     */
    private List<String> uploadedPaths = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        // Layout whose ids the binder requires; a missing one makes binding throw.
        return R.layout.activity_apply_return;
    }


    @Override
    public void initView() {
        progressDialog3 = new ProgressDialog2(this);
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.npl_item_moment_photos);
        photoLayout.setIsPlusSwitchOpened(true);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        photoLayout.init(this, R.drawable.ic_add_pic);
        photoLayout.setDelegate(this);

        setTitle("");
        showBackButton();
        // Starting this screen without the "good" extra fails here, because the value is used
        // immediately.
        goodBean = (NewOrderBean.GoodBean) getIntent().getSerializableExtra("good");
        tv_number.setText(String.valueOf(goodBean.getBuyNum()));
        orderCode = getIntent().getStringExtra("orderCode");
        orderId = getIntent().getStringExtra("orderId");
        shopName = getIntent().getStringExtra("shopName");
        subOrderId = getIntent().getStringExtra("subOrderId");

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        tvShopName.setText(shopName);
        ImageLoaderManager.getManager().displayRounded(goodBean.getGoodsUrl(), ivGood, 0, 0, R.drawable.default_goods);
        tvGoodName.setText(goodBean.getGoodsName());
        tvAttribute.setText(goodBean.getBuyAttr());
        tvGoodPrice.setText(goodBean.getGoodsPrice() + "");
        tvCount.setText(goodBean.getBuyNum() + "");


        // Any filters declared on the field in the layout are replaced by this array.
        et_reason.setFilters(new InputFilter[]{new DisableEmojiInputFilter()});
    }

    @OnClick({R.id.tv_apply})
    void viewsClicked(View view) {
        // A rapid repeat tap is dropped, so one quick double tap does not launch two submissions.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_apply:
                // Emptied before validation, so every accepted tap uploads all photos from the
                // start, including after an earlier failed upload.
                uploadedPaths.clear();
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    showToast("");
                    break;
                }
                // The 500 limit applies to the raw text: 500 characters go through, while 501 get
                // a toast and no request.
                if (et_reason.getText().toString().length() > 500) {
                    showToast("");
                    break;
                }
                submit();
                break;
        }
    }

    /**
     * Writes a compressed copy under <cache>/luban, named by the current time plus the source
     * extension. For example, "/storage/x/b.png" becomes <cache>/luban/<millis>.png, and a path
     * without a dot gets no extension. ApplyReturnCompressListener, built with this activity,
     * receives the result.
     */
    private void compressImage(File file) {

        String path = file.getPath();
        String suffix = path.lastIndexOf(".") < 0 ? "" : path.substring(path.lastIndexOf("."), path.length());
        Luban.get(this).load(file).setFilename(getCacheDir() + File.separator + "luban" + File.separator + System.currentTimeMillis() + suffix)
                .putGear(3).setCompressListener(new ApplyReturnCompressListener(this)).launch();
    }

    /**
     * Launches the photo picker preloaded with the layout's photos, a capture folder on external
     * storage, and the five-photo limit, under request code 1.
     */
    private void findViews() {

        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(Environment.getExternalStorageDirectory(),
                "BGAPhotoPickerTakePhoto"), MAX_PHOTO_COUNT, photoLayout.getData()), REQUEST_CODE_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos apply only on RESULT_OK. For request code 2 the list is replaced
        // regardless of the result code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        } else if (requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            photoLayout.setData(selectedPhotos);
        }
    }

    private void submit() {
        // The dialog cannot be cancelled by the user. With two photos and nothing uploaded, this
        // compresses photo 0; with no photos, or all photos already uploaded, the order is posted
        // directly.
        progressDialog3.show();
        progressDialog3.setCancelable(false);
        progressDialog3.setMessage("");
        //提交订单
        if (selectedPhotos.size() > 0 && selectedPhotos.size() != uploadedPaths.size()) {
            compressImage(new File(selectedPhotos.get(uploadedPaths.size())));
        } else {
            submitOrder("1");
        }
    }

    /*选择图片的回调*/
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        findViews();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // With two photos, the first upload makes the size 1 and compresses photo 1. The second
        // makes it 2, which equals the selection, so the order is posted.
        if ("http://upload.example/uploadImg".equals(response.getUrl())) {
            // photos are compressed and uploaded one by one; the order is submitted after the last one
            JsonObject path = response.getData().getAsJsonObject();
            uploadedPaths.add(path.get("smallpath").getAsString());
            if (uploadedPaths.size() == selectedPhotos.size()) {
                submitOrder("1");
            } else {
                compressImage(new File(selectedPhotos.get(uploadedPaths.size())));
            }
        } else if ("http://api.mall.example/tOrder/generateNewOrders".equals(response.getUrl())) {
            // Every order response closes the dialog. A non-200 code leaves the user on the screen
            // with nothing else done.
            progressDialog3.dismiss();
            if (200 == response.getCode()) {
                boolean flag = response.getData().getAsJsonObject().get("flag").getAsBoolean();
                // On a true flag the message is toasted, the broadcast action is chosen by "from",
                // and the activity finishes. A false flag shows a confirm dialog whose listener
                // holds this activity.
                if (flag) {
                    showToast(response.getMessage());
                    Intent intent = new Intent();
                    if (!TextUtils.isEmpty(from) && "aftersale".equals(from)) {
                        intent.setAction("com.garsator.yimi.app.c.refreshReturn");
                    } else {
                        intent.setAction("com.garsator.yimi.app.b.refreshDetail");
                    }
                    broadcastManager.sendBroadcast(intent);
                    finish();
                } else {
                    DialogHelper.showConfirmDialog(this, 0, null, "", "",
                            new String[]{}, new ApplyReturnConfirmListener(this));
                }
            }
        }

    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // Hiding the dialog on either failure stops the chain. Partial uploadedPaths stay until
        // the next apply tap clears them.
        super.onRequestFailure(response);
        if ("http://upload.example/uploadImg".equals(response.getUrl())) {
            progressDialog3.dismiss();
        } else if ("http://api.mall.example/tOrder/generateNewOrders".equals(response.getUrl())) {
            progressDialog3.dismiss();
        }
    }

    /**
     * Posts the return request. pictureList lists the uploaded paths in selection order, or is an
     * empty array when nothing was selected. serviceType is sent as the string "1", and
     * exchangeNum is the bought quantity. Every call shown in this class passes "1" as the flag.
     */
    final void submitOrder(String flag) {
        JsonObject body = new JsonObject();
        JsonArray array = new JsonArray();
        if (selectedPhotos.size() > 0) {

            for (int i = 0; i < uploadedPaths.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("pictureUrl", uploadedPaths.get(i));
                array.add(o);
            }
            body.add("pictureList", array);
        } else {
            body.add("pictureList", array);
        }
        body.addProperty("orderId", orderId);
        body.addProperty("orderCode", orderCode);
        body.addProperty("subOrderId", subOrderId);
        body.addProperty("reason", et_reason.getText().toString());
        body.addProperty("serviceType", "1");
        body.addProperty("exchangeNum", goodBean.getBuyNum());
        body.addProperty("flag", flag);
        postRequest("http://api.mall.example/tOrder/generateNewOrders", body);
    }

}
