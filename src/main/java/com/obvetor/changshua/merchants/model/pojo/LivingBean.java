/*
 * Holds six String values read by Gson; four use JSON keys equal to their field names, and two map
 * snake_case keys to camelCase fields.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LivingBean implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("outTradeNo")
    private String outTradeNo;
    /**
     * Here the JSON key photo_capture differs from the field name, so the annotation is required;
     * without it Gson would look for a photoCapture key and leave this field null.
     */
    @SerializedName("photo_capture")
    private String photoCapture;
    /**
     * security_score is held as text, so a caller comparing it numerically must parse it first and
     * handle null or non-numeric content.
     */
    @SerializedName("security_score")
    private String securityScore;
    @SerializedName("tradeNo")
    private String tradeNo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPhotoCapture() {
        return photoCapture;
    }

    public String getSecurityScore() {
        return securityScore;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPhotoCapture(String photoCapture) {
        this.photoCapture = photoCapture;
    }

    public void setSecurityScore(String securityScore) {
        this.securityScore = securityScore;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
