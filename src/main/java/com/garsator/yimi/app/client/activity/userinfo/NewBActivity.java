/*
 * Runs a store entry application form: store name, phone, a province/city/district picked from a
 * three-level picker, a detailed address, agreement consent, and one store sign photo and one
 * business licence photo. Province rows are fetched from the server, stored through provinceLoader
 * and turned into picker lists. On submit the form is validated, then changed photos are
 * compressed and uploaded one at a time, each tagged with the code 1 (store) or 2 (licence).
 * onRequestSuccess chains any second upload and posts the application once the needed server paths
 * exist. The changed flags, uploaded paths and submitted flag are shared between the click, result
 * and destroy handlers, and they decide what is uploaded, posted or deleted.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.BaseHttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.client.activity.userinfo.CommonWebviewActivity;
import com.garsator.yimi.app.b.bean.city.CityModel;
import com.garsator.yimi.app.b.bean.city.DistrictModel;
import com.garsator.yimi.app.b.bean.city.ProvinceModel;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.core.db.area.AreaDao;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.ProgressDialog2;
import com.garsator.yimi.app.b.view.bgaphotopick.activity.BGAPhotoPickerActivity;
import com.garsator.yimi.app.b.view.bgaphotopick.widget.BGASortableNinePhotoLayout;
import com.garsator.yimi.app.b.view.pickerview.CityPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the delegate for both photo grids; the callbacks tell the grids apart by comparing
 * references.
 */
public class NewBActivity  extends BaseActivity implements BGASortableNinePhotoLayout.Delegate{

    @Bind(R.id.edit_newb_name)
    EditText edit_newb_name;
    @Bind(R.id.edit_newb_phone)
    EditText edit_newb_phone;
    @Bind(R.id.edit_newb_detailaddr)
    EditText edit_newb_detailaddr;

    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.regionTv)
    TextView regionTv;

    @Bind(R.id.protocol_view)
    TextView protocol_view;

    /**
     * Shown when a submit starts; hidden or dismissed by the request and compression callbacks.
     */
    ProgressDialog2 loadingDialog;
    /**
     * Set only by the picker callback and sent as they are; they stay null if the picker was never
     * used.
     */
    String province, city, region;

    public static final int REQUEST_SHOP_PHOTOS = 1;
    public static final int REQUEST_LICENCE_PHOTOS = 2;

    @Bind(R.id.npl_item_shopsigns_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @Bind(R.id.npl_item_licence_photos)
    BGASortableNinePhotoLayout mLicencePhotosSnpl;

    /**
     * Filled only by findViews; while it is empty, the picker is not shown.
     */
    ArrayList<ProvinceModel> provinceList = new ArrayList<>();
    //所有市的数据
    ArrayList<ArrayList<CityModel>> cityList = new ArrayList<ArrayList<CityModel>>();
    //所有区的数据
    ArrayList<ArrayList<ArrayList<DistrictModel>>> districtList = new ArrayList<ArrayList<ArrayList<DistrictModel>>>();
    /**
     * The province rows last taken from provinceLoader in findViews.
     */
    List<ProvinceModel> provinces;

    CityPickerView cityPicker;
    //数据库
    AreaDao<ProvinceModel> provinceLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_b;
    }

    @Override
    public void initData() {
        this.setTitle("入驻申请");
        this.showBackButton();
    }

    // 门店招牌照片
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * photoPaths and licencePhotoPaths keep the last local selection. The *PicturePath fields keep
     * the server "bigpath" of the last upload. A changed flag means a local selection is waiting
     * to be uploaded.
     */
    private ArrayList<String> licencePhotoPaths = new ArrayList<>();
    private String storePicturePath = null;
    private String licencePicturePath = null;
    private boolean storePhotoChanged = false;
    private boolean licencePhotoChanged = false;

    /**
     * Set only after the application post succeeds; it stops onDestroy from deleting uploaded
     * images.
     */
    private boolean submitted = false;

    @Override
    public void initView() {
        mPhotosSnpl.setIsPlusSwitchOpened(true);
        // Each grid holds at most one photo, which is why later code reads only element 0 of a
        // selection.
        mPhotosSnpl.setMAX_ITEM_COUNT(1);
        mPhotosSnpl.init(this, R.drawable.ic_add_pic);
        mPhotosSnpl.setDelegate(this);

        mLicencePhotosSnpl.setIsPlusSwitchOpened(true);
        mLicencePhotosSnpl.init(this, R.drawable.ic_add_pic);
        mLicencePhotosSnpl.setDelegate(this);
        mLicencePhotosSnpl.setMAX_ITEM_COUNT(1);

        loadingDialog = new ProgressDialog2(this);
        cityPicker = new CityPickerView(this);
        provinceLoader = new AreaDao<>(this);

        // The picker is filled here from rows already held by provinceLoader, and again once the
        // request below has stored the fetched rows.
        findViews();

        // Province data is requested for id "968". The callback stores the rows and calls
        // findViews again, which rebuilds the picker.
        postRequestWithCallback("http://api.app.example/getAllPriviceById", RequestConst.
                getAllPriviceById("968"), new BaseHttpCallback(this) {
            @Override
            public void onSuccess(HttpResponse data) {
                JsonArray array = data.getData().getAsJsonArray();
                // This local list hides the field of the same name, which findViews fills from the
                // stored rows instead.
                List<ProvinceModel> provinceList = new Gson().fromJson(array, new
                        TypeToken<List<ProvinceModel>>() {
                        }.getType());
                provinceLoader.insert(provinceList);
                findViews();
            }
        });

        protocol_view.getPaint().setAntiAlias(true);//抗锯齿
        protocol_view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }


    @OnClick({R.id.region_layout, R.id.submitBtn, R.id.protocol_view})
    void viewsClicked(View v) {
        // Clicks that ClickUtil judges to be fast double clicks are ignored, on top of the
        // binder's debouncing.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.protocol_view:
                    // The agreement URL is fetched on every click. The response's "add" field is
                    // opened in CommonWebviewActivity, which also gets a fixed title.
                    postRequestWithCallback("http://api.app.example/getAgreement", RequestConst.getAgreement(), new BaseHttpCallback() {
                        @Override
                        public void onSuccess(HttpResponse data) {
                            JsonObject object = data.getData().getAsJsonObject();
                            if (object != null){
                                String url = object.get("add").getAsString();
                                Intent intent = new Intent();
                                intent.setClass(NewBActivity.this, CommonWebviewActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "用户入驻协议");
                                NewBActivity.this.startActivity(intent);
                            }
                        }
                    });
                    break;
                case R.id.region_layout: {
                    // provinceList stays empty until findViews has found stored rows, for example
                    // when the province request has not yet returned.
                    if (provinceList==null||provinceList.size()==0){
                        showToast("未获取到省市区数据，稍后请重试");
                    }else {
                        cityPicker.show();
                    }
                    break;
                }
                case R.id.submitBtn: {
                    // The fields are checked in order. Each failure shows a toast and breaks out
                    // of the switch, so no request is sent.
                    String name = edit_newb_name.getText().toString().trim();
                    if(StringUtils.isBlank(name)){
                        showToast("店铺名称不能为空");
                        break;
                    }
                    String tel = edit_newb_phone.getText().toString().trim();
                    if(StringUtils.isBlank(tel)){
                        showToast("联系电话不能为空");
                        break;
                    }else if(!StringUtils.isChinaMobile(tel)){
                        showToast("请输入正确的联系电话");
                        break;
                    }

                    // Any text in regionTv passes this check. When the picker gives no city,
                    // regionTv still holds the province name, so the form passes with empty city
                    // and region.
                    if(StringUtils.isBlank(regionTv.getText().toString())){
                        if(StringUtils.isBlank(province)||StringUtils.isBlank(city)||StringUtils.isBlank(region)) {
                            showToast("请选择省市区");
                            break;
                        }
                    }

                    // Unlike name and phone, the address is not trimmed, and it is sent untrimmed.
                    String address = edit_newb_detailaddr.getText().toString();
                    if(StringUtils.isBlank(address)){
                        showToast("详细地址不能为空");
                        break;
                    }

                    if(!checkBox.isChecked()){
                        showToast("请阅读用户入驻协议，并同意");
                        break;
                    }


                    // The dialog cannot be cancelled. Only the request callbacks or a compression
                    // error remove it.
                    loadingDialog.setMessage("正在提交...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    // When a photo is pending, the application is not posted here but from
                    // onRequestSuccess, once the upload results arrive.
                    if (licencePhotoChanged || storePhotoChanged) {
                        uploadPendingPhotos();
                    } else {
                        submitApplication(name, tel, address);
                    }

                    break;
                }
            }
        }
    }


    /**
     * Responses are routed by URL. For uploads, getWhat returns the code given to
     * uploadFilesWithType: 1 for the store photo and 2 for the licence.
     */
    @Override
    protected void onRequestSuccess(HttpResponse data) {
        String url = data.getUrl();
        if("http://api.app.example/inTheApplication".equals(url)){
            loadingDialog.hide();
            submitted = true;
            showToast(data.getMessage());
            finish();
        } else if ("http://file.app.example/uploadImg".equals(url)) {
            if (data.getWhat() == 1) {
                storePicturePath = data.getData().getAsJsonObject().get("bigpath").getAsString();
            }
            if (data.getWhat() == 2) {
                licencePicturePath = data.getData().getAsJsonObject().get("bigpath").getAsString();
            }
            // Trace for a first submit with both photos changed: the store photo is uploaded
            // first. Its result sets storePicturePath, and licencePicturePath is still empty, so
            // the licence upload starts with code 2. The licence result finds both paths set,
            // clears both flags and posts the application.
            if (storePhotoChanged && licencePhotoChanged) {
                if (TextUtils.isEmpty(licencePicturePath)) {
                    uploadPhotos(licencePhotoChanged, licencePhotoPaths, 2);
                } else if (!TextUtils.isEmpty(licencePicturePath) && !TextUtils.isEmpty(storePicturePath)) {
                    storePhotoChanged = false;
                    licencePhotoChanged = false;
                    submitApplication(edit_newb_name.getText().toString().trim(),
                            edit_newb_phone.getText().toString().trim(),
                            edit_newb_detailaddr.getText().toString());
                }
            } else if (storePhotoChanged && !TextUtils.isEmpty(storePicturePath)) {
                storePhotoChanged = false;
                submitApplication(edit_newb_name.getText().toString().trim(),
                        edit_newb_phone.getText().toString().trim(),
                        edit_newb_detailaddr.getText().toString());
            } else if (licencePhotoChanged && !TextUtils.isEmpty(licencePicturePath)) {
                licencePhotoChanged = false;
                submitApplication(edit_newb_name.getText().toString().trim(),
                        edit_newb_phone.getText().toString().trim(),
                        edit_newb_detailaddr.getText().toString());
            }
        }

    }

    /**
     * Builds the application JSON. storePicture becomes "" when no store photo was uploaded, and
     * businessLicenseList holds either one licence object or nothing.
     */
    private void submitApplication(String name, String tel, String address) {
        JsonObject object = new JsonObject();
        object.addProperty("storeName", name);
        object.addProperty("telephone", tel);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("region", region);
        object.addProperty("address", address);
        object.addProperty("storePicture", TextUtils.isEmpty(storePicturePath) ? "" : storePicturePath);
        JsonArray array = new JsonArray();
        if (!TextUtils.isEmpty(licencePicturePath)) {
            JsonObject obj = new JsonObject();
            obj.addProperty("businessLicense", licencePicturePath);
            array.add(obj);
        }
        object.add("businessLicenseList", array);
        postRequest("http://api.app.example/inTheApplication", object);
    }

    /**
     * The base handling runs first. The changed flags are left set, so the next submit uploads the
     * pending photos again.
     */
    @Override
    protected void onRequestFailure(HttpResponse data) {
        super.onRequestFailure(data);
        String url = data.getUrl();
        if ("http://api.app.example/inTheApplication".equals(url)) {
            loadingDialog.dismiss();
        } else if ("http://file.app.example/uploadImg".equals(url)) {
            loadingDialog.dismiss();
            if (data.getWhat() == 1) {
                showToast("店招上传失败");
            }
            if (data.getWhat() == 2) {
                showToast("营业执照上传失败");
            }
        }
    }

    /**
     * Rebuilds the picker data from the list returned by provinceLoader.deleteAll(). An empty list
     * changes nothing, so earlier picker data and provinceList stay as they were.
     */
    final void findViews(){

        provinces = provinceLoader.deleteAll();
        if (provinces.size()!=0){
            // The lists are cleared because findViews runs twice, once in initView and again after
            // the fetch; without this the rows would be duplicated.
            provinceList.clear();
            cityList.clear();
            districtList.clear();
            // Builds parallel lists: cityList[i] holds the cities of provinceList[i], and
            // districtList[i][j] holds the districts of city j in province i. The local cityList
            // hides the field, hence this.cityList.
            for (ProvinceModel province : provinces) {
                provinceList.add(province);
                ArrayList<CityModel> cityList = province.getCityList();
                this.cityList.add(cityList);
            }
            for (ArrayList<CityModel> c : this.cityList) {
                ArrayList<ArrayList<DistrictModel>> dis = new ArrayList<ArrayList<DistrictModel>>();
                for (CityModel model : c) {
                    ArrayList<DistrictModel> districtList = model.getDistrictList();
                    dis.add(districtList);
                }
                districtList.add(dis);
            }

            cityPicker.setPicker(provinceList, cityList, districtList, true);
            cityPicker.setCyclic(true);
            cityPicker.setCancelable(false);
            // The listener is replaced each time findViews rebuilds the picker.
            cityPicker.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceModel province, CityModel city, DistrictModel district) {
                    NewBActivity.this.province = province.getName();
                    // A missing city or district becomes "". For example, a province with no city
                    // gives regionTv the province name followed by two spaces.
                    NewBActivity.this.city = city == null ? "" : city.getName();
                    NewBActivity.this.region = district == null ? "" : district.getName();

                    String tx = province.getName() + " " + NewBActivity.this.city + " " + NewBActivity.this.region;
                    regionTv.setText(tx);
                    showToast(tx);
                }

                @Override
                public void onCancel() {
                    showToast("已取消");
                }
            });
        }
    }

    /**
     * Compresses the file with Luban into cacheDir/luban and uploads the result, tagged with what.
     * A compression error only dismisses the dialog, with no toast, and the flags stay set.
     */
    private void compressAndUpload(File file, final int what) {
        String filePath = file.getPath();
        // The extension keeps its dot, e.g. "/sd/IMG_1.jpg" gives ".jpg" and the output file
        // cacheDir/luban/<millis>.jpg. A path without a '.' gives no extension.
        String ext = (filePath.lastIndexOf(".") < 0 ? "" : filePath.substring(filePath.lastIndexOf("."), filePath.length())).replace(" ", "").trim();
        top.zibin.luban.Luban.get(this).load(file).setFilename(getCacheDir() + File.separator + "luban" + File.separator + System.currentTimeMillis()
                + ext).putGear(3).setCompressListener(new top.zibin.luban.OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                HashMap<String, File> files = new HashMap<>();
                files.put("uploadFileName", file);
                // The what code set here comes back through getWhat in onRequestSuccess and
                // onRequestFailure.
                uploadFilesWithType("http://file.app.example/uploadImg", RequestConst.uploadImage("enterapplication"), files, NewBActivity.this, what);
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
            }
        }).launch();
    }

    /**
     * count caps how many photos can be picked. The grid's current photos are passed in as the
     * existing selection, and camera shots go to BGAPhotoPickerTakePhoto on external storage.
     */
    private void pickPhotos(int count, BGASortableNinePhotoLayout mPhotosSnpl, int code) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

        startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, count, mPhotosSnpl.getData()), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid always shows the new selection. The remembered paths are replaced only when
        // isPhotoChanged reports a change.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SHOP_PHOTOS) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            mPhotosSnpl.setData(selectedPhotos);
            storePhotoChanged = isPhotoChanged(photoPaths, selectedPhotos, storePicturePath);
            if (storePhotoChanged) photoPaths = selectedPhotos;
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_LICENCE_PHOTOS) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            mLicencePhotosSnpl.setData(selectedPhotos);
            licencePhotoChanged = isPhotoChanged(licencePhotoPaths, selectedPhotos, licencePicturePath);
            if (licencePhotoChanged) licencePhotoPaths = selectedPhotos;
        }

    }

    /**
     * A non-empty selection counts as changed when no earlier selection or upload exists, or when
     * its first path differs. Example: orgPaths ["/a.jpg"] with an uploaded path gives false for
     * ["/a.jpg"] and true for ["/b.jpg"]. An empty selection clears orgPaths, which is the
     * caller's list unless it was null, and returns false.
     */
    private boolean isPhotoChanged(ArrayList<String> orgPaths, ArrayList<String> selected, String picturePath) {
        if (orgPaths == null) orgPaths = new ArrayList<>();
        boolean changed = false;
        if (selected != null && !selected.isEmpty()) {
            if (!orgPaths.isEmpty() && !TextUtils.isEmpty(picturePath)) {
                if (!orgPaths.get(0).equals(selected.get(0))) {
                    changed = true;
                }
            } else changed = true;
        } else {
            orgPaths.clear();
        }
        return changed;
    }

    private void uploadPendingPhotos() {
        // When both photos are pending, only the store photo is uploaded here; onRequestSuccess
        // starts the licence upload after the store result arrives.
        if (storePhotoChanged && licencePhotoChanged) {
            uploadPhotos(storePhotoChanged, photoPaths, 1);
        } else {
            if (storePhotoChanged) {
                uploadPhotos(storePhotoChanged, photoPaths, 1);
            } else {
                if (licencePhotoChanged) {
                    uploadPhotos(licencePhotoChanged, licencePhotoPaths, 2);
                }
            }
        }
    }

    /**
     * Starts one compress-and-upload per path. Each result reaches onRequestSuccess on its own
     * with the same what code.
     */
    private void uploadPhotos(boolean changed, ArrayList<String> pathList, int what) {
        if (changed && pathList != null && !pathList.isEmpty()) {
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                compressAndUpload(file, what);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (sortableNinePhotoLayout == mPhotosSnpl) {
            // REQUEST_SHOP_PHOTOS also serves as the count here, which is 1 for both grids and
            // matches their item limit.
            pickPhotos(REQUEST_SHOP_PHOTOS, mPhotosSnpl, REQUEST_SHOP_PHOTOS);
        } else {
            pickPhotos(REQUEST_SHOP_PHOTOS, mLicencePhotosSnpl, REQUEST_LICENCE_PHOTOS);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deleting only removes the photo from the grid; the remembered paths, uploaded paths and
        // changed flags stay as they were.
        if (sortableNinePhotoLayout == mPhotosSnpl) {
            mPhotosSnpl.removeItem(position);
        } else {
            mLicencePhotosSnpl.removeItem(position);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * The response matches neither URL handled in onRequestSuccess, so nothing acts on it.
     */
    private void deleteImageOnServer(String imagePath) {
        JsonObject object = new JsonObject();
        object.addProperty("imageUrl", imagePath);
        postRequest("http://file.app.example/delImageUrl", object);
    }

    /**
     * If the application was not accepted, uploaded images whose flag was cleared are deleted from
     * the server. Those are the uploads that led to an application post which did not succeed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!submitted) {
            if (!licencePhotoChanged && !TextUtils.isEmpty(licencePicturePath)) {
                deleteImageOnServer(licencePicturePath);
            }
            if (!storePhotoChanged && !TextUtils.isEmpty(storePicturePath)) {
                deleteImageOnServer(storePicturePath);
            }
        }
    }
}
