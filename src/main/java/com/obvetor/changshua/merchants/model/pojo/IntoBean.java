/*
 * Holds an int state and a String txt read by Gson from keys of the same names; a missing state
 * reads as 0 and a missing txt as null.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntoBean implements Serializable {

    @SerializedName("state")
    private int state;
    @SerializedName("txt")
    private String txt;

    public int getState() {
        return state;
    }

    public String getTxt() {
        return txt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
