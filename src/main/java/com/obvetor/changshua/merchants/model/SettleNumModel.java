/*
 * Holds a count and a summed amount, bound to JSON keys by Gson annotations. The amount is a
 * String, so callers parse it before arithmetic.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class SettleNumModel {

    @SerializedName("count")
    private int count;
    @SerializedName("sumAmount")
    private String sumAmount;

    public int getCount() {
        return count;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
