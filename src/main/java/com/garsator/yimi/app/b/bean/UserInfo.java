/*
 * Holds the user's profile, which Gson fills from the JSON keys named by the annotations, and
 * mirrors most of it in the USERINFO_CACHE store through SpUtils. Setters write straight to the
 * store. Most getters read the store and pass the matching field as the fallback value. A value
 * that Gson puts in a field is persisted only after commit or commitDetail copies the fields
 * through the setters. getInstance hands out one shared object; deserialized copies are separate
 * objects that use the same store.
 */
package com.garsator.yimi.app.b.bean;

import android.content.Context;
import android.text.TextUtils;

import com.eldero.library_v3.util.SpUtils;
import com.google.gson.annotations.SerializedName;
import com.garsator.yimi.app.main.MyApplication;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Stored under the key userid. setUserid writes only the store, so after Gson fills this field
     * the value reaches getUserid only through commit.
     */
    @SerializedName("userId")
    private String userid;
    /**
     * Has no JSON annotation, so Gson maps it by the field name. setPassword and setStoreName are
     * the two setters that update the field as well as the store.
     */
    private String password;
    @SerializedName("token")
    private String token;
    @SerializedName("telephone")
    private String telephone;
    private String loginName;
    @SerializedName("isFirst")
    private String isFirst;
    /**
     * Persisted under the key isFirstShare rather than firstShare, so code reading the store
     * directly must use that key.
     */
    @SerializedName("firstShare")
    private String firstShare;
    @SerializedName("activated")
    private String activated;
    @SerializedName("activateCode")
    private String activateCode;
    @SerializedName("easemobCode")
    private String easemobCode;
    @SerializedName("easemobPwd")
    private String easemobPwd;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("region")
    private String region;
    @SerializedName("userType")
    private String userType;
    @SerializedName("type")
    private String type;
    @SerializedName("storeLogo")
    private String storeLogo;
    @SerializedName("userName")
    private String userName;
    @SerializedName("integral")
    private String integral;
    @SerializedName("imgLogo")
    private String imgLogo;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("deliveryAddress")
    private String deliveryAddress;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    /**
     * Never written to the store, because setBusinessLicense only assigns this field. The list
     * exists only on the object that holds it and is lost when that object is dropped.
     */
    @SerializedName("businessLicense")
    private List<BusinessLicense> businessLicenses;
    @SerializedName("settleAccount")
    private String settleAccount;
    @SerializedName("settleType")
    private String settleType;
    @SerializedName("settleMoney")
    private String settleMoney;
    @SerializedName("storeId")
    private String storeId;
    private String operationFlag;
    private String grabSwitch;//是否开启抢单
    private String singleSwitch;
    private String operationType;

    /**
     * Set when the object is constructed or deserialized. Every store read and write in this class
     * goes through this context.
     */
    private transient Context context = MyApplication.getInstance();

    /**
     * Java deserialization skips transient fields and does not run this class's field
     * initializers, so the context is set again here. Without this, every getter and setter on a
     * restored object would hand a null context to SpUtils.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        context = MyApplication.getInstance();
    }

    public void setUserid(String userid) {
        SpUtils.putString3("USERINFO_CACHE", "userid", userid, context);
    }

    /**
     * Falls back to an empty string, not to the field. A value that Gson put in userid therefore
     * stays invisible here until commit writes it.
     */
    public String getUserid() {
        return SpUtils.getString3("USERINFO_CACHE", "userid", "", context);
    }

    public void setPassword(String password) {
        this.password = password;
        SpUtils.putString3("USERINFO_CACHE", "password", password, context);
    }

    /**
     * Unlike getUserid, this falls back to the password field when the store has no value for this
     * key.
     */
    public String getPassword() {
        return SpUtils.getString3("USERINFO_CACHE", "password", password, context);
    }

    public void setToken(String token) {
        SpUtils.putString3("USERINFO_CACHE", "token", token, context);
    }

    /**
     * Like getUserid, this falls back to an empty string, so a token received from JSON is
     * returned only after commit stores it.
     */
    public String getToken() {
        return SpUtils.getString3("USERINFO_CACHE", "token", "", context);
    }

    public void setLoginName(String loginName) {
        SpUtils.putString3("USERINFO_CACHE", "loginName", loginName, context);
    }

    /**
     * Falls back to the loginName field, which Gson fills from the key loginName because the field
     * has no annotation.
     */
    public String getLoginName() {
        return SpUtils.getString3("USERINFO_CACHE", "loginName", loginName, context);
    }

    public String getTelephone() {
        return SpUtils.getString3("USERINFO_CACHE", "telephone", telephone, context);
    }

    public void setTelephone(String telephone) {
        SpUtils.putString3("USERINFO_CACHE", "telephone", telephone, context);
    }

    public String getIsFirst() {
        return SpUtils.getString3("USERINFO_CACHE", "isFirst", isFirst, context);
    }

    public void setIsFirst(String isFirst) {
        SpUtils.putString3("USERINFO_CACHE", "isFirst", isFirst, context);
    }

    public String getFirstShare() {
        return SpUtils.getString3("USERINFO_CACHE", "isFirstShare", firstShare, context);
    }

    public void setFirstShare(String firstShare) {
        SpUtils.putString3("USERINFO_CACHE", "isFirstShare", firstShare, context);
    }

    public String getActivated() {
        return SpUtils.getString3("USERINFO_CACHE", "activated", activated, context);
    }

    public void setActivated(String activated) {
        SpUtils.putString3("USERINFO_CACHE", "activated", activated, context);
    }

    public String getActivateCode() {
        return SpUtils.getString3("USERINFO_CACHE", "activateCode", activateCode, context);
    }

    public void setActivateCode(String activateCode) {
        SpUtils.putString3("USERINFO_CACHE", "activateCode", activateCode, context);
    }

    public String getEasemobCode() {
        return SpUtils.getString3("USERINFO_CACHE", "easemobCode", easemobCode, context);
    }

    public void setEasemobCode(String easemobCode) {
        SpUtils.putString3("USERINFO_CACHE", "easemobCode", easemobCode, context);
    }

    public String getEasemobPwd() {
        return SpUtils.getString3("USERINFO_CACHE", "easemobPwd", easemobPwd, context);
    }

    public void setEasemobPwd(String easemobPwd) {
        SpUtils.putString3("USERINFO_CACHE", "easemobPwd", easemobPwd, context);
    }

    public String getProvince() {
        return SpUtils.getString3("USERINFO_CACHE", "province", province, context);
    }

    public void setProvince(String province) {
        SpUtils.putString3("USERINFO_CACHE", "province", province, context);
    }

    public String getCity() {
        return SpUtils.getString3("USERINFO_CACHE", "city", city, context);
    }

    public void setCity(String city) {
        SpUtils.putString3("USERINFO_CACHE", "city", city, context);
    }

    public String getRegion() {
        return SpUtils.getString3("USERINFO_CACHE", "region", region, context);
    }

    public void setRegion(String region) {
        SpUtils.putString3("USERINFO_CACHE", "region", region, context);
    }

    public String getUserType() {
        return SpUtils.getString3("USERINFO_CACHE", "userType", userType, context);
    }

    public void setUserType(String userType) {
        SpUtils.putString3("USERINFO_CACHE", "userType", userType, context);
    }

    public String getType() {
        return SpUtils.getString3("USERINFO_CACHE", "type", type, context);
    }

    public void setType(String type) {
        SpUtils.putString3("USERINFO_CACHE", "type", type, context);
    }

    public String getDeliveryAddress() {
        return SpUtils.getString3("USERINFO_CACHE", "deliveryAddress", deliveryAddress, context);
    }

    public void setDeliveryAddress(String deliveryAddress) {
        SpUtils.putString3("USERINFO_CACHE", "deliveryAddress", deliveryAddress, context);
    }

    public String getStoreLogo() {
        return SpUtils.getString3("USERINFO_CACHE", "storeLogo", storeLogo, context);
    }

    public void setStoreLogo(String storeLogo) {
        SpUtils.putString3("USERINFO_CACHE", "storeLogo", storeLogo, context);
    }

    public String getStoreId() {
        return SpUtils.getString3("USERINFO_CACHE", "storeId", storeId, context);
    }

    public void setStoreId(String storeId) {
        SpUtils.putString3("USERINFO_CACHE", "storeId", storeId, context);
    }

    public String getUserName() {
        return SpUtils.getString3("USERINFO_CACHE", "userName", userName, context);
    }

    public void setUserName(String userName) {
        SpUtils.putString3("USERINFO_CACHE", "userName", userName, context);
    }

    public String getIntegral() {
        return SpUtils.getString3("USERINFO_CACHE", "integral", integral, context);
    }

    public void setIntegral(String integral) {
        SpUtils.putString3("USERINFO_CACHE", "integral", integral, context);
    }

    public String getImgLogo() {
        return SpUtils.getString3("USERINFO_CACHE", "imgLogo", imgLogo, context);
    }

    public void setImgLogo(String imgLogo) {
        SpUtils.putString3("USERINFO_CACHE", "imgLogo", imgLogo, context);
    }

    public String getStoreName() {
        return SpUtils.getString3("USERINFO_CACHE", "storeName", storeName, context);
    }

    public void setStoreName(String storeName) {
        // Also keeps the field in step, so toString and the getter's fallback show the new name.
        this.storeName = storeName;
        SpUtils.putString3("USERINFO_CACHE", "storeName", storeName, context);
    }

    public String getLongitude() {
        return SpUtils.getString3("USERINFO_CACHE", "longitude", longitude, context);
    }

    public void setLongitude(String longitude) {
        SpUtils.putString3("USERINFO_CACHE", "longitude", longitude, context);
    }

    public String getLatitude() {
        return SpUtils.getString3("USERINFO_CACHE", "latitude", latitude, context);
    }

    public void setLatitude(String latitude) {
        SpUtils.putString3("USERINFO_CACHE", "latitude", latitude, context);
    }

    public List<BusinessLicense> getBusinessLicense() {
        return businessLicenses;
    }

    public void setBusinessLicense(List<BusinessLicense> businessLicenses) {
        this.businessLicenses = businessLicenses;
    }

    public String getSettleMoney() {
        return SpUtils.getString3("USERINFO_CACHE", "settleMoney", settleMoney, context);
    }

    public void setSettleMoney(String settleMoney) {
        SpUtils.putString3("USERINFO_CACHE", "settleMoney", settleMoney, context);
    }

    public void setSettleAccount(String settleAccount) {
        SpUtils.putString3("USERINFO_CACHE", "settleAccount", settleAccount, context);
    }

    public String getSettleAccount() {
        return SpUtils.getString3("USERINFO_CACHE", "settleAccount", settleAccount, context);
    }

    public void setSettleType(String settleType) {
        SpUtils.putString3("USERINFO_CACHE", "settleType", settleType, context);
    }

    public String getSettleType() {
        return SpUtils.getString3("USERINFO_CACHE", "settleType", settleType, context);
    }

    /**
     * Example: with no stored value and a null field, isEmpty is true, so "0" is written and the
     * second read returns "0". A stored "1" is returned unchanged after one extra read.
     */
    public String getSingleSwitch() {
        // 未保存时默认存为 "0"
        if (TextUtils.isEmpty(SpUtils.getString3("USERINFO_CACHE", "singleSwitch", singleSwitch, context))) {
            setSingleSwitch("0");
        }
        return SpUtils.getString3("USERINFO_CACHE", "singleSwitch", singleSwitch, context);
    }

    public void setSingleSwitch(String singleSwitch) {
        SpUtils.putString3("USERINFO_CACHE", "singleSwitch", singleSwitch, context);
    }

    /**
     * Uses the same lazy default as getSingleSwitch: an empty or missing value is replaced in the
     * store by "0" before it is returned.
     */
    public String getGrabSwitch() {
        // 未保存时默认存为 "0"
        if (TextUtils.isEmpty(SpUtils.getString3("USERINFO_CACHE", "grabSwitch", grabSwitch, context))) {
            setGrabSwitch("0");
        }
        return SpUtils.getString3("USERINFO_CACHE", "grabSwitch", grabSwitch, context);
    }

    public void setGrabSwitch(String grabSwitch) {
        SpUtils.putString3("USERINFO_CACHE", "grabSwitch", grabSwitch, context);
    }

    /**
     * Created lazily by getInstance. Objects built by Gson or by Java deserialization are separate
     * from this one but read and write the same store.
     */
    private static UserInfo instance;

    private UserInfo() {
    }

    /**
     * Checks for null both outside and inside the lock. The first concurrent callers therefore
     * create a single object, and later calls skip the lock entirely.
     */
    public static UserInfo getInstance() {

        if (null == instance) {
            synchronized (UserInfo.class) {
                if (null == instance) {
                    instance = new UserInfo();
                }
            }

        }

        return instance;
    }

    /**
     * Removes every key from USERINFO_CACHE but leaves the in-memory fields as they are. Getters
     * that pass a field as the fallback can still return that field's value afterwards.
     */
    public void cleanAll() {
        SpUtils.clear2("USERINFO_CACHE", context);
    }

    /**
     * Copies the login-related fields into the store through their setters. Call it after the
     * fields are filled, because getUserid and getToken see nothing before that. Field values are
     * passed on as they are; if grabSwitch or singleSwitch is written empty, it reads back as "0"
     * on the next get.
     */
    public void commit() {
        setToken(token);
        setUserid(userid);
        setToken(token);
        setTelephone(telephone);
        setLoginName(loginName);
        setStoreId(storeId);
        setTelephone(telephone);
        setIsFirst(isFirst);
        setFirstShare(firstShare);
        setActivated(activated);
        setActivateCode(activateCode);
        setEasemobCode(easemobCode);
        setEasemobPwd(easemobPwd);
        setProvince(province);
        setCity(city);
        setRegion(region);
        setUserType(userType);
        setType(type);
        setSettleAccount(settleAccount);
        setSettleType(settleType);
        setGrabSwitch(grabSwitch);
        setSingleSwitch(singleSwitch);
    }

    /**
     * Copies the profile-detail fields into the store. storeId and firstShare are written by both
     * commit methods, so whichever method runs last decides their stored values. The license list
     * is only reassigned and stays in memory.
     */
    public void commitDetail() {
        setUserName(userName);
        setStoreLogo(storeLogo);
        setStoreId(storeId);
        setImgLogo(imgLogo);
        setStoreName(storeName);
        setDeliveryAddress(deliveryAddress);
        setSettleMoney(settleMoney);
        setFirstShare(firstShare);
        setIntegral(integral);
        setBusinessLicense(businessLicenses);
        setLongitude(longitude);
        setLatitude(latitude);
    }

    @Override
    public String toString() {
        // Prints the in-memory fields, not the stored values, so after a setter call the output
        // can differ from what the getters return. password, loginName, storeId and settleMoney
        // are left out.
        return "UserInfo{" +
                "userid='" + userid + '\'' +
                ", token='" + token + '\'' +
                ", telephone='" + telephone + '\'' +
                ", isFirst='" + isFirst + '\'' +
                ", firstShare='" + firstShare + '\'' +
                ", activated='" + activated + '\'' +
                ", activateCode='" + activateCode + '\'' +
                ", easemobCode='" + easemobCode + '\'' +
                ", easemobPwd='" + easemobPwd + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", userType='" + userType + '\'' +
                ", type='" + type + '\'' +
                ", storeLogo='" + storeLogo + '\'' +
                ", userName='" + userName + '\'' +
                ", integral=" + integral +
                ", imgLogo='" + imgLogo + '\'' +
                ", storeName='" + storeName + '\'' +
                ", deliveryAddress='" + deliveryAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", businessLicense=" + businessLicenses +
                ", settleAccount=" + settleAccount +
                ", settleType=" + settleType +
                ", grabSwitch=" + grabSwitch +
                ", singleSwitch=" + singleSwitch +
                '}';
    }


    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing UserInfo. Java
     * serialization writes the two together.
     */
    public class BusinessLicense implements Serializable {

        public void setLicenseImg(String licenseImg) {
            this.licenseImg = licenseImg;
        }

        public String getLicenseImg() {
            return licenseImg;
        }

        /**
         * Gson fills this from the licenseImg key inside each element of the businessLicense
         * array.
         */
        @SerializedName("licenseImg")

        private String licenseImg;

        @Override
        public String toString() {
            return "licenseImg=" + licenseImg;
        }
    }

}
