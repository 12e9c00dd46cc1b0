/*
 * Holds a flat set of values, with numeric fields typed as boxed Integer and amounts, names and
 * codes as String. There are no annotations or logic; each field is reached through its own getter
 * and setter pair.
 */
package com.obvetor.changshua.merchants.model;

public class GHomeData {

    /**
     * Boxed Integer fields stay null when unset. Assigning one straight to an int unboxes it and
     * throws NullPointerException on null, so callers must check first.
     */
    private Integer accountId;
    private String businessName;
    private Integer certifyStatus;
    /**
     * dayAmount is text while dayCount is an Integer, so arithmetic on the amount needs parsing in
     * the caller.
     */
    private String dayAmount;
    private Integer dayCount;
    private String headIcon;
    private Integer isLiving;
    private String name;
    private String phone;
    /**
     * dmCode and sn are kept verbatim as strings, and no setter here trims or validates them.
     */
    private String dmCode;
    private String sn;
    private Integer status;
    private Integer terminalStatus;

    public Integer getAccountId() {
        return accountId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public Integer getCertifyStatus() {
        return certifyStatus;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public Integer getDayCount() {
        return dayCount;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public Integer getIsLiving() {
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

    public Integer getStatus() {
        return status;
    }

    public Integer getTerminalStatus() {
        return terminalStatus;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCertifyStatus(Integer certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIsLiving(Integer isLiving) {
        this.isLiving = isLiving;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTerminalStatus(Integer terminalStatus) {
        this.terminalStatus = terminalStatus;
    }
}
