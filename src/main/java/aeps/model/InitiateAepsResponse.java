/*
 * Holds a status code, status, response code and message, plus a list of AgentId entries, with
 * value equality over all five fields. Getters cover status, statusCode and transactions.
 */
package aeps.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InitiateAepsResponse {
    public String responseCode;
    public String responseMsg;
    public String status;
    public String statusCode;
    public List<AgentId> transactions;

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final List<AgentId> getTransactions() {
        return this.transactions;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof InitiateAepsResponse) {
                InitiateAepsResponse initiateAepsResponse = (InitiateAepsResponse) Obj;
                // transactions is compared with the list's own equals, which checks size and then
                // each AgentId in order through AgentId.equals. The same agents in a different
                // order therefore make the responses unequal, and a null list equals only another
                // null.
                if (Intrinsics.areEqual(this.statusCode, initiateAepsResponse.statusCode) && Intrinsics.areEqual(this.status, initiateAepsResponse.status) && Intrinsics.areEqual(this.responseCode, initiateAepsResponse.responseCode) && Intrinsics.areEqual(this.responseMsg, initiateAepsResponse.responseMsg) && Intrinsics.areEqual(this.transactions, initiateAepsResponse.transactions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.statusCode;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.status;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.responseCode;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.responseMsg;
        int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        List<AgentId> list = this.transactions;
        // A null list adds 0, while an empty list adds 1 under the List hashCode rule. So null and
        // empty transactions hash differently, as well as comparing unequal.
        return iHashCode4 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InitiateAepsResponse(statuscode=" + this.statusCode + ", status=" + this.status + ", response_code=" + this.responseCode + ", response_msg=" + this.responseMsg + ", transactions=" + this.transactions + ")";
    }
}
