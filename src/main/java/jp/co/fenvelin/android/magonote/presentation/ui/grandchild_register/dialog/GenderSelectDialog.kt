/*
 * Offers a list of three gender labels and reports the tapped row's position as an Int under
 * GENDER_KEY, in a fragment result keyed DATA_KEY on the parent fragment manager. show prevents
 * duplicate instances by checking the tag first. Cancelling closes the dialog without sending any
 * result.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.co.fenvelin.android.magonote.R

class GenderSelectDialog : DialogFragment() {

    companion object {
        const val DATA_KEY = "GENDER_DATA_KEY"
        const val GENDER_KEY = "GENDER_KEY"

        fun show(supportFragmentManager: FragmentManager) {
            val genderSelectDialog = newInstance()
            val genderSelectDialogTag = GenderSelectDialog::class.java.simpleName
            // The empty let yields Unit, so the elvis lambda runs and shows the dialog only when
            // no fragment with this tag is already attached.
            supportFragmentManager.findFragmentByTag(genderSelectDialogTag)?.let {
            } ?: {
                genderSelectDialog.show(supportFragmentManager, genderSelectDialogTag)
            }()
        }

        private fun newInstance(): GenderSelectDialog {
            val fragment = GenderSelectDialog()
            val arg = Bundle()
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
        val genderArrayAdapter = ArrayAdapter<String>(requireContext(), R.layout.adapter_gender)
        genderArrayAdapter.add(getString(R.string.cmn_gender_boy_text))
        genderArrayAdapter.add(getString(R.string.cmn_gender_girl_text))
        genderArrayAdapter.add(getString(R.string.cmn_gender_unspecified_text))

        // which is the zero-based row index, so the result follows the add order above: 0 is boy,
        // 1 is girl and 2 is unspecified. Reordering the adds changes the values that receivers
        // get.
        dialog.setAdapter(genderArrayAdapter) { _, which ->
            parentFragmentManager.setFragmentResult(
                DATA_KEY, Bundle().apply { putInt(GENDER_KEY, which) }
            )
        }
        dialog.setNegativeButton(R.string.cmn_cancel_btn_text, null)
        return dialog.create()
    }
}
