/*
 * Groups transactions under one day: a day string, a summed amount, an expiry state and a list of
 * per-transaction entries. All of these are bound to JSON keys through Gson SerializedName
 * annotations. The nested TransInfoDTO mirrors the fields of ConsolidatedDTO, but holds the amount
 * as a double and adds position and isCheck. No method here computes anything, so transAmountSum
 * is whatever was set or deserialized and is not recomputed from the list.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsolidatedModel {

    @SerializedName("expireState")
    private int expireState;
    /**
     * Not derived from transInfo, so when entries are added or removed the caller must update it
     * or the two drift apart.
     */
    @SerializedName("transAmountSum")
    private double transAmountSum;
    @SerializedName("transDay")
    private String transDay;
    /**
     * Null until set or deserialized, so code that iterates it must handle null as well as an
     * empty list. The getter returns the stored list itself, so changes made through it affect
     * this object.
     */
    @SerializedName("transInfo")
    private List<TransInfoDTO> transInfo;

    public int getExpireState() {
        return expireState;
    }

    public double getTransAmountSum() {
        return transAmountSum;
    }

    public String getTransDay() {
        return transDay;
    }

    public List<TransInfoDTO> getTransInfo() {
        return transInfo;
    }

    public void setExpireState(int expireState) {
        this.expireState = expireState;
    }

    public void setTransAmountSum(double transAmountSum) {
        this.transAmountSum = transAmountSum;
    }

    public void setTransDay(String transDay) {
        this.transDay = transDay;
    }

    public void setTransInfo(List<TransInfoDTO> transInfo) {
        this.transInfo = transInfo;
    }

    /**
     * A static nested type, usable without an enclosing ConsolidatedModel instance.
     */
    public static class TransInfoDTO {

        @SerializedName("cardType")
        private int cardType;
        @SerializedName("detailId")
        private String detailId;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("outState")
        private int outState;
        @SerializedName("payType")
        private int payType;
        @SerializedName("settlementCycle")
        private int settlementCycle;
        @SerializedName("transAmount")
        private double transAmount;
        @SerializedName("transCategory")
        private int transCategory;
        @SerializedName("transSettleType")
        private int transSettleType;
        @SerializedName("transStatus")
        private int transStatus;
        @SerializedName("transTime")
        private String transTime;

        /**
         * Annotated like the other fields, so Gson reads and writes it under the key position; it
         * holds 0 when absent.
         */
        @SerializedName("position")
        private int position;

        /**
         * Gson binds fields rather than accessors, so the JSON key is isCheck even though the
         * accessors are isCheck() and setCheck(). The field is false until set.
         */
        @SerializedName("isCheck")
        private boolean isCheck;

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

        public int getPosition() {
            return position;
        }

        public int getSettlementCycle() {
            return settlementCycle;
        }

        public double getTransAmount() {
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

        public boolean isCheck() {
            return isCheck;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCheck(boolean check) {
            isCheck = check;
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

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSettlementCycle(int settlementCycle) {
            this.settlementCycle = settlementCycle;
        }

        public void setTransAmount(double transAmount) {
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
}
