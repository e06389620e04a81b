/*
 * Holds the result fields of one transaction: opening balance, identifiers, amounts, account
 * number, mode, status, balance, wallet transaction id, and an optional list of MiniStatement
 * rows. All eleven fields take part in equals, hashCode and toString in one shared order. Getters
 * exist only for amount, balance, miniStatement and walletTxnId.
 */
package aeps.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseData {
    public String accountNo;
    public String amount;
    public String amountTxn;
    public String balance;
    public String ipayId;
    /**
     * Compared and hashed as a list, so row order matters and each row uses MiniStatement's value
     * equality. A null list and an empty list are unequal.
     */
    public List<MiniStatement> miniStatement;
    public String openingBal;
    public String oprId;
    public String status;
    public String txnMode;
    public String walletTxnId;

    public final String getAmount() {
        return this.amount;
    }

    public final String getBalance() {
        return this.balance;
    }

    public final List<MiniStatement> getMiniStatement() {
        return this.miniStatement;
    }

    public final String getWalletTxnId() {
        return this.walletTxnId;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof ResponseData) {
                ResponseData responseData = (ResponseData) Obj;
                // Checks openingBal, ipayId, amount, amountTxn, accountNo, txnMode, status, oprId,
                // balance and walletTxnId, then miniStatement, stopping at the first mismatch.
                // Because the list comes last, a difference in any other field is found without
                // walking its rows. Amounts and balances are strings, so they are compared as
                // text.
                if (Intrinsics.areEqual(this.openingBal, responseData.openingBal) && Intrinsics.areEqual(this.ipayId, responseData.ipayId) && Intrinsics.areEqual(this.amount, responseData.amount) && Intrinsics.areEqual(this.amountTxn, responseData.amountTxn) && Intrinsics.areEqual(this.accountNo, responseData.accountNo) && Intrinsics.areEqual(this.txnMode, responseData.txnMode) && Intrinsics.areEqual(this.status, responseData.status) && Intrinsics.areEqual(this.oprId, responseData.oprId) && Intrinsics.areEqual(this.balance, responseData.balance) && Intrinsics.areEqual(this.walletTxnId, responseData.walletTxnId) && Intrinsics.areEqual(this.miniStatement, responseData.miniStatement)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same order as equals with multiplier 31. All-null fields give 0. An empty
        // miniStatement with every other field null gives 1, the List hashCode of an empty list,
        // and swapping two rows in the list usually gives a different hash.
        String str = this.openingBal;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.ipayId;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.amount;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.amountTxn;
        int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.accountNo;
        int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.txnMode;
        int iHashCode6 = (iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.status;
        int iHashCode7 = (iHashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.oprId;
        int iHashCode8 = (iHashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.balance;
        int iHashCode9 = (iHashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.walletTxnId;
        int iHashCode10 = (iHashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        List<MiniStatement> list = this.miniStatement;
        return iHashCode10 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResponseData(opening_bal=" + this.openingBal + ", ipay_id=" + this.ipayId + ", amount=" + this.amount + ", amount_txn=" + this.amountTxn + ", account_no=" + this.accountNo + ", txn_mode=" + this.txnMode + ", status=" + this.status + ", opr_id=" + this.oprId + ", balance=" + this.balance + ", wallet_txn_id=" + this.walletTxnId + ", mini_statement=" + this.miniStatement + ")";
    }
}
