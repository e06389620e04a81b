/*
 * Gathers the request codes and RD service intent actions the scan screen uses. ResultExtras
 * reuses the Constants.IntentKeys strings under other names, so both screens read and write the
 * same extras.
 */
package util

/** The scan screen's request codes, the RD service's intent actions and the result extras. */
object AepsConstants {
        /**
         * The codes 2001 to 2004 differ from each other and from scanRequestCode's 1001, so each
         * returning result can be told apart by its code.
         */
        val locationRequestCode: Int = 2001

        fun permissionRequestCode(): Int = 2002
        fun deviceInfoRequestCode(): Int = 2003
        fun pidRequestCode(): Int = 2004
        fun deviceInfoAction(): String = "in.gov.uidai.rdservice.fp.INFO"
        fun pidAction(): String = "in.gov.uidai.rdservice.fp.CAPTURE"

        /** The extras that the action screen writes under Constants.IntentKeys, and the scan screen's answer. */
        object ResultExtras {
                /**
                 * These names differ from the shared values they return: captureModeKey() is
                 * "deviceName", agentIdKey() is "mobile", referenceIdKey() is "aadhaar" and
                 * attemptLimitKey() is "transactionMode". Only successKey() and attemptKey() add
                 * new keys.
                 */
                fun bankKey(): String = Constants.IntentKeys.bankKey()
                fun captureModeKey(): String = Constants.IntentKeys.deviceNameKey()
                fun agentIdKey(): String = Constants.IntentKeys.mobileKey()
                fun referenceIdKey(): String = Constants.IntentKeys.aadhaarKey()
                fun amountKey(): String = Constants.IntentKeys.amountKey()
                fun transactionTypeKey(): String = Constants.IntentKeys.actionTypeKey()
                fun attemptLimitKey(): String = Constants.IntentKeys.transactionModeKey()
                fun errorKey(): String = Constants.IntentKeys.errorKey()
                fun successKey(): String = "success"
                fun attemptKey(): String = "attempt"
        }
}
