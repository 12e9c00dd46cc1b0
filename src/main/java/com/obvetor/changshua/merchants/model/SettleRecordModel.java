/*
 * Represents a page of rows plus a total, with Gson annotations matching the field names. Both
 * levels implement Serializable in the same way as RecordListModel. Each row holds a string id, a
 * creation time string, an amount as a double, an int count and an int settle state.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettleRecordModel implements Serializable {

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
     * Must stay Serializable for the outer object to serialize. No serialVersionUID is declared,
     * so changing its fields changes the derived one.
     */
    public static class RowsDTO implements Serializable {

        @SerializedName("createTime")
        private String createTime;
        @SerializedName("id")
        private String id;
        @SerializedName("mergeSettleAmount")
        private double mergeSettleAmount;
        @SerializedName("mergeSettleNum")
        private int mergeSettleNum;
        @SerializedName("settleState")
        private int settleState;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public double getMergeSettleAmount() {
            return mergeSettleAmount;
        }

        public int getMergeSettleNum() {
            return mergeSettleNum;
        }

        public int getSettleState() {
            return settleState;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMergeSettleAmount(double mergeSettleAmount) {
            this.mergeSettleAmount = mergeSettleAmount;
        }

        public void setMergeSettleNum(int mergeSettleNum) {
            this.mergeSettleNum = mergeSettleNum;
        }

        public void setSettleState(int settleState) {
            this.settleState = settleState;
        }
    }
}
