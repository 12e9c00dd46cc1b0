package com.obvetor.changshua.merchants.model.wallet;

/** data of the wallet info reply. No present class reads a member (its screen, WalletActivity, is missing). */
public class WalletInfoNewDTO {
}
