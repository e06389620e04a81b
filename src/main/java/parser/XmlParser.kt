/*
 * Turns the RD service's XML strings into values. Each public method parses with a fresh DOM
 * builder through parse(), finds elements with first(), and reads attributes, with a missing
 * element or attribute becoming an empty string. Null or malformed input never throws: it yields
 * null or an empty DeviceInfo, depending on the method.
 */
package parser

import aeps.model.CaptureResponse
import aeps.model.DeviceInfo
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

/** Reads the RD service's RDService, DeviceInfo and PidData XML. */
class XmlParser {
        /** The RD service's status, or null when the XML is not RD service info. */
        fun parseRdServiceInfo(xml: String): String? {
                // Only the root is checked, so an RDService element nested deeper gives null.
                // status is "" when the root lacks that attribute.
                val root = parse(xml)?.documentElement ?: return null
                return if (root.tagName == "RDService") root.getAttribute("status") else null
        }

        fun parseDeviceInfo(xml: String?): DeviceInfo {
                val info = DeviceInfo()
                // Null or unparsable XML, or XML with no DeviceInfo element, returns the untouched
                // DeviceInfo rather than null.
                val element = parse(xml)?.first("DeviceInfo") ?: return info
                // getAttribute returns "" for an absent attribute, so once an element is found
                // every field here is non-null.
                info.dpId = element.getAttribute("dpId")
                info.rdsId = element.getAttribute("rdsId")
                info.rdsVer = element.getAttribute("rdsVer")
                info.dc = element.getAttribute("dc")
                info.mi = element.getAttribute("mi")
                info.mc = element.getAttribute("mc")
                info.value = element.getAttribute("value")
                return info
        }

        /** The PID data's fields, "" where the XML has none; null when it does not parse. */
        fun parseCaptureResponse(xml: String?): CaptureResponse? {
                val document = parse(xml) ?: return null
                val response = CaptureResponse()
                // Resp, DeviceInfo and the later elements are each optional; for a missing one,
                // attr() reads "" from the null element.
                val resp = document.first("Resp")
                response.errCode = resp.attr("errCode")
                response.errInfo = resp.attr("errInfo")
                response.fCount = resp.attr("fCount")
                response.fType = resp.attr("fType")
                response.iCount = resp.attr("iCount")
                response.iType = resp.attr("iType")
                response.pCount = resp.attr("pCount")
                response.pType = resp.attr("pType")
                response.nmPoints = resp.attr("nmPoints")
                response.qScore = resp.attr("qScore")
                val deviceInfo = document.first("DeviceInfo")
                response.dpId = deviceInfo.attr("dpId")
                response.rdsId = deviceInfo.attr("rdsId")
                response.rdsVer = deviceInfo.attr("rdsVer")
                response.dc = deviceInfo.attr("dc")
                response.mi = deviceInfo.attr("mi")
                response.mc = deviceInfo.attr("mc")
                response.extra = ""
                // When several Param elements are named srno, the last one wins; extra stays ""
                // when there is none.
                val params = document.getElementsByTagName("Param")
                for (i in 0 until params.length) {
                        val param = params.item(i) as Element
                        if (param.getAttribute("name") == "srno") response.extra = param.getAttribute("value")
                }
                val skey = document.first("Skey")
                response.ci = skey.attr("ci")
                // textContent joins all nested text. A missing Skey, Hmac or Data element gives
                // "".
                response.sessionKey = skey?.textContent ?: ""
                response.hmac = document.first("Hmac")?.textContent ?: ""
                val data = document.first("Data")
                response.piddata = data?.textContent ?: ""
                response.setPidDatatype(data.attr("type"))
                return response
        }

        /**
         * Any parse failure, such as malformed XML or an empty string, is turned into null, which
         * every caller here treats as no document.
         */
        private fun parse(xml: String?): Document? {
                if (xml == null) return null
                return try {
                        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
                } catch (e: Exception) {
                        null
                }
        }

        /**
         * Checks the root first, then takes the first matching element in document order; null
         * when the tag appears nowhere.
         */
        private fun Document.first(tag: String): Element? =
                if (documentElement.tagName == tag) documentElement else getElementsByTagName(tag).item(0) as Element?

        private fun Element?.attr(name: String): String = this?.getAttribute(name) ?: ""
}
