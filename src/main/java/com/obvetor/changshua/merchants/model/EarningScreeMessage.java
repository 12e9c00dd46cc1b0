/*
 * Carries a start time, an end time, a settle-type int and two lists of integer codes. These are
 * exposed both as public fields and through getters and setters, so writes can bypass the setters.
 */
package com.obvetor.changshua.merchants.model;

import java.util.List;

public class EarningScreeMessage {
    public String startTime;
    public String endTime;
    public int transSettleType;
    /**
     * The lists stay null until assigned, and the setters store the caller's list reference, so
     * later changes to that list show up here.
     */
    public List<Integer> payType;
    public List<Integer> settlementStatus;

    public String getEndTime() {
        return endTime;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public List<Integer> getSettlementStatus() {
        return settlementStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public void setSettlementStatus(List<Integer> settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}
