/*
 * Holds the PID option values as strings and splices them into one PidOptions XML line. format and
 * pidVer are fixed, and a field left unset yields an empty attribute such as wadh="".
 */
package parser

/** The PID options that the RD service's capture request takes. */
class CaptureRequestForm {
        var env: String = ""
        var fCount: String = ""
        var fType: String = ""
        var iCount: String = ""
        var posh: String = ""
        var timeout: String = ""
        var wadh: String = ""

        /**
         * Each value is inserted as it stands; for example fCount "1" appears as fCount="1".
         */
        fun formCaptureRequestXML(): String =
                "<PidOptions ver=\"1.0\"><Opts env=\"$env\" fCount=\"$fCount\" fType=\"$fType\" iCount=\"$iCount\" " +
                        "format=\"0\" pidVer=\"2.0\" timeout=\"$timeout\" wadh=\"$wadh\" posh=\"$posh\" /></PidOptions>"
}
