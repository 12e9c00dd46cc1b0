/*
 * Holds a deposit amount as a double, a code string and two int states, with plain accessors. The
 * primitives default to 0 when unset, so 0 cannot be told apart from a missing value.
 */
package com.obvetor.changshua.merchants.model;

public class GVerifyStatusModel {

    private double depositAmount;
    private String snCode;
    private int status;
    private int willingType;

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getStatus() {
        return status;
    }

    public int getWillingType() {
        return willingType;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWillingType(int willingType) {
        this.willingType = willingType;
    }
}
