package com.obvetor.changshua.merchants.model.wallet;

/** data of the unfreeze activity: {"id", "state" (0/1 running), "transAmount", "thawAmountThreshold", "maxAmount", "thawEffectiveTime"}. */
public class GUnFreezeModel {
    private String id;
    private int state;
    private double transAmount;
    private double thawAmountThreshold;
    private double maxAmount;
    private String thawEffectiveTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public double getThawAmountThreshold() {
        return thawAmountThreshold;
    }

    public void setThawAmountThreshold(double thawAmountThreshold) {
        this.thawAmountThreshold = thawAmountThreshold;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getThawEffectiveTime() {
        return thawEffectiveTime;
    }

    public void setThawEffectiveTime(String thawEffectiveTime) {
        this.thawEffectiveTime = thawEffectiveTime;
    }
}
