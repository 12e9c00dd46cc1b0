/*
 * Holds the full detail of one transaction as a tree of plain mutable objects: the top-level
 * transaction fields, a signed-bill record in SignBillDTO and a fee breakdown in AdditionFeeDTO,
 * each reached only through its getter and setter. No method checks, converts or copies anything,
 * so values stay exactly as set, and the two nested objects stay null until a caller sets them.
 * Most amounts are strings while couponAmount is a double, so summing or comparing them needs
 * parsing by the caller.
 */
package com.obvetor.changshua.merchants.model.earning;

import java.io.Serializable;

/**
 * 明细返回实体类
 */

public class GTranDetailsModel  implements Serializable {
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡类型
     */
    private Integer cardType;
    /**
     * 优惠金额
     */
    private String discountAmount;
    /**
     * 交易金额
     */
    private String transAmount;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 明细ID(流水号)
     */
    private String detailId;
    /**
     * 交易时间
     */
    private String transTime;
    /**
     * signbill对象
     */
    private SignBillDTO signBill;
    /**
     * 支付类型
     */
    private Integer payType;
    /**
     * 附加费（手续费）
     */
    private AdditionFeeDTO additionFee;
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
    /**
     * 用户订单号
     */
    private String sysno;
    /**
     * 优惠券金额
     */
    private double couponAmount;

    /**
     * Returns the same AdditionFeeDTO instance that was set, or null if none was, so callers must
     * null-check before reading fees, and edits made through it change this record.
     */
    public AdditionFeeDTO getAdditionFee() {
        return additionFee;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Integer rather than int, so a missing card type stays null instead of reading as 0; the same
     * holds for payType, transStatus, outState, transCategory, transSettleType and
     * settlementCycle, and unboxing any of them while null throws a NullPointerException.
     */
    public Integer getCardType() {
        return cardType;
    }

    /**
     * Primitive double, so an unset coupon amount reads as 0.0, unlike the string amounts, which
     * read as null.
     */
    public double getCouponAmount() {
        return couponAmount;
    }

    /**
     * detailId is also carried by each list row in the page model, with the same name and type.
     */
    public String getDetailId() {
        return detailId;
    }

    /**
     * discountAmount and transAmount are kept as text, so no rounding happens here and callers
     * parse them before any arithmetic.
     */
    public String getDiscountAmount() {
        return discountAmount;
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

    /**
     * Returns the nested SignBillDTO or null if it was never set; it is not created on demand.
     */
    public SignBillDTO getSignBill() {
        return signBill;
    }

    /**
     * This top-level sysno is a separate field from the sysno inside SignBillDTO, and the same
     * goes for orderId; setting one never changes the other.
     */
    public String getSysno() {
        return sysno;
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

    /**
     * Stores the reference as given, so later changes to the passed AdditionFeeDTO show through
     * this record.
     */
    public void setAdditionFee(AdditionFeeDTO additionFee) {
        this.additionFee = additionFee;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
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

    public void setSignBill(SignBillDTO signBill) {
        this.signBill = signBill;
    }

    public void setSysno(String sysno) {
        this.sysno = sysno;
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

    /**
     * Groups the four fee amounts of the transaction as strings; none is parsed or totaled here,
     * so a total fee must be computed by the caller after parsing each non-null value.
     */
    public static class AdditionFeeDTO {
        /**
         * 交易手续费
         */
        private String transFee;
        /**
         * 提取费
         */
        private String extractionFee;
        /**
         * 冻结手续费
         */
        private String freezeFee;
        /**
         * 分润手续费
         */
        private String fluxFee;

        public String getExtractionFee() {
            return extractionFee;
        }

        public String getFluxFee() {
            return fluxFee;
        }

        public String getFreezeFee() {
            return freezeFee;
        }

        public String getTransFee() {
            return transFee;
        }

        public void setExtractionFee(String extractionFee) {
            this.extractionFee = extractionFee;
        }

        public void setFluxFee(String fluxFee) {
            this.fluxFee = fluxFee;
        }

        public void setFreezeFee(String freezeFee) {
            this.freezeFee = freezeFee;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }
    }

    /**
     * Carries the signed-bill record with every field typed as String, including amount,
     * createTime and tradeStatus, so any amount or status check needs parsing; it shares the names
     * orderId and sysno with the outer class but keeps its own fields.
     */
    public static class SignBillDTO   implements Serializable {
        /**
         * 商户号
         */
        private String merNo;
        /**
         * 商户名称
         */
        private String merName;
        /**
         * 请求流水号
         */
        private String sysno;
        /**
         * 卡号
         */
        private String cardCode;
        /**
         * 批次号
         */
        private String batchNo;
        /**
         * 流水号
         */
        private String receiveNo;
        /**
         * 授权码
         */
        private String authCode;
        /**
         * 交易金额
         */
        private String amount;
        /**
         * 凭证号
         */
        private String proofNo;
        /**
         * 终端号(SN码)
         */
        private String termNo;
        /**
         * 订单编号
         */
        private String orderId;
        /**
         * 栏位码
         */
        private String fieldCode;
        /**
         * 收单机构号
         */
        private String issuingNo;
        /**
         * 创建时间
         */
        private String createTime;
        /**
         * 交易状态
         */
        private String tradeStatus;

        /**
         * The signed-bill amount is a separate string from the outer transAmount; nothing here
         * keeps the two equal.
         */
        public String getAmount() {
            return amount;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFieldCode() {
            return fieldCode;
        }

        public String getIssuingNo() {
            return issuingNo;
        }

        public String getMerName() {
            return merName;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProofNo() {
            return proofNo;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public String getSysno() {
            return sysno;
        }

        public String getTermNo() {
            return termNo;
        }

        /**
         * tradeStatus is text here while the outer transStatus is an Integer, so comparing them
         * needs a conversion by the caller.
         */
        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public void setIssuingNo(String issuingNo) {
            this.issuingNo = issuingNo;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProofNo(String proofNo) {
            this.proofNo = proofNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
