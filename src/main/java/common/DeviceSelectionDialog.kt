/*
 * Offers a fixed list of six device names taken from string resources. A tap builds a new Device
 * that carries only the chosen name and hands it to the listener.
 */
package common

import aeps.model.Device
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lordafen.aepssdk.R

/** Lists the six fingerprint devices; a tap hands that device to the listener. */
class DeviceSelectionDialog : DialogFragment() {
        interface Listener {
                fun onDeviceSelected(device: Device)
        }

        var listener: Listener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                // The order here is the order shown, and which indexes straight into names.
                // deviceName gets the resolved display text, so a translated label becomes the
                // device name.
                val names = listOf(
                        R.string.mantraDevice,
                        R.string.sclDevice,
                        R.string.evoluteDevice,
                        R.string.precisionDevice,
                        R.string.secugenDevice,
                        R.string.acplDevice
                ).map { getString(it) }
                return AlertDialog.Builder(requireContext())
                        .setTitle("Select device")
                        .setItems(names.toTypedArray()) { _, which ->
                                listener?.onDeviceSelected(Device().apply { deviceName = names[which] })
                        }
                        .create()
        }

        companion object {
                fun newInstance(): DeviceSelectionDialog = DeviceSelectionDialog()
        }
}
