/*
 * Holds nine String fields describing one record, with plain accessors and Java serialization
 * support; seven fields carry SerializedName annotations, while tuSn and vendor rely on Gson
 * matching by field name.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToolsBean implements Serializable {

    @SerializedName("bindTime")
    private String bindTime;
    /**
     * The JSON key is iccid in lowercase, and Gson matches names exactly, so a response using a
     * different spelling or case would leave this field null.
     */
    @SerializedName("iccid")
    private String iccid;//SIM卡编号
    @SerializedName("modelType")
    private String modelType;
    @SerializedName("modelUrl")
    private String modelUrl;//机型图片链接
    @SerializedName("posNo")
    private String posNo;//pos号码
    @SerializedName("productType")
    private String productType;//功能支持
    /**
     * sn and tuSn are read from separate keys and kept apart; neither setter touches the other
     * field.
     */
    @SerializedName("sn")
    private String sn;

    private String tuSn;

    private String vendor;//通讯方式

    /**
     * Every getter returns the stored value as is, null included, with no placeholder such as the
     * one MerchantsBean uses.
     */
    public String getBindTime() {
        return bindTime;
    }

    public String getIccid() {
        return iccid;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getProductType() {
        return productType;
    }

    public String getSn() {
        return sn;
    }

    public String getTuSn() {
        return tuSn;
    }

    public String getVendor() {
        return vendor;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTuSn(String tuSn) {
        this.tuSn = tuSn;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
