/*
 * Unit tests of XmlParser on RD service XML: the status of an RDService element, the attributes of
 * a DeviceInfo element, and PidData read into a CaptureResponse, with null or empty results for
 * other input.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import aeps.model.CaptureResponse;
import aeps.model.DeviceInfo;

import org.junit.Test;

public class XmlParserTest {
    /**
     * The srno Param comes second, after another Param, so the capture test below shows that extra
     * is picked by name, not by position.
     */
    private static final String DEVICE = "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"RENESAS.MANTRA.001\" rdsVer=\"1.0.8\" mi=\"MFS100\" mc=\"CERT\" dc=\"DC-1\">"
            + "<additional_info><Param name=\"other\" value=\"x\"/><Param name=\"srno\" value=\"2837155\"/></additional_info></DeviceInfo>";
    private final XmlParser parser = new XmlParser();

    @Test
    public void rdServiceInfoIsNullWhenItIsNotRdServiceInfo() {
        assertEquals("READY", parser.parseRdServiceInfo("<RDService status=\"READY\" info=\"x\"/>"));
        // Well-formed XML of another element gives null, as does text that is not XML.
        assertNull(parser.parseRdServiceInfo(DEVICE));
        assertNull(parser.parseRdServiceInfo("RDService"));
    }

    @Test
    public void deviceInfoTakesTheElementsAttributes() {
        DeviceInfo info = parser.parseDeviceInfo(DEVICE);
        assertEquals("DeviceInfo{dpId='MANTRA.MSIPL', rdsId='RENESAS.MANTRA.001', rdsVer='1.0.8', dc='DC-1', mi='MFS100', mc='CERT'}", info.toString());
    }

    @Test
    public void captureResponseReadsPidDataAndLeavesMissingPartsEmpty() {
        CaptureResponse capture = parser.parseCaptureResponse("<PidData><Resp errCode=\"0\" errInfo=\"ok\" fCount=\"1\" fType=\"0\" nmPoints=\"30\" qScore=\"70\"/>"
                + DEVICE + "<Skey ci=\"20301231\">KEY</Skey><Hmac>MAC</Hmac><Data type=\"X\">PID</Data></PidData>");
        assertEquals("CaptureResponse{errCode='0', errInfo='ok', fCount='1', fType='0', iCount='', iType='', pCount='', pType='', nmPoints='30', qScore='70', "
                + "dpID='MANTRA.MSIPL', rdsID='RENESAS.MANTRA.001', rdsVer='1.0.8', dc='DC-1', mi='MFS100', mc='CERT', ci='20301231', "
                + "sessionKey='KEY', hmac='MAC', PidDatatype='X', Piddata='PID'}", capture.toString());
        // extra holds the srno value taken from the DeviceInfo's additional_info.
        assertEquals("2837155", capture.extra);

        // A failed capture carries only Resp; the absent key, ci, extra and PID data read as empty
        // strings, not null.
        CaptureResponse failed = parser.parseCaptureResponse("<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\"/></PidData>");
        assertEquals("", failed.getSessionKey());
        assertEquals("", failed.ci);
        assertEquals("", failed.extra);
        assertEquals("", failed.getPiddata());

        // Unclosed XML and null input both give a null CaptureResponse.
        assertNull(parser.parseCaptureResponse("<PidData><Resp"));
        assertNull(parser.parseCaptureResponse(null));
    }
}
