/*
 * Holds signTime, signUrl and an int signed value with plain accessors, plus a toString that lists
 * all three.
 */
package com.obvetor.changshua.merchants.model.pojo;

import java.io.Serializable;

public class SigninfoBean implements Serializable {

    private String signTime;
    private String signUrl;
    private int signed;

    public String getSignTime() {
        return signTime;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getSigned() {
        return signed;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    /**
     * Null strings print as the text null inside the quotes; for example, signTime null, signUrl
     * "u" and signed 1 give SigninfoBean{signTime='null', signUrl='u', signed=1}.
     */
    @Override
    public String toString() {
        return "SigninfoBean{" +
                "signTime='" + signTime + '\'' +
                ", signUrl='" + signUrl + '\'' +
                ", signed=" + signed +
                '}';
    }
}
