/*
 * Builds an AlertDialog list of bank names fed from the activity's AepsViewModel. The dialog may
 * open empty and fill in when the server's answer arrives, and a tap reports the Bank at that
 * position to the listener.
 */
package common

import aeps.model.Bank
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/** Lists the AEPS server's banks; a tap hands that bank to the listener. */
class BankSelectionDialog : DialogFragment() {
        interface Listener {
                fun onBankSelected(bank: Bank)
        }

        var listener: Listener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
                var banks: List<Bank> = emptyList()
                val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
                // The view model belongs to the activity, so it and its list outlive this dialog,
                // while the observer follows this fragment's lifecycle. banks and the adapter are
                // refreshed together, so a tapped index always points at the Bank whose name was
                // shown.
                ViewModelProvider(requireActivity()).get(AepsViewModel::class.java).banks().observe(this) { loaded ->
                        banks = loaded
                        adapter.clear()
                        adapter.addAll(loaded.map { it.bankName })
                }
                // With no listener set, a tap is dropped; AlertDialog closes itself after an item
                // tap either way.
                return AlertDialog.Builder(requireContext())
                        .setTitle("Select bank")
                        .setAdapter(adapter) { _, which -> listener?.onBankSelected(banks[which]) }
                        .create()
        }

        companion object {
                fun newInstance(): BankSelectionDialog = BankSelectionDialog()
        }
}
