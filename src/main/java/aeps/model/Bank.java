/*
 * Holds one bank's identifiers, names and three int flags, with value equality over all seven
 * fields. equals and hashCode visit the fields in the same order: bankId, bankName, impsEnabled,
 * aepsEnabled, bankSortName, bankIin, isDown. Getters exist only for bankIin, bankName and
 * bankSortName.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class Bank {
    public String bankIin;
    public String bankId;
    public String bankName;
    public String bankSortName;
    public int impsEnabled;
    public int aepsEnabled;
    public int isDown;

    public final String getBankIin() {
        return this.bankIin;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBankSortName() {
        return this.bankSortName;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof Bank) {
                Bank bank = (Bank) Obj;
                // Stops at the first field that differs, and null strings count as equal to each
                // other.
                if (Intrinsics.areEqual(this.bankId, bank.bankId) && Intrinsics.areEqual(this.bankName, bank.bankName) && this.impsEnabled == bank.impsEnabled && this.aepsEnabled == bank.aepsEnabled && Intrinsics.areEqual(this.bankSortName, bank.bankSortName) && Intrinsics.areEqual(this.bankIin, bank.bankIin) && this.isDown == bank.isDown) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.bankId;
        // Each step adds one field and then multiplies by 31, so a field's weight depends on its
        // position. With every string null and both enable flags 0, the result is just isDown; for
        // example, isDown = 1 gives a hash of 1.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.bankName;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        int i = this.impsEnabled;
        int i2 = this.aepsEnabled;
        String str3 = this.bankSortName;
        int iHashCode3 = (((((((iHashCode2 + i) * 31) + i2) * 31) + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.bankIin != null ? this.bankIin.hashCode() : 0)) * 31;
        int i3 = this.isDown;
        return iHashCode3 + i3;
    }

    @Override
    public String toString() {
        return "Bank(id=" + this.bankId + ", bank_name=" + this.bankName + ", imps_enabled=" + this.impsEnabled + ", aeps_enabled=" + this.aepsEnabled + ", bank_sort_name=" + this.bankSortName + ", bank_iin=" + this.bankIin + ", is_down=" + this.isDown + ")";
    }
}
