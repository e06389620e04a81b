// Stand-in for a fingerprint device's RD service, for code that plays the host (the example start,
// tests, tries): it answers the device-info and capture intents with the result data that an RD
// service returns. No real device or biometric capture is behind it.
package rdservice;

import android.content.Intent;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

public class RdServiceStandIn {
    public enum State { READY, NOT_CONNECTED, NOT_READY, CAPTURE_FAILED }

    public static final String INFO_ACTION = "in.gov.uidai.rdservice.fp.INFO";
    public static final String CAPTURE_ACTION = "in.gov.uidai.rdservice.fp.CAPTURE";

    public State state = State.READY;
    private final String deviceInfo;
    private final SecureRandom random = new SecureRandom();

    /** The device identity that the RD service reports. */
    public RdServiceStandIn(String dpId, String rdsId, String rdsVer, String mi, String mc, String dc, String srno) {
        deviceInfo = "<DeviceInfo dpId=\"" + dpId + "\" rdsId=\"" + rdsId + "\" rdsVer=\"" + rdsVer + "\" mi=\"" + mi
                + "\" mc=\"" + mc + "\" dc=\"" + dc + "\"><additional_info><Param name=\"srno\" value=\"" + srno
                + "\"/></additional_info></DeviceInfo>";
    }

    /** The result data for a device-info or capture request. */
    public Intent answer(Intent request) {
        Intent result = new Intent();
        if (INFO_ACTION.equals(request.getAction())) {
            if (state == State.NOT_CONNECTED) {
                result.putExtra("DNC", "Device not connected");
            } else if (state == State.NOT_READY) {
                result.putExtra("DNR", "Device not ready");
            } else {
                result.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"RD service stand-in\">"
                        + "<Interface id=\"DEVICEINFO\" path=\"" + INFO_ACTION + "\"/>"
                        + "<Interface id=\"CAPTURE\" path=\"" + CAPTURE_ACTION + "\"/></RDService>");
                result.putExtra("DEVICE_INFO", deviceInfo);
            }
        } else if (CAPTURE_ACTION.equals(request.getAction())) {
            result.putExtra("PID_DATA", capture(request.getStringExtra("PID_OPTIONS")));
        }
        return result;
    }

    private String capture(String pidOptions) {
        Element opts;
        try {
            opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions))).getElementsByTagName("Opts").item(0);
        } catch (Exception e) {
            opts = null;
        }
        if (opts == null) {
            return "<PidData><Resp errCode=\"710\" errInfo=\"Invalid PID options\"/>" + deviceInfo + "</PidData>";
        }
        if (state == State.CAPTURE_FAILED) {
            return "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\" fType=\"" + opts.getAttribute("fType")
                    + "\"/>" + deviceInfo + "</PidData>";
        }
        // Unlike a real RD service, nmPoints, qScore, the ci value and the Skey, Hmac and Data
        // contents are random here, so they hold no real session key, HMAC or encrypted PID block.
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + count(opts, "fCount")
                + "\" fType=\"" + opts.getAttribute("fType") + "\" iCount=\"" + count(opts, "iCount")
                + "\" iType=\"" + opts.getAttribute("iType") + "\" pCount=\"" + count(opts, "pCount")
                + "\" pType=\"" + opts.getAttribute("pType") + "\" nmPoints=\"" + (20 + random.nextInt(40))
                + "\" qScore=\"" + (50 + random.nextInt(50)) + "\"/>" + deviceInfo
                + "<Skey ci=\"" + (20300000 + random.nextInt(10000)) + "\">" + randomBase64(256) + "</Skey>"
                + "<Hmac>" + randomBase64(48) + "</Hmac><Data type=\"X\">" + randomBase64(512) + "</Data></PidData>";
    }

    private static String count(Element opts, String name) {
        String value = opts.getAttribute(name);
        return value.isEmpty() ? "0" : value;
    }

    private String randomBase64(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }
}
