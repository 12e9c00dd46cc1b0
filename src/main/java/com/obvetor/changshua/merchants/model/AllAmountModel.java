/*
 * Holds an int count and a double sum; only sumAmount carries a Gson SerializedName, which matches
 * its field name, so the JSON key survives a Java rename.
 */
package com.obvetor.changshua.merchants.model;

import com.google.gson.annotations.SerializedName;

public class AllAmountModel {

    private int count;
    @SerializedName("sumAmount")
    private double sumAmount;

    public int getCount() {
        return count;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }
}
