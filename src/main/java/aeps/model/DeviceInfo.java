/*
 * Mutable device identifier fields plus a value string, compared by identity.
 */
package aeps.model;

public class DeviceInfo {
    public String dc;
    public String dpId;
    public String mc;
    public String mi;
    public String rdsId;
    public String rdsVer;
    public String value;

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // value is left out of the printed form; only the six identifier fields appear.
        return "DeviceInfo{dpId='" + this.dpId + "', rdsId='" + this.rdsId + "', rdsVer='" + this.rdsVer + "', dc='" + this.dc + "', mi='" + this.mi + "', mc='" + this.mc + "'}";
    }
}
