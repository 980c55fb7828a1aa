/*
 * Wraps one page of coupons; getList returns the stored list itself, which is null if nothing
 * filled it.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * One page of coupons.
 */
public class CouponBean {

    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }
}
