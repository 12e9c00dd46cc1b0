/*
 * Holds three String fields bound to JSON keys of the same names through Gson SerializedName
 * annotations, with a plain getter and setter each and Java serialization support.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardBean implements Serializable {

    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankPhone")
    private String bankPhone;
    /**
     * Unset fields stay null, since nothing here supplies a default.
     */
    @SerializedName("screenNum")
    private String screenNum;

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }
}
