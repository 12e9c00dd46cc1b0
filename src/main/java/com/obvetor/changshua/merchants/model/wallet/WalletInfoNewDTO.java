package com.obvetor.changshua.merchants.model.wallet;

/** data of the immediate-withdrawal init reply, shown by WithdrawalActivity. */
public class WalletInfoNewDTO {
    /** 可提现金额 */
    private double withdrawableAmount;
    /** 到账银行卡 */
    private String bankInfo;
    /** 每笔提现手续费 */
    private double withdrawalFee;

    public double getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public double getWithdrawalFee() {
        return withdrawalFee;
    }
}
