/*
 * Carries the thirty string fields of one request. These mix transaction details such as amount,
 * bank IIN, mobile and location with capture fields that mirror most of CaptureResponse's names,
 * without fType, iType or extra. The constructor checks twenty-eight arguments for null and then
 * assigns all thirty fields. After that every field stays public and mutable, and setAgentId is
 * the only setter. equals, hashCode and toString all walk the fields in constructor parameter
 * order, which is not the declaration order below, so a new field must be added to each of them in
 * the same place.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are public and non-final, so any of them can be set to null after construction,
 * whatever the constructor checked.
 */
public final class InRequest {
    public String aadhaarUid;
    public String agentId;
    public String amount;
    public String bankIin;
    public String ci;
    public String dc;
    public String dpId;
    public String errCode;
    public String errInfo;
    public String fCount;
    public String hmac;
    public String iCount;
    public String latitude;
    public String longitude;
    public String mc;
    public String mi;
    public String mobile;
    public String nmPoints;
    /**
     * outletId and agentId are the two fields whose constructor arguments are not null-checked, so
     * only these can come out of the constructor holding null.
     */
    public String outletId;
    public String pCount;
    public String pType;
    public String pidData;
    public String pidDataType;
    public String qScore;
    public String rdsId;
    public String rdsVer;
    public String sessionKey;
    public String spKey;
    /**
     * srno is last in equals, hashCode and toString order, so a mismatch only in srno is found
     * after all twenty-nine other comparisons.
     */
    public String srno;
    public String transactionType;

    /**
     * Changes a field that equals and hashCode read. An instance already stored in a hash-based
     * set or map must be removed before this call and re-added after it, or lookups will miss it.
     */
    public final void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    @Override
    public boolean equals(Object Obj) {
        // The same reference returns true without comparing any field.
        if (this != Obj) {
            if (Obj instanceof InRequest) {
                InRequest inRequest = (InRequest) Obj;
                // Compares the thirty fields in constructor order and stops at the first mismatch.
                // areEqual treats two nulls as equal, so two instances with null outletId and
                // agentId and identical other fields are equal.
                if (Intrinsics.areEqual(this.outletId, inRequest.outletId) && Intrinsics.areEqual(this.amount, inRequest.amount) && Intrinsics.areEqual(this.aadhaarUid, inRequest.aadhaarUid) && Intrinsics.areEqual(this.bankIin, inRequest.bankIin) && Intrinsics.areEqual(this.latitude, inRequest.latitude) && Intrinsics.areEqual(this.longitude, inRequest.longitude) && Intrinsics.areEqual(this.mobile, inRequest.mobile) && Intrinsics.areEqual(this.agentId, inRequest.agentId) && Intrinsics.areEqual(this.spKey, inRequest.spKey) && Intrinsics.areEqual(this.pidDataType, inRequest.pidDataType) && Intrinsics.areEqual(this.pidData, inRequest.pidData) && Intrinsics.areEqual(this.ci, inRequest.ci) && Intrinsics.areEqual(this.dc, inRequest.dc) && Intrinsics.areEqual(this.dpId, inRequest.dpId) && Intrinsics.areEqual(this.errCode, inRequest.errCode) && Intrinsics.areEqual(this.errInfo, inRequest.errInfo) && Intrinsics.areEqual(this.fCount, inRequest.fCount) && Intrinsics.areEqual(this.transactionType, inRequest.transactionType) && Intrinsics.areEqual(this.hmac, inRequest.hmac) && Intrinsics.areEqual(this.iCount, inRequest.iCount) && Intrinsics.areEqual(this.mc, inRequest.mc) && Intrinsics.areEqual(this.mi, inRequest.mi) && Intrinsics.areEqual(this.nmPoints, inRequest.nmPoints) && Intrinsics.areEqual(this.pCount, inRequest.pCount) && Intrinsics.areEqual(this.pType, inRequest.pType) && Intrinsics.areEqual(this.qScore, inRequest.qScore) && Intrinsics.areEqual(this.rdsId, inRequest.rdsId) && Intrinsics.areEqual(this.rdsVer, inRequest.rdsVer) && Intrinsics.areEqual(this.sessionKey, inRequest.sessionKey) && Intrinsics.areEqual(this.srno, inRequest.srno)) {
                    return true;
                }
            }
            // Null or any object that is not an InRequest reaches this return; the class is final,
            // so instanceof admits exactly InRequest.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over the same field order as equals, so equal instances get
        // equal hashes. Each null adds 0, and int overflow simply wraps. Worked case: with every
        // field null except srno = "a", each multiply keeps 0 and the result is "a".hashCode(),
        // 97. The same "a" in outletId is instead multiplied by 31 twenty-nine times and wraps to
        // a different value.
        String str = this.outletId;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.amount;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.aadhaarUid;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.bankIin;
        int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.latitude;
        int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.longitude;
        int iHashCode6 = (iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.mobile;
        int iHashCode7 = (iHashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.agentId;
        int iHashCode8 = (iHashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.spKey;
        int iHashCode9 = (iHashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.pidDataType;
        int iHashCode10 = (iHashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.pidData;
        int iHashCode11 = (iHashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.ci;
        int iHashCode12 = (iHashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.dc;
        int iHashCode13 = (iHashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.dpId;
        int iHashCode14 = (iHashCode13 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.errCode;
        int iHashCode15 = (iHashCode14 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.errInfo;
        int iHashCode16 = (iHashCode15 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.fCount;
        int iHashCode17 = (iHashCode16 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.transactionType;
        int iHashCode18 = (iHashCode17 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.hmac;
        int iHashCode19 = (iHashCode18 + (str19 != null ? str19.hashCode() : 0)) * 31;
        String str20 = this.iCount;
        int iHashCode20 = (iHashCode19 + (str20 != null ? str20.hashCode() : 0)) * 31;
        String str21 = this.mc;
        int iHashCode21 = (iHashCode20 + (str21 != null ? str21.hashCode() : 0)) * 31;
        String str22 = this.mi;
        int iHashCode22 = (iHashCode21 + (str22 != null ? str22.hashCode() : 0)) * 31;
        String str23 = this.nmPoints;
        int iHashCode23 = (iHashCode22 + (str23 != null ? str23.hashCode() : 0)) * 31;
        String str24 = this.pCount;
        int iHashCode24 = (iHashCode23 + (str24 != null ? str24.hashCode() : 0)) * 31;
        String str25 = this.pType;
        int iHashCode25 = (iHashCode24 + (str25 != null ? str25.hashCode() : 0)) * 31;
        String str26 = this.qScore;
        int iHashCode26 = (iHashCode25 + (str26 != null ? str26.hashCode() : 0)) * 31;
        String str27 = this.rdsId;
        int iHashCode27 = (iHashCode26 + (str27 != null ? str27.hashCode() : 0)) * 31;
        String str28 = this.rdsVer;
        int iHashCode28 = (iHashCode27 + (str28 != null ? str28.hashCode() : 0)) * 31;
        String str29 = this.sessionKey;
        int iHashCode29 = (iHashCode28 + (str29 != null ? str29.hashCode() : 0)) * 31;
        String str30 = this.srno;
        return iHashCode29 + (str30 != null ? str30.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed, aadhaarUid, mobile, pidData and sessionKey included. Labels are
        // the snake_case or short names also passed to Intrinsics.checkNotNullParameter, not the
        // Java field names.
        return "InRequest(outlet_id=" + this.outletId + ", amount=" + this.amount + ", aadhaar_uid=" + this.aadhaarUid + ", bankiin=" + this.bankIin + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", mobile=" + this.mobile + ", agent_id=" + this.agentId + ", sp_key=" + this.spKey + ", pidDataType=" + this.pidDataType + ", pidData=" + this.pidData + ", ci=" + this.ci + ", dc=" + this.dc + ", dpId=" + this.dpId + ", errCode=" + this.errCode + ", errInfo=" + this.errInfo + ", fCount=" + this.fCount + ", tType=" + this.transactionType + ", hmac=" + this.hmac + ", iCount=" + this.iCount + ", mc=" + this.mc + ", mi=" + this.mi + ", nmPoints=" + this.nmPoints + ", pCount=" + this.pCount + ", pType=" + this.pType + ", qScore=" + this.qScore + ", rdsId=" + this.rdsId + ", rdsVer=" + this.rdsVer + ", sessionKey=" + this.sessionKey + ", srno=" + this.srno + ")";
    }

    /**
     * Every argument except outletId and agentId is passed to Intrinsics.checkNotNullParameter
     * together with its toString label. All those calls run before any field is assigned.
     */
    public InRequest(String outletId, String amount, String aadhaarUid, String bankIin, String latitude, String longitude, String mobile, String agentId, String spKey, String pidDataType, String pidData, String ci, String dc, String dpId, String errCode, String errInfo, String fCount, String transactionType, String hmac, String iCount, String mc, String mi, String nmPoints, String pCount, String pType, String qScore, String rdsId, String rdsVer, String sessionKey, String srno) {
        // The labels passed here are the names reported in the exception when a check fails. The
        // first null argument in this order ends construction, so a null amount is the one
        // reported even if srno is null too.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(aadhaarUid, "aadhaar_uid");
        Intrinsics.checkNotNullParameter(bankIin, "bankiin");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(spKey, "sp_key");
        Intrinsics.checkNotNullParameter(pidDataType, "pidDataType");
        Intrinsics.checkNotNullParameter(pidData, "pidData");
        Intrinsics.checkNotNullParameter(ci, "ci");
        Intrinsics.checkNotNullParameter(dc, "dc");
        Intrinsics.checkNotNullParameter(dpId, "dpId");
        Intrinsics.checkNotNullParameter(errCode, "errCode");
        Intrinsics.checkNotNullParameter(errInfo, "errInfo");
        Intrinsics.checkNotNullParameter(fCount, "fCount");
        Intrinsics.checkNotNullParameter(transactionType, "tType");
        Intrinsics.checkNotNullParameter(hmac, "hmac");
        Intrinsics.checkNotNullParameter(iCount, "iCount");
        Intrinsics.checkNotNullParameter(mc, "mc");
        Intrinsics.checkNotNullParameter(mi, "mi");
        Intrinsics.checkNotNullParameter(nmPoints, "nmPoints");
        Intrinsics.checkNotNullParameter(pCount, "pCount");
        Intrinsics.checkNotNullParameter(pType, "pType");
        Intrinsics.checkNotNullParameter(qScore, "qScore");
        Intrinsics.checkNotNullParameter(rdsId, "rdsId");
        Intrinsics.checkNotNullParameter(rdsVer, "rdsVer");
        Intrinsics.checkNotNullParameter(sessionKey, "sessionKey");
        Intrinsics.checkNotNullParameter(srno, "srno");
        // Assigns in parameter order with no trimming or validation beyond the null checks, so
        // empty strings pass and are stored as given.
        this.outletId = outletId;
        this.amount = amount;
        this.aadhaarUid = aadhaarUid;
        this.bankIin = bankIin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mobile = mobile;
        // agentId may also be replaced later through setAgentId.
        this.agentId = agentId;
        this.spKey = spKey;
        this.pidDataType = pidDataType;
        this.pidData = pidData;
        this.ci = ci;
        this.dc = dc;
        this.dpId = dpId;
        this.errCode = errCode;
        this.errInfo = errInfo;
        this.fCount = fCount;
        this.transactionType = transactionType;
        this.hmac = hmac;
        this.iCount = iCount;
        this.mc = mc;
        this.mi = mi;
        this.nmPoints = nmPoints;
        this.pCount = pCount;
        this.pType = pType;
        this.qScore = qScore;
        this.rdsId = rdsId;
        this.rdsVer = rdsVer;
        this.sessionKey = sessionKey;
        this.srno = srno;
    }
}
