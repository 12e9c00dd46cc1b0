/*
 * Holds one bound record combining merchant and terminal fields, all mutable through plain getters
 * and setters. It is serializable with Java serialization and carries no JSON annotations, so any
 * mapper that goes by field names reads keys identical to these names.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class BoundBean implements Serializable {

    private String businessName;
    /**
     * certifyStatus, status, terminalStatus and type are Integer, so each can be null when unset;
     * writing int s = getStatus() at that point throws NullPointerException, so check for null
     * first.
     */
    private Integer certifyStatus;
    private String commissary;
    /**
     * createTime and updateTime stay as raw strings; ordering or comparing them is plain text
     * comparison unless the caller parses them.
     */
    private String createTime;
    private String dmCode;
    private String headIcon;
    /**
     * isAdditional and merchantId are primitive ints, so an unset value reads as 0 and cannot be
     * told apart from a real 0, unlike the Integer fields above, which show a missing value as
     * null.
     */
    private int isAdditional;
    private int merchantId;
    private String phone;
    private String realName;
    private String screenNum;
    /**
     * sn and screenNum are separate fields with separate accessors; setting one never changes the
     * other.
     */
    private String sn;
    private Integer status;
    private Integer terminalStatus;
    private Integer type;
    private String updateTime;

    public String getBusinessName() {
        return businessName;
    }

    public Integer getCertifyStatus() {
        return certifyStatus;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getIsAdditional() {
        return isAdditional;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getScreenNum() {
        return screenNum;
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

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCertifyStatus(Integer certifyStatus) {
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

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIsAdditional(int isAdditional) {
        this.isAdditional = isAdditional;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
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

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
