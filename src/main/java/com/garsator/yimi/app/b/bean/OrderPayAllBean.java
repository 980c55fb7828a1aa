/*
 * Holds one batch payment as a whole: the batch total, its discount, the current batch number and
 * the per-order rows, each an OrderPayBean. Every field is a plain getter and setter pair, with no
 * checks or derived values.
 */
package com.garsator.yimi.app.b.bean;

import java.util.List;

/**
 * Batch payment summary shown by OrderPayView.
 */
public class OrderPayAllBean {

    private String total;
    private String discount;
    private String curBatchNo;
    /**
     * Per-order rows of the batch; null until setDatas is called, and returned as stored.
     */
    private List<OrderPayBean> datas;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCurBatchNo() {
        return curBatchNo;
    }

    public void setCurBatchNo(String curBatchNo) {
        this.curBatchNo = curBatchNo;
    }

    public List<OrderPayBean> getDatas() {
        return datas;
    }

    public void setDatas(List<OrderPayBean> datas) {
        this.datas = datas;
    }
}
