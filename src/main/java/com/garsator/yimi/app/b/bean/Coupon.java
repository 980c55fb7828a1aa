/*
 * Read-only coupon record: every field is a String with a same-named snake_case getter and no
 * setter, so amounts, limits and dates are handed back as text.
 */
package com.garsator.yimi.app.b.bean;

/**
 * Store (type "6") or platform (type "7") coupon.
 */
public class Coupon {

    private String activity_id;
    /**
     * Kept as a String, so type codes such as "6" must be compared with equals rather than as
     * numbers.
     */
    private String type;
    private String name;
    private String store_name;
    private String image1_url;
    /**
     * Both amounts are text; they are never parsed here, so malformed values pass through
     * unchanged.
     */
    private String full_money;
    private String full_minus;
    private String limit_get_num;
    /**
     * Dates are plain strings; no parsing or order check between start and end happens here.
     */
    private String start_date;
    private String end_date;

    public String getActivity_id() {
        return activity_id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getImage1_url() {
        return image1_url;
    }

    public String getFull_money() {
        return full_money;
    }

    public String getFull_minus() {
        return full_minus;
    }

    public String getLimit_get_num() {
        return limit_get_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
