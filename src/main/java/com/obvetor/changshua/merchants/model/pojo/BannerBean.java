/*
 * Carries one banner entry as four mutable fields and implements Serializable, which works because
 * each field is a String or an int.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String activityTheme;
    /**
     * A primitive int, so an unset id reads as 0 rather than null and cannot be told apart from a
     * real id of 0.
     */
    private int id;
    private String linkUrl;
    private String pictureUrl;

    public String getActivityTheme() {
        return activityTheme;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setActivityTheme(String activityTheme) {
        this.activityTheme = activityTheme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
