/*
 * Holds thirteen values mapped from JSON keys of identical names by Gson SerializedName
 * annotations, with plain getters and setters and Java serialization support.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeBean implements Serializable {

    /**
     * Every numeric field here is a primitive int, so when the JSON omits a key Gson leaves the
     * field at 0 and the getter returns 0, indistinguishable from a sent 0.
     */
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("certifyStatus")
    private int certifyStatus;
    /**
     * dayAmount is kept as a String while dayCount is an int, so the amount text is passed on
     * unchanged with no floating point conversion or rounding; for example, "12.50" stays "12.50".
     */
    @SerializedName("dayAmount")
    private String dayAmount;
    @SerializedName("dayCount")
    private int dayCount;
    @SerializedName("dmCode")
    private String dmCode;
    @SerializedName("headIcon")
    private String headIcon;
    /**
     * isLiving is an int, not a boolean; whatever value the JSON sends, such as 0, 1 or 2, is
     * stored as given, and nothing here limits it.
     */
    @SerializedName("isLiving")
    private int isLiving;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sn")
    private String sn;
    /**
     * status and terminalStatus come from separate keys and are stored independently; this class
     * never derives one from the other.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("terminalStatus")
    private int terminalStatus;

    public int getAccountId() {
        return accountId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getIsLiving() {
        return isLiving;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public int getTerminalStatus() {
        return terminalStatus;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminalStatus(int terminalStatus) {
        this.terminalStatus = terminalStatus;
    }
}
