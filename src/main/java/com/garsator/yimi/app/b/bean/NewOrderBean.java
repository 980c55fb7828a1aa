/*
 * Serializable buyer-order row holding read-only string fields, a list of goods lines and a list
 * of gifts. Because it travels as an intent extra, the class and every nested type it holds
 * implement Serializable. A held object whose type is not serializable would make writing the
 * extra fail. OrderDetailBean reuses the nested GoodBean and PresentGoodBean, so changes to them
 * affect both beans.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Buyer order row; passed whole as the "order" extra, its goods as the "good" extra.
 */
public class NewOrderBean implements Serializable {

    private String orderId;
    private String orderCode;
    /**
     * Type, status and flag codes in this class are all strings, so they are compared with equals
     * rather than numerically.
     */
    private String orderType;
    private String orderStatus;
    private String payMethod;
    private String isComment;
    private String isNewOrder;
    private String customerType;
    private String customerState;
    private String storeId;
    private String storeName;
    /**
     * Money values are text; sums or differences need parsing first, and a null value must be
     * handled before parsing.
     */
    private String totalMoney;
    private String transportExpenses;
    private String discountMoney;
    /**
     * Both lists are returned as the stored references, and either one stays null if it was never
     * filled.
     */
    private List<GoodBean> goodsList;
    private List<PresentGoodBean> presentGoods;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getIsComment() {
        return isComment;
    }

    public String getIsNewOrder() {
        return isNewOrder;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerState() {
        return customerState;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTransportExpenses() {
        return transportExpenses;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public List<PresentGoodBean> getPresentGoods() {
        return presentGoods;
    }

    /**
     * One goods line of an order, with its after-sale (mediate) state.
     */
    public static class GoodBean implements Serializable {
        private String orderGoodsId;
        private String goodsId;
        private String priceId;
        private String goodsName;
        private String goodsPrice;
        private String goodsUrl;
        private String buyAttr;
        private String buyNum;
        private String goodsStatus;
        private String isProdPresell;
        /**
         * The three mediate fields are independent nullable strings; none of them is derived from
         * another here.
         */
        private String mediateType;
        private String mediateStatus;
        private String mediateCode;
        /**
         * Holds the nested GoodBean.ActivityBean, not the top-level ActivityBean of the same
         * package. Inside GoodBean the member class shadows the package class of the same simple
         * name.
         */
        private List<ActivityBean> actList;

        public String getOrderGoodsId() {
            return orderGoodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getBuyAttr() {
            return buyAttr;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getIsProdPresell() {
            return isProdPresell;
        }

        public String getMediateType() {
            return mediateType;
        }

        public String getMediateStatus() {
            return mediateStatus;
        }

        public String getMediateCode() {
            return mediateCode;
        }

        public List<ActivityBean> getActList() {
            return actList;
        }

        /**
         * Promotion label of a goods line.
         */
        public static class ActivityBean implements Serializable {
            /**
             * Only the promotion's type code is kept, as a String.
             */
            private String actType;

            public String getActType() {
                return actType;
            }
        }
    }

    /**
     * Gift goods that came with the order.
     */
    public static class PresentGoodBean implements Serializable {
        private String actType;
        private String goodsName;
        /**
         * The gift quantity is text, so it is parsed by whoever needs a number.
         */
        private String presentNum;

        public String getActType() {
            return actType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPresentNum() {
            return presentNum;
        }
    }
}
