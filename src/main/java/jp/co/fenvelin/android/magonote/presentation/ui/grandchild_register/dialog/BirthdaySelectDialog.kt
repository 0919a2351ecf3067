/*
 * Shows a date picker preset to a given year, one-based month and day, and returns the chosen date
 * to the parent fragment manager as a fragment result under DATA_KEY. Callers go through show,
 * which builds the instance with an arguments bundle. The dialog reads those arguments lazily when
 * it builds the picker. onDateSet converts the picker's zero-based month back to one-based, so
 * callers use the same month convention in both directions.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.co.fenvelin.android.magonote.presentation.helper.BundleHelper

class BirthdaySelectDialog : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val DATA_KEY = "BIRTHDAY_DATA_KEY"
        const val YEAR_KEY = "YEAR_KEY"
        const val MONTH_KEY = "MONTH_KEY"
        const val DAY_KEY = "DAY_KEY"

        fun show(supportFragmentManager: FragmentManager, year: Int, month: Int, day: Int) {
            val birthdaySelectDialog = newInstance(year, month, day)
            val birthdaySelectDialogTag = BirthdaySelectDialog::class.java.simpleName
            // The empty let returns Unit, which is not null, so the elvis block runs only when no
            // fragment with this tag exists; this keeps a repeated tap from stacking a second
            // picker.
            supportFragmentManager.findFragmentByTag(birthdaySelectDialogTag)?.let {
            } ?: {
                birthdaySelectDialog.show(supportFragmentManager, birthdaySelectDialogTag)
            }()
        }

        private fun newInstance(year: Int, month: Int, dayOfMonth: Int): BirthdaySelectDialog {
            val fragment = BirthdaySelectDialog()
            val arg = Bundle()
            arg.putInt(YEAR_KEY, year)
            arg.putInt(MONTH_KEY, month)
            arg.putInt(DAY_KEY, dayOfMonth)
            fragment.arguments = arg
            return fragment
        }
    }

    private val year by lazy { BundleHelper.getInt(arguments, YEAR_KEY) }
    private val month by lazy { BundleHelper.getInt(arguments, MONTH_KEY) }
    private val dayOfMonth by lazy { BundleHelper.getInt(arguments, DAY_KEY) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DatePickerDialog expects a zero-based month
        return DatePickerDialog(requireContext(), this, year, month - 1, dayOfMonth)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        parentFragmentManager.setFragmentResult(
            DATA_KEY, Bundle().apply {
                putInt(YEAR_KEY, year)
                // This undoes the zero-based month: a picked March arrives as 2 and is stored as
                // 3.
                putInt(MONTH_KEY, month + 1)
                putInt(DAY_KEY, dayOfMonth)
            }
        )
    }

}
