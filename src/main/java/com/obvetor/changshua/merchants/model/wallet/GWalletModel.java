package com.obvetor.changshua.merchants.model.wallet;

/** data of the wallet balance reply. No present class reads a member (its screen, WalletActivity, is missing). */
public class GWalletModel {
}
