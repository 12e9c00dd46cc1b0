/*
 * Holds a count, a key and a summed amount bound to JSON keys by Gson annotations. Unlike
 * AllAmountModel, sumAmount here is a String, so callers parse it before doing arithmetic.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class OverSettleModel {

    @SerializedName("count")
    private int count;
    @SerializedName("settleKey")
    private String settleKey;
    @SerializedName("sumAmount")
    private String sumAmount;

    public int getCount() {
        return count;
    }

    public String getSettleKey() {
        return settleKey;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSettleKey(String settleKey) {
        this.settleKey = settleKey;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
