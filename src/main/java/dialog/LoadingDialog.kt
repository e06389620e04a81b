/*
 * A message-only dialog with no buttons; because it cannot be cancelled, it stays up until code
 * calls dismiss().
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shows its message until it is dismissed. */
class LoadingDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(requireContext())
                        .setMessage(requireArguments().getString(MESSAGE))
                        .create()

        companion object {
                private const val MESSAGE = "message"

                fun newInstance(message: String): LoadingDialog =
                        LoadingDialog().apply {
                                // Set on the fragment, so back presses and taps outside the dialog
                                // do not close it.
                                isCancelable = false
                                arguments = Bundle().apply { putString(MESSAGE, message) }
                        }
        }
}
