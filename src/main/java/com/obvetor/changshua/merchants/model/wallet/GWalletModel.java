package com.obvetor.changshua.merchants.model.wallet;

/** data of the wallet balance reply, shown by WalletActivity. */
public class GWalletModel {
    /** 账户余额 */
    private double balance;
    /** 冻结金额 */
    private double frozenAmount;

    public double getBalance() {
        return balance;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }
}
