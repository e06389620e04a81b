/*
 * Shows a message with one OK button and calls the dismiss listener whenever the dialog goes away,
 * whether by OK, back or a tap outside.
 */
package common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shows a transaction's result; dismissing it runs the dismiss listener. */
class ResultDialog : DialogFragment() {
        interface DismissListener {
                fun onDismiss()
        }

        var dismissListener: DismissListener? = null

        /**
         * The message is read from the arguments, so it survives recreation. A null message from
         * create() shows no message text.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(requireContext())
                        .setMessage(requireArguments().getString(MESSAGE))
                        .setPositiveButton(android.R.string.ok, null)
                        .create()

        override fun onDismiss(dialog: DialogInterface) {
                super.onDismiss(dialog)
                dismissListener?.onDismiss()
        }

        companion object {
                private const val MESSAGE = "message"

                fun create(message: String?): ResultDialog =
                        ResultDialog().apply { arguments = Bundle().apply { putString(MESSAGE, message) } }
        }
}
