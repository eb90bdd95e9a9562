/*
 * Single-argument callback that dispatches on kind. Kind 0 builds and shows a Material date picker
 * for the PribeTra list. Kind 1 passes a DateTime to a ManualTripDialog as its start time. Other
 * kinds hand the window position of a LayoutCoordinates to a function stored as target.
 */
package app.rensaza

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import org.joda.time.DateTime
import app.galvivio.ManualTripDialog
import java.util.Date

class DateConstraintsLambda(val target: Any?, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit {
        when(kind) {
            0 -> {
                val fragment = target as PribeTraListFragment
                val constraints = value as CalendarConstraints?
                if (constraints == null) return
                // A fragment no longer attached to an activity has no supportFragmentManager, so
                // the picker is skipped then, as it is when no constraints arrive.
                val activity = fragment.activity ?: return
                // Preselects the currently selected date as epoch milliseconds. With no selected
                // date the selection is null and the picker opens without one.
                val picker =
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(constraints)
                        .setSelection(
                            (fragment.viewModel.selectedDateData.value
                                as Date?)?.time
                        )
                        .build()
                // Confirmed picks go to DateSelectionLambda kind 0, bound to this fragment.
                picker.addOnPositiveButtonClickListener(
                    MaterialPickerOnPositiveButtonClickListener(DateSelectionLambda(fragment, 0)::invoke)
                )
                picker.addOnDismissListener(PribeTraDismissListener(fragment))
                picker.show(activity.supportFragmentManager, picker.toString())
            }
            1 -> {
                (target as ManualTripDialog).updateStartTime(
                    value as DateTime
                )
            }
            else -> {
                val callback = target as (Any?) -> Unit
                callback(
                    (value as LayoutCoordinates).positionInWindow()
                )
            }
        }
    }
}
