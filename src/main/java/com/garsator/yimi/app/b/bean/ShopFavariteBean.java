/*
 * Lists the user's favourite stores. Each StoreList row holds a store id, a name and an image link
 * as text, read through getters only.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Favourite stores page.
 */
public class ShopFavariteBean {

    /**
     * Returned as stored, without copying.
     */
    private List<StoreList> storeList;

    public List<StoreList> getStoreList() {
        return storeList;
    }

    public static class StoreList {
        private String storeId;
        private String storeName;
        private String storeImgUrl;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImgUrl() {
            return storeImgUrl;
        }
    }
}
