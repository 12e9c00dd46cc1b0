/*
 * Holds one merchant's profile and settlement fields. Most accessors are plain, but
 * getAddressDetail and getDmCode replace a null or empty value with "-", so reading one of those
 * two can differ from what was set. Fields with a SerializedName annotation use JSON keys equal to
 * their names, and Gson also matches the unannotated fields by their own names.
 */
package com.obvetor.changshua.merchants.model.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantsBean implements Serializable {


    /**
     * Both settlement flags are primitive ints, so a flag missing from the JSON reads as 0.
     */
    @SerializedName("cardSettleFlag")//借记卡结算
    private int cardSettleFlag;

    @SerializedName("qrSettleFlag")//扫码结算
    private int qrSettleFlag;

    private int merchantType;//商户类型

    @SerializedName("certifyStatus")
    private int certifyStatus;//是否认证

    private String licenseNo;

    /**
     * The start and end are kept as separate raw strings; nothing here checks that the end follows
     * the start or parses either one as a date.
     */
    private String licenseStart;//证件有效起始时间

    private String licenseEnd;//证件有效结束时间

    @SerializedName("mobile")
    private String mobile;//手机号码

    @SerializedName("businessName")
    private String businessName;//商户名

    @SerializedName("accountNum")
    private String accountNum;//商户号

    @SerializedName("dmCode")
    private String dmCode;//进件二维码

    @SerializedName("screenNum")
    private String screenNum;//真实SN编号

    @SerializedName("commissary")
    private String commissary;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("area")
    private String area;//地区选择

    @SerializedName("addressDetail")
    private String addressDetail;//详细地址

    /**
     * mccName and bankBranchName are plain strings matched by their field names and returned as
     * stored, null included, unlike addressDetail.
     */
    private String mccName;//所属行业

    private String bankBranchName;//所属分行

    public String getAccountNum() {
        return accountNum;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give "-"; a string
     * of only spaces is not empty and is returned unchanged, so "" gives "-" but " " gives " ".
     */
    public String getAddressDetail() {

        return TextUtils.isEmpty(addressDetail) ? "-" : addressDetail;
    }

    public String getArea() {
        return area;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCardSettleFlag() {
        return cardSettleFlag;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Same placeholder rule as getAddressDetail: setDmCode(null) followed by getDmCode() returns
     * "-", so this getter cannot tell a missing code from one whose value is literally "-".
     */
    public String getDmCode() {
        return TextUtils.isEmpty(dmCode) ? "-" : dmCode;
    }

    public String getLicenseEnd() {
        return licenseEnd;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getLicenseStart() {
        return licenseStart;
    }

    public String getMccName() {
        return mccName;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getMobile() {
        return mobile;
    }

    public int getQrSettleFlag() {
        return qrSettleFlag;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCardSettleFlag(int cardSettleFlag) {
        this.cardSettleFlag = cardSettleFlag;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setLicenseStart(String licenseStart) {
        this.licenseStart = licenseStart;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQrSettleFlag(int qrSettleFlag) {
        this.qrSettleFlag = qrSettleFlag;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }
}
