/*
 * Holds a response envelope of status code, status, timestamp, identifiers, environment and an
 * untyped data payload, with value equality over all seven fields. Getters expose only data,
 * status and statusCode.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessAepsResponse {
    /**
     * Declared as Object, so equality and hashing of the payload use whatever runtime type it
     * holds. If it holds a ResponseData, that class's field-wise equals and hashCode apply.
     */
    public Object data;
    public String environment;
    public String ipayUuid;
    public String orderId;
    public String status;
    public String statusCode;
    public String timestamp;

    public final Object getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof ProcessAepsResponse) {
                ProcessAepsResponse processAepsResponse = (ProcessAepsResponse) Obj;
                // Compares in the order statusCode, status, data, timestamp, ipayUuid, orderId,
                // environment, the same order that hashCode and toString use. A null payload
                // equals only another null.
                if (Intrinsics.areEqual(this.statusCode, processAepsResponse.statusCode) && Intrinsics.areEqual(this.status, processAepsResponse.status) && Intrinsics.areEqual(this.data, processAepsResponse.data) && Intrinsics.areEqual(this.timestamp, processAepsResponse.timestamp) && Intrinsics.areEqual(this.ipayUuid, processAepsResponse.ipayUuid) && Intrinsics.areEqual(this.orderId, processAepsResponse.orderId) && Intrinsics.areEqual(this.environment, processAepsResponse.environment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With every field null the hash is 0. With only environment set, the hash equals that
        // string's hash, since the last field is added without a further multiply by 31.
        String str = this.statusCode;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.status;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Object obj = this.data;
        int iHashCode3 = (iHashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
        String str3 = this.timestamp;
        int iHashCode4 = (iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.ipayUuid;
        int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.orderId;
        int iHashCode6 = (iHashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.environment;
        return iHashCode6 + (str6 != null ? str6.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProcessAepsResponse(statuscode=" + this.statusCode + ", status=" + this.status + ", data=" + this.data + ", timestamp=" + this.timestamp + ", ipay_uuid=" + this.ipayUuid + ", orderid=" + this.orderId + ", environment=" + this.environment + ")";
    }
}
