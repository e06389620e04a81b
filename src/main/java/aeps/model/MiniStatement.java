/*
 * One statement line of date, transaction type, amount and narration, all kept as strings, with
 * value equality and a getter for each.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class MiniStatement {
    public String amount;
    public String date;
    public String narration;
    public String txnType;

    public final String getAmount() {
        return this.amount;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getNarration() {
        return this.narration;
    }

    public final String getTxnType() {
        return this.txnType;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof MiniStatement) {
                MiniStatement miniStatement = (MiniStatement) Obj;
                // Compares in the order date, txnType, amount, narration, which differs from
                // declaration order. Amounts are compared as text, so "10" and "10.00" make
                // different entries.
                if (Intrinsics.areEqual(this.date, miniStatement.date) && Intrinsics.areEqual(this.txnType, miniStatement.txnType) && Intrinsics.areEqual(this.amount, miniStatement.amount) && Intrinsics.areEqual(this.narration, miniStatement.narration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31. All-null fields give 0,
        // and with only narration set to "x" the result is 120.
        String str = this.date;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.txnType;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.amount;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.narration;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MiniStatement(date=" + this.date + ", txnType=" + this.txnType + ", amount=" + this.amount + ", narration=" + this.narration + ")";
    }
}
