package com.obvetor.changshua.merchants.model.wallet;

/** data of the wallet info reply. No present class reads a member (WalletInfoObserver, its only user, is started by nothing). */
public class WalletInfoNewDTO {
}
