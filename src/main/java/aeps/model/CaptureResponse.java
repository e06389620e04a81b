/*
 * Plain mutable holder for the fields of a capture result, from error code and counts through
 * device identifiers to session key, hmac, and the pid data with its type. It defines no equals or
 * hashCode, so two instances compare by identity.
 */
package aeps.model;

public class CaptureResponse {
    public String ci;
    public String dc;
    public String dpId;
    public String errCode;
    public String errInfo;
    public String fCount;
    public String fType;
    public String hmac;
    public String iCount;
    public String iType;
    public String mc;
    public String mi;
    public String nmPoints;
    public String pCount;
    public String pType;
    public String piddata;
    public String qScore;
    public String rdsId;
    public String rdsVer;
    public String sessionKey;
    public String extra;
    public String PidDatatype;

    public String getHmac() {
        return this.hmac;
    }

    public String getPidDatatype() {
        return this.PidDatatype;
    }

    public String getPiddata() {
        return this.piddata;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    /**
     * PidDatatype is the only field with a setter; the rest are assigned directly.
     */
    public void setPidDatatype(String pidDatatype) {
        this.PidDatatype = pidDatatype;
    }

    @Override
    public String toString() {
        // Prints every field except extra. The dpId and rdsId fields appear under the labels dpID
        // and rdsID, and piddata appears under Piddata.
        return "CaptureResponse{errCode='" + this.errCode + "', errInfo='" + this.errInfo + "', fCount='" + this.fCount + "', fType='" + this.fType + "', iCount='" + this.iCount + "', iType='" + this.iType + "', pCount='" + this.pCount + "', pType='" + this.pType + "', nmPoints='" + this.nmPoints + "', qScore='" + this.qScore + "', dpID='" + this.dpId + "', rdsID='" + this.rdsId + "', rdsVer='" + this.rdsVer + "', dc='" + this.dc + "', mi='" + this.mi + "', mc='" + this.mc + "', ci='" + this.ci + "', sessionKey='" + this.sessionKey + "', hmac='" + this.hmac + "', PidDatatype='" + this.PidDatatype + "', Piddata='" + this.piddata + "'}";
    }
}
