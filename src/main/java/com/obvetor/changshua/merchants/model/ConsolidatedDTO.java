/*
 * Holds one transaction record as flat fields. Each field is tied to its JSON key by a Gson
 * SerializedName identical to the field name, so renaming the Java field leaves the wire key
 * unchanged. State, type and category values are plain ints with no checks, and the amount and
 * time are kept as strings.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class ConsolidatedDTO {
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("detailId")
    private String detailId;
    @SerializedName("orderId")
    private String orderId;
    /**
     * Int fields like this one default to 0 when the key is absent, so 0 also stands for a missing
     * value.
     */
    @SerializedName("outState")
    private int outState;
    @SerializedName("payType")
    private int payType;
    @SerializedName("settlementCycle")
    private int settlementCycle;
    /**
     * Typed as String here, while the matching field in ConsolidatedModel.TransInfoDTO is a
     * double, so converting between the two needs explicit parsing.
     */
    @SerializedName("transAmount")
    private String transAmount;
    @SerializedName("transCategory")
    private int transCategory;
    @SerializedName("transSettleType")
    private int transSettleType;
    @SerializedName("transStatus")
    private int transStatus;
    /**
     * Stored as received; no date parsing or format check is done.
     */
    @SerializedName("transTime")
    private String transTime;

    public int getCardType() {
        return cardType;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOutState() {
        return outState;
    }

    public int getPayType() {
        return payType;
    }

    public int getSettlementCycle() {
        return settlementCycle;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransCategory() {
        return transCategory;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOutState(int outState) {
        this.outState = outState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSettlementCycle(int settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransCategory(int transCategory) {
        this.transCategory = transCategory;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }
}
