/*
 * Holds one page of a transaction list response: a code and message envelope with a DataDTO
 * payload, which carries the rows of the page, a record count and a summed amount. Each RowsDTO
 * carries a subset of the fields in the detail model, without card number, fees, signed bill,
 * coupon or discount, but with the same names and types, including detailId. All members are plain
 * getters and setters with no checks, so data, rows and every field stay null until set.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.util.List;

/**
 * 明细列表返回实体类
 */

public class GTranPageModel   {

    /**
     * Integer, so a response that omits the code leaves it null rather than 0; callers should
     * check for null before unboxing, which would otherwise throw a NullPointerException.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload holding the page rows beside the count and the sum; none of them is derived from the
     * others here, so total and sumAmount are whatever was set and are not recomputed from rows.
     */
    public static class DataDTO  {
        private List<RowsDTO> rows;
        /**
         * 总记录数
         */
        private Integer total;
        /**
         * 交易总金额
         */
        private String sumAmount;

        /**
         * Returns the stored list itself, possibly null, so callers should handle both a null and
         * an empty list, and changes made to the returned list show in this object.
         */
        public List<RowsDTO> getRows() {
            return rows;
        }

        /**
         * The summed amount is a string, so it is not rounded or formatted here.
         */
        public String getSumAmount() {
            return sumAmount;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One list row; its Integer fields stay null when absent instead of defaulting to 0, and
         * its amounts and times remain strings.
         */
        public static class RowsDTO  {

            /**
             * 卡类型
             */
            private Integer cardType;
            /**
             * 交易金额
             */
            private String transAmount;
            /**
             * 单号(流水号)
             */
            private String detailId;
            /**
             * 交易时间
             */
            private String transTime;
            /**
             * 支付类型
             */
            private Integer payType;
            /**
             * 订单号
             */
            private String orderId;
            /**
             * 交易状态
             */
            private Integer transStatus;
            /**
             * 出款状态
             */
            private Integer outState;
            /**
             * 交易分类
             */
            private Integer transCategory;
            /**
             * 到账类型
             */
            private Integer transSettleType;
            /**
             * 沉淀结算周期
             */
            private Integer settlementCycle;

            public Integer getCardType() {
                return cardType;
            }

            public String getDetailId() {
                return detailId;
            }

            public String getOrderId() {
                return orderId;
            }

            public Integer getOutState() {
                return outState;
            }

            public Integer getPayType() {
                return payType;
            }

            public Integer getSettlementCycle() {
                return settlementCycle;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public Integer getTransCategory() {
                return transCategory;
            }

            public Integer getTransSettleType() {
                return transSettleType;
            }

            public Integer getTransStatus() {
                return transStatus;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setCardType(Integer cardType) {
                this.cardType = cardType;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOutState(Integer outState) {
                this.outState = outState;
            }

            public void setPayType(Integer payType) {
                this.payType = payType;
            }

            public void setSettlementCycle(Integer settlementCycle) {
                this.settlementCycle = settlementCycle;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public void setTransCategory(Integer transCategory) {
                this.transCategory = transCategory;
            }

            public void setTransSettleType(Integer transSettleType) {
                this.transSettleType = transSettleType;
            }

            public void setTransStatus(Integer transStatus) {
                this.transStatus = transStatus;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
