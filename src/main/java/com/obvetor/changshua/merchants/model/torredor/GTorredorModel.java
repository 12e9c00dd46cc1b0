/*
 * Serializable page of voucher rows: rows holds the entries, and total holds a separate boxed
 * count. Each RowsDTO holds amounts, status and type codes, a voucher number, an id, creation and
 * expiry times as strings, and remarks, all through plain accessors.
 */
package com.obvetor.changshua.merchants.model.torredor;

import java.io.Serializable;
import java.util.List;

public class GTorredorModel implements Serializable {
    private List<RowsDTO> rows;
    /**
     * total is an Integer and stays null until set, so using getTotal() where an int is expected
     * throws NullPointerException in that case.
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
     * The nested rows implement Serializable, which Java serialization needs for the elements of
     * the rows list.
     */
    public static class RowsDTO implements Serializable {
        /**
         * amount and originalAmount are primitive ints, so a missing value reads 0 and fractions
         * cannot be held. The other numeric fields are Integer and read null when missing, which
         * means that for an amount of 0 a caller can't tell absent from zero.
         */
        private int amount;
        private Integer cardStatus;
        private Integer cardType;
        private String cardVoucherNo;
        /**
         * createTime and expireTime are strings, so any comparison by date needs parsing by the
         * caller.
         */
        private String createTime;
        /**
         * deductionSort is stored only; no sorting happens here.
         */
        private Integer deductionSort;
        private String expireTime;
        private String id;
        private int originalAmount;
        private String remarks;
        private Integer sourceType;

        public int getAmount() {
            return amount;
        }

        public Integer getCardStatus() {
            return cardStatus;
        }

        public Integer getCardType() {
            return cardType;
        }

        public String getCardVoucherNo() {
            return cardVoucherNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getDeductionSort() {
            return deductionSort;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getId() {
            return id;
        }

        public int getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCardStatus(Integer cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardType(Integer cardType) {
            this.cardType = cardType;
        }

        public void setCardVoucherNo(String cardVoucherNo) {
            this.cardVoucherNo = cardVoucherNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeductionSort(Integer deductionSort) {
            this.deductionSort = deductionSort;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginalAmount(int originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }
    }
}
