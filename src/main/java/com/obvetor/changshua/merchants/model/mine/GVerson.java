/*
 * Holds one version record as plain mutable fields, each with a getter and a setter. No field is
 * checked or derived, and the class does not implement Serializable.
 */
package com.obvetor.changshua.merchants.model.mine;

public class GVerson {
    /**
     * The four Integer fields (appType, os, updateType, versionNo) are null until set, so unboxing
     * one of their getters into an int before a value is assigned throws NullPointerException.
     */
    private Integer appType;
    private String id;
    private Integer os;
    private String path;
    private Integer updateType;
    private String versionDescription;
    private String versionName;
    /**
     * versionNo is numeric while versionName is free text, so comparing versionNo values orders 10
     * after 9, whereas comparing the name strings "10" and "9" puts "10" first.
     */
    private Integer versionNo;

    public Integer getAppType() {
        return appType;
    }

    public String getId() {
        return id;
    }

    public Integer getOs() {
        return os;
    }

    public String getPath() {
        return path;
    }

    public Integer getUpdateType() {
        return updateType;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdateType(Integer updateType) {
        this.updateType = updateType;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}
