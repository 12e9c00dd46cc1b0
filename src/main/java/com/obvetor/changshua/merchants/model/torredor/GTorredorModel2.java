/*
 * Serializable page of coupon rows with a boxed total. Each RowsDTO holds a double amount and
 * threshold, int apply, deduction and status codes, ids, a batch number, a name, and an effective
 * date and expiry period as strings. All members are plain accessors.
 */
package com.obvetor.changshua.merchants.model.torredor;

import java.io.Serializable;
import java.util.List;

public class GTorredorModel2 implements Serializable {
    private List<RowsDTO> rows;
    /**
     * total is boxed and null until set, and rows stays null until setRows runs, so callers must
     * check both before use.
     */
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * RowsDTO implements Serializable, which Java serialization needs for the elements of the
     * outer rows list.
     */
    public static class RowsDTO implements Serializable {
        /**
         * amount and deductionThreshold are doubles and read 0.0 when unset. Nothing here compares
         * amount against deductionThreshold.
         */
        private double amount;
        private int applyType;
        private String batchNo;
        private String couponId;
        private String couponName;
        private double deductionThreshold;
        /**
         * deductionType, applyType and status are primitive int codes that read 0 when unset, and
         * their values are not defined in this class.
         */
        private int deductionType;
        /**
         * effectiveDate and expirationPeriod are plain strings with no parsing or validation, so
         * any format passes through unchanged.
         */
        private String effectiveDate;
        private String expirationPeriod;
        /**
         * id and couponId are separate strings, and nothing here ties one to the other.
         */
        private String id;
        private int status;

        public double getAmount() {
            return amount;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getDeductionThreshold() {
            return deductionThreshold;
        }

        public int getDeductionType() {
            return deductionType;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getExpirationPeriod() {
            return expirationPeriod;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDeductionThreshold(double deductionThreshold) {
            this.deductionThreshold = deductionThreshold;
        }

        public void setDeductionType(int deductionType) {
            this.deductionType = deductionType;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public void setExpirationPeriod(String expirationPeriod) {
            this.expirationPeriod = expirationPeriod;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
