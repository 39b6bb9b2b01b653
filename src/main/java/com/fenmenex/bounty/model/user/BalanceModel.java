/*
 * Holds a user's claimed, unpaid and paid amounts as nullable Doubles. An amount missing from the
 * JSON stays null rather than becoming 0.
 */
package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * A class representing the balance object for the user
 */
public class BalanceModel {

    @SerializedName("claimed")
    public Double claimedTransactionMoney;
    /**
     * The JSON key unpaid is stored in transactionMoney and returned by getTransactionMoney.
     */
    @SerializedName("unpaid")
    public Double transactionMoney;
    @SerializedName("paid")
    public Double paidTransactionMoney;

    public Double getClaimedTransactionMoney() {
        return claimedTransactionMoney;
    }

    public Double getPaidTransactionMoney() {
        return paidTransactionMoney;
    }

    public Double getTransactionMoney() {
        return transactionMoney;
    }

    public void setClaimedTransactionMoney(Double claimedTransactionMoney) {
        this.claimedTransactionMoney = claimedTransactionMoney;
    }

    public void setPaidTransactionMoney(Double paidTransactionMoney) {
        this.paidTransactionMoney = paidTransactionMoney;
    }

    public void setTransactionMoney(Double transactionMoney) {
        this.transactionMoney = transactionMoney;
    }
}
