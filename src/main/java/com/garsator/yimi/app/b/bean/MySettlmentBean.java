/*
 * Holds one settlement entry as three private Strings behind plain getters and setters; price and
 * time stay as text, so any arithmetic on them needs parsing first.
 */
package com.garsator.yimi.app.b.bean;

import java.io.Serializable;

public class MySettlmentBean implements Serializable {
    private String settlementId;
    /**
     * An unset price is null rather than 0.
     */
    private String settlementPrice;
    private String settlementTime;

    public String getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }
}
