/*
 * Holds one page of buyer orders plus a Count of totals per state. Only Count implements
 * Serializable, since it alone is broadcast as an extra. The outer bean does not, so it cannot be
 * put into an intent whole.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of buyer orders with the order count of each state.
 */
public class OrderAndCountBean {

    /**
     * Stays null if the data never filled it, so readers check it before calling the count
     * getters.
     */
    private Count countMap;
    private List<NewOrderBean> orderList;

    public Count getCountMap() {
        return countMap;
    }

    public List<NewOrderBean> getOrderList() {
        return orderList;
    }

    /**
     * Order counts by state; broadcast as the "count" extra.
     */
    public static class Count implements Serializable {
        /**
         * count0 to count4 are strings, so callers parse them before showing or comparing them; a
         * missing count stays null.
         */
        private String count0;
        private String count1;
        private String count2;
        private String count3;
        private String count4;

        public String getCount0() {
            return count0;
        }

        public String getCount1() {
            return count1;
        }

        public String getCount2() {
            return count2;
        }

        public String getCount3() {
            return count3;
        }

        public String getCount4() {
            return count4;
        }
    }
}
