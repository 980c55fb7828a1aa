/*
 * Wraps the store information in one nested StoreInfoBean, which holds names, description, logo
 * link, creation time and a list of business licence entries; each licence entry carries a single
 * text value. Every level has getters only.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Store information page.
 */
public class ShopDetails {

    /**
     * Null unless filled from outside; getStoreInfo returns it as is.
     */
    private StoreInfoBean storeInfo;

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public static class StoreInfoBean {
        private String storeName;
        private String storeSubName;
        private String storeInfo;
        private String logoUrl;
        private String createrTime;
        /**
         * Each entry wraps one string, so callers read getBusinessLicense from every item.
         */
        private List<BusinessLicenseListBean> businessLicenseList;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreSubName() {
            return storeSubName;
        }

        public String getStoreInfo() {
            return storeInfo;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getCreaterTime() {
            return createrTime;
        }

        public List<BusinessLicenseListBean> getBusinessLicenseList() {
            return businessLicenseList;
        }

        public static class BusinessLicenseListBean {
            private String businessLicense;

            public String getBusinessLicense() {
                return businessLicense;
            }
        }
    }
}
