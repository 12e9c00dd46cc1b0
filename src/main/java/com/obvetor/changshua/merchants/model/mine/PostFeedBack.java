/*
 * Collects the fields of one feedback submission as mutable properties with plain getters and
 * setters; appType is the only numeric field and pictureUrls the only collection.
 */
package com.obvetor.changshua.merchants.model.mine;

import java.util.List;

public class PostFeedBack {
    private Integer appType;
    private String appVersion;
    private String detail;
    private String environment;
    private String id;
    private String mobileType;
    /**
     * Declared with a wildcard, so callers read elements only as Object and the setter accepts a
     * list of any element type; the setter keeps the given list itself, so later changes to that
     * list show through getPictureUrls.
     */
    private List<?> pictureUrls;

    public Integer getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getId() {
        return id;
    }

    public String getMobileType() {
        return mobileType;
    }

    public List<?> getPictureUrls() {
        return pictureUrls;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setPictureUrls(List<?> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }
}
