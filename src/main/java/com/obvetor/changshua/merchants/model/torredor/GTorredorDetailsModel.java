/*
 * Detail view of one card voucher. It combines an Integer amount, a CardVoucherDTO with the
 * voucher's own fields, and a ListDTO page of RowsDTO change records. Each row ties a change to a
 * voucher id and to transaction ids, with a change amount, the amount after the change, type codes
 * and a time string. All numbers here are boxed Integer and all members are plain accessors, so
 * any value can be null when absent, and nothing is derived or checked. None of these classes
 * implement Serializable.
 */
package com.obvetor.changshua.merchants.model.torredor;

import java.util.List;

public class GTorredorDetailsModel {
    /**
     * amount is a boxed Integer rather than a double, so it cannot hold fractions, and an unset
     * value stays null rather than reading 0.
     */
    private Integer amount;
    private CardVoucherDTO cardVoucher;
    /**
     * list holds a ListDTO object, not a java.util.List; the actual list is that object's rows
     * field.
     */
    private ListDTO list;

    public Integer getAmount() {
        return amount;
    }

    public CardVoucherDTO getCardVoucher() {
        return cardVoucher;
    }

    public ListDTO getList() {
        return list;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCardVoucher(CardVoucherDTO cardVoucher) {
        this.cardVoucher = cardVoucher;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO {
        private List<RowsDTO> rows;
        /**
         * total is stored separately from rows, and nothing here keeps it equal to rows.size().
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
         * Each RowsDTO records one change. changeAmount and amountAfterChange are stored side by
         * side and never recomputed, so a row holding changeAmount 20 and amountAfterChange 80
         * keeps 80 exactly as given; it is not derived from any earlier balance here.
         */
        public static class RowsDTO {
            private Integer amountAfterChange;
            /**
             * cardVoucherId is a plain string with no typed link to CardVoucherDTO.id, so matching
             * the two is left to the caller.
             */
            private String cardVoucherId;
            private Integer changeAmount;
            /**
             * changeType and deductionType are Integer codes, and their values are not defined in
             * this class.
             */
            private Integer changeType;
            private Integer deductionType;
            private String transDetailId;
            private String transOrderId;
            /**
             * transTime is a string, so ordering rows by time depends on its text format.
             */
            private String transTime;

            public Integer getAmountAfterChange() {
                return amountAfterChange;
            }

            public String getCardVoucherId() {
                return cardVoucherId;
            }

            public Integer getChangeAmount() {
                return changeAmount;
            }

            public Integer getChangeType() {
                return changeType;
            }

            public Integer getDeductionType() {
                return deductionType;
            }

            public String getTransDetailId() {
                return transDetailId;
            }

            public String getTransOrderId() {
                return transOrderId;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setAmountAfterChange(Integer amountAfterChange) {
                this.amountAfterChange = amountAfterChange;
            }

            public void setCardVoucherId(String cardVoucherId) {
                this.cardVoucherId = cardVoucherId;
            }

            public void setChangeAmount(Integer changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setChangeType(Integer changeType) {
                this.changeType = changeType;
            }

            public void setDeductionType(Integer deductionType) {
                this.deductionType = deductionType;
            }

            public void setTransDetailId(String transDetailId) {
                this.transDetailId = transDetailId;
            }

            public void setTransOrderId(String transOrderId) {
                this.transOrderId = transOrderId;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }

    /**
     * CardVoucherDTO has the same field names as GTorredorModel.RowsDTO but keeps amount and
     * originalAmount as Integer rather than int, so here they can be null.
     */
    public static class CardVoucherDTO {
        private Integer amount;
        private Integer cardStatus;
        private Integer cardType;
        private String cardVoucherNo;
        private String createTime;
        private Integer deductionSort;
        private String expireTime;
        private String id;
        private Integer originalAmount;
        private String remarks;
        private Integer sourceType;

        public Integer getAmount() {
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

        public Integer getOriginalAmount() {
            return originalAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public void setAmount(Integer amount) {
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

        public void setOriginalAmount(Integer originalAmount) {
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
