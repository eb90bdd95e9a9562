/*
 * Opens a bottom sheet that lists every ExportTripType by its ExportTripTypeLabels text and marks
 * the current trip type's label; the chosen text goes to TripTypeSelectionHandler.
 */
package app.syderel

import android.view.View
import app.triphistory.ExportTripTypeLabels
import dialogs.SheetDialog
import nl.talririx.triphistory.domain.model.ExportTripType
import rge.tech.usuarios.R

class TripTypeClickListener(val fragment: ExportTripsFragment): View.OnClickListener {
    override fun onClick(view: View) {
        // Without a current trip type, or without an attached activity, the click does nothing.
        val currentTripType = fragment.exportViewModel.tripType.value ?: return
        fragment.activity?.let { activity ->
            val title = activity.getString(R.string.trip_types)
            val currentText = ExportTripTypeLabels.getLabel(currentTripType, activity)
            val labels = ExportTripType.values().map { type ->
                ExportTripTypeLabels.getLabel(type, activity)
            } as ArrayList<String>

            val sheet = OptionSheet(activity, title, currentText, labels, TripTypeSelectionHandler(fragment, activity))
            val dialog = SheetDialog(activity, sheet)
            dialog.show()
        }
    }
}
