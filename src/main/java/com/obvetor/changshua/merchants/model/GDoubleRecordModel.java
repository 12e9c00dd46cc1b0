package com.obvetor.changshua.merchants.model;

/** data of the willingness-verification reply: {"appId", "outTradeNo"}. */
public class GDoubleRecordModel {
    private String appId;
    private String outTradeNo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
