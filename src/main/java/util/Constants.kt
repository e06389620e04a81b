/*
 * Holds the action screen's request code and extra names as functions in nested objects.
 * AepsConstants.ResultExtras returns these same strings, so changing one changes what both screens
 * use.
 */
package util

/** The action screen's request code and extras; the scan screen reads the same keys (AepsConstants.ResultExtras). */
class Constants {
        object requestCodes {
                @JvmStatic
                fun scanRequestCode(): Int = 1001
        }

        object IntentKeys {
                fun actionKey(): String = "action"
                fun errorKey(): String = "error"
                fun deviceNameKey(): String = "deviceName"
                fun bankKey(): String = "bank"
                fun actionTypeKey(): String = "actionType"
                fun transactionModeKey(): String = "transactionMode"
                fun mobileKey(): String = "mobile"
                fun aadhaarKey(): String = "aadhaar"
                fun amountKey(): String = "amount"
        }
}
