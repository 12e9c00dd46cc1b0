/*
 * Holds one earning record as plain mutable state: an id and a time as text, an amount in monery
 * and three int codes, each with a getter and setter that store values as given, without checks.
 */
package com.obvetor.changshua.merchants.model.earning;

public class EarningModel {

    private String id;
    private String time;
    /**
     * A double, so decimal amounts are held in binary floating point and may not be exact.
     */
    private double monery;
    /**
     * Primitive int fields default to 0, so an unset code reads the same as a code of 0.
     */
    private int paymentTypes;
    private int settlementType;
    private int transSettleType;

    public String getId() {
        return id;
    }

    public double getMonery() {
        return monery;
    }

    public int getPaymentTypes() {
        return paymentTypes;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getTime() {
        return time;
    }

    public int getTransSettleType() {
        return transSettleType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonery(double monery) {
        this.monery = monery;
    }

    public void setPaymentTypes(int paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransSettleType(int transSettleType) {
        this.transSettleType = transSettleType;
    }
}
