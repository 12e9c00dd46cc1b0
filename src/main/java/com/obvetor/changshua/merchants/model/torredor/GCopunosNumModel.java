/*
 * Holds a double amount and two boxed Integer counts, cardNum and integral. The counts stay null
 * until set, so unboxing an unset one into an int throws NullPointerException.
 */
package com.obvetor.changshua.merchants.model.torredor;

public class GCopunosNumModel {
    private double amount;
    private Integer cardNum;
    private Integer integral;

    public double getAmount() {
        return amount;
    }

    public Integer getCardNum() {
        return cardNum;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardNum(Integer cardNum) {
        this.cardNum = cardNum;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
