/*
 * Holds one order's payment summary as four private Strings with plain getters and setters and no
 * parsing or validation.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class OrderPayBean implements Serializable {

    private String orderBelong;
    private String orderCode;
    /**
     * orderPayPri and orderDisPri are kept as text, so an unset amount reads as null, and
     * comparing two amounts as Strings orders them by character, for example "10" before "9".
     */
    private String orderPayPri;
    private String orderDisPri;

    public String getOrderBelong() {
        return orderBelong;
    }

    public void setOrderBelong(String orderBelong) {
        this.orderBelong = orderBelong;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPayPri() {
        return orderPayPri;
    }

    public void setOrderPayPri(String orderPayPri) {
        this.orderPayPri = orderPayPri;
    }

    public String getOrderDisPri() {
        return orderDisPri;
    }

    public void setOrderDisPri(String orderDisPri) {
        this.orderDisPri = orderDisPri;
    }
}
