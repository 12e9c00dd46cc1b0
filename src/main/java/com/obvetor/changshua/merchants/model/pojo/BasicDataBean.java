/*
 * Holds a set of account and identity-card document fields, all Strings, filled from JSON by Gson
 * through SerializedName annotations and writable with Java serialization.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasicDataBean implements Serializable {

    /**
     * Each SerializedName value equals its field name, so the JSON keys are fixed by these
     * annotations; renaming a field in Java keeps reading the same key, while changing an
     * annotation string changes which key is read.
     */
    @SerializedName("accountNum")
    private String accountNum;
    @SerializedName("commissary")
    private String commissary;
    /**
     * expireTime is kept as raw text, so no date parsing or time zone handling happens in this
     * class.
     */
    @SerializedName("expireTime")
    private String expireTime;
    /**
     * The front and back card entries each come as a pair, a TradeNo string and a Url string, read
     * from separate keys; nothing here links or checks the two together.
     */
    @SerializedName("idCardBackTradeNo")
    private String idCardBackTradeNo;
    @SerializedName("idCardBackUrl")
    private String idCardBackUrl;
    @SerializedName("idCardFrontTradeNo")
    private String idCardFrontTradeNo;
    @SerializedName("idCardFrontUrl")
    private String idCardFrontUrl;
    @SerializedName("idCardInfoUrl")
    private String idCardInfoUrl;

    public String getAccountNum() {
        return accountNum;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getIdCardBackTradeNo() {
        return idCardBackTradeNo;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFrontTradeNo() {
        return idCardFrontTradeNo;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardInfoUrl() {
        return idCardInfoUrl;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setIdCardBackTradeNo(String idCardBackTradeNo) {
        this.idCardBackTradeNo = idCardBackTradeNo;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFrontTradeNo(String idCardFrontTradeNo) {
        this.idCardFrontTradeNo = idCardFrontTradeNo;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardInfoUrl(String idCardInfoUrl) {
        this.idCardInfoUrl = idCardInfoUrl;
    }
}
