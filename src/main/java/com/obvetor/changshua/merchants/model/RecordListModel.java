/*
 * Represents one page of records: a list of rows and a total, bound to JSON keys through Gson
 * annotations that match the field names. Both the outer class and RowsDTO implement Serializable,
 * so an instance can go through Java serialization as a whole. Each row holds identifier strings,
 * ints for pay type, settle state, settle type and merge id, a double amount and three time
 * strings. Beyond the accessors there is no logic.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields changes it and stops earlier serialized instances from reading back.
 */
public class RecordListModel implements Serializable {

    @SerializedName("rows")
    private List<RowsDTO> rows;
    @SerializedName("total")
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Implements Serializable on its own because the outer class's marker does not extend to its
     * nested element type. It also declares no serialVersionUID.
     */
    public static class RowsDTO implements Serializable {

        @SerializedName("createTime")
        private String createTime;
        @SerializedName("mergeSettleId")
        private int mergeSettleId;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("payType")
        private int payType;
        @SerializedName("settleState")
        private int settleState;
        @SerializedName("sysno")
        private String sysno;
        @SerializedName("transAmount")
        private double transAmount;
        @SerializedName("transDetailId")
        private String transDetailId;
        @SerializedName("transSettleType")
        private int transSettleType;
        @SerializedName("transTime")
        private String transTime;
        @SerializedName("updateTime")
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getMergeSettleId() {
            return mergeSettleId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPayType() {
            return payType;
        }

        public int getSettleState() {
            return settleState;
        }

        public String getSysno() {
            return sysno;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public String getTransDetailId() {
            return transDetailId;
        }

        public int getTransSettleType() {
            return transSettleType;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setMergeSettleId(int mergeSettleId) {
            this.mergeSettleId = mergeSettleId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSettleState(int settleState) {
            this.settleState = settleState;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransDetailId(String transDetailId) {
            this.transDetailId = transDetailId;
        }

        public void setTransSettleType(int transSettleType) {
            this.transSettleType = transSettleType;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
