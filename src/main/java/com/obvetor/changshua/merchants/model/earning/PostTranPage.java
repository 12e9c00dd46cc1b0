/*
 * Holds the filter and paging values for a transaction detail query as plain mutable fields with
 * one getter and setter each. Every filter is a string, even transSettleType, outState and
 * payType, which appear as Integer fields in the page and detail response models. pageNum and
 * pageSize are Integers that stay null until set, and nothing here supplies defaults or checks
 * ranges.
 */
package com.obvetor.changshua.merchants.model.earning;

/**
 * 明细查询请求实体类
 */

public class PostTranPage {

    /**
     * 商户号
     */
    private String merId;
    /**
     * 到账类型
     */
    private String transSettleType;
    /**
     * 出款状态
     */
    private String outState;
    /**
     * 支付类型
     */
    private String payType;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * SN码
     */
    private String snCode;
    /**
     * 页码
     */
    private Integer pageNum;
    /**
     * 一页多少条
     */
    private Integer pageSize;

    public String getEndTime() {
        return endTime;
    }

    public String getMerId() {
        return merId;
    }

    public String getOutState() {
        return outState;
    }

    /**
     * No default is applied, so an unset page number is null, and unboxing it into an int throws a
     * NullPointerException.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPayType() {
        return payType;
    }

    public String getSnCode() {
        return snCode;
    }

    /**
     * Start and end times are stored as text with no parsing, so nothing here checks that
     * startTime comes before endTime.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getTransSettleType() {
        return transSettleType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setOutState(String outState) {
        this.outState = outState;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTransSettleType(String transSettleType) {
        this.transSettleType = transSettleType;
    }
}
