/*
 * Hosts the trip-export settings screen: it builds the screen binding, wires each setting row and
 * the action button to its listener, and observes the shared SydeRelViewModel so the rows show the
 * current trip type, file type and date range. The action button starts a create-document request,
 * and its result returns through onActivityResult, which passes the chosen Uri and the current
 * selections to exportTrips.
 */
package app.syderel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.SettingsScreenBinding
import app.progress.DateFormats
import nl.talririx.route_guidance.extensions.safeLet
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsNormalLayout
import rge.tech.usuarios.R

class ExportTripsFragment: ExportHiltFragment<ViewBinding>() {
    /**
     * Created lazily for this fragment through viewModels(); every listener and label updater
     * reaches this same instance through the fragment, which is how a choice made in a sheet
     * reaches the rows.
     */
    val exportViewModel: SydeRelViewModel by viewModels()
    @JvmField
    val busy: MutableState<Boolean> = mutableStateOf(false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the code CreateDocumentClickListener passes to startActivityForResult;
        // a cancelled picker returns another result code, so nothing happens.
        if (requestCode == 1 && resultCode == AppCompatActivity.RESULT_OK) {
            (binding as SettingsScreenBinding?)?.actionButton?.startLoadingAnimation()

            data?.data?.also { uri ->
                exportViewModel.run {
                    // Selections are read when the result arrives, so a change made while the
                    // picker was open is the one exported.
                    safeLet(dateRange.value, fileType.value, tripType.value) { selectedRange, selectedFileType, selectedTripType ->
                        exportTrips(uri, selectedRange, selectedFileType, selectedTripType)
                    }
                }
            }


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        // Observers are tied to viewLifecycleOwner, so they are removed with the view, and each
        // gets the current value once it becomes active.
        exportViewModel.tripType.observe(viewLifecycleOwner, Observer(TripTypeLabelUpdater(this, context)))
        exportViewModel.fileType.observe(viewLifecycleOwner, Observer(FileTypeLabelUpdater(this, context)))
        exportViewModel.dateRange.observe(viewLifecycleOwner, Observer {
            exportViewModel.run {
                it?.also {
                    (binding as SettingsScreenBinding?)?.run {
                        // The value reads as the start and end times, both formatted with
                        // humanReadableFormat and joined by " - ".
                        firstSettings.setTitleAndValue(context.getString(R.string.trip_logging_export_period_label), DateFormats.humanReadableFormat.format(it.first.time) + " - " + DateFormats.humanReadableFormat.format(it.second.time))
                    }
                }
            }
        })
        // A new ExportResultCallback is built for each emitted result and invoked at once.
        exportViewModel.exportResult.observe(viewLifecycleOwner, Observer { ExportResultCallback(this).invoke(it) })

        (binding as SettingsScreenBinding?)?.run {
            secondSettings.setOnClickListener(FileTypeClickListener(this@ExportTripsFragment))
            thirdSettings.setOnClickListener(TripTypeClickListener(this@ExportTripsFragment))
            firstSettings.setOnClickListener(ExportDialogShowClickListener(this@ExportTripsFragment))
            actionButton.setOnClickListener(CreateDocumentClickListener(this@ExportTripsFragment))

            composeHost.setContent {
                ExportTripsContent(fragment = this@ExportTripsFragment)
            }
        }
    }

    /**
     * Inflated without a parent or attaching, so container is not used.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_trip_logging_export_trips, null, false)
        // Looks up each required child; a missing one fails with its resource name
        var missingId = R.id.composeHost
        val composeHost = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeHost)
        if (composeHost != null) {
            missingId = R.id.dateSetting
            val dateSetting = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.dateSetting)
            if (dateSetting != null) {
                missingId = R.id.exportAction
                val exportAction = ViewBindings.findChildViewById<MultiButton>(view, R.id.exportAction)
                if (exportAction != null) {
                    missingId = R.id.fileTypeSetting
                    val fileTypeSetting = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.fileTypeSetting)
                    if (fileTypeSetting != null) {
                        missingId = R.id.separator
                        // The separator only has to exist; it is not passed into the binding.
                        if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.separator) != null) {
                            missingId = R.id.tripTypesSetting
                            val tripTypesSetting = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.tripTypesSetting)
                            if (tripTypesSetting != null) {
                                // The root view must be a NightmodeConstraintLayout, or this cast
                                // throws.
                                return SettingsScreenBinding(view as NightmodeConstraintLayout, composeHost, dateSetting, exportAction, fileTypeSetting, tripTypesSetting)
                            }
                        }
                    }
                }
            }
        }
        // For example, if composeHost and dateSetting are found but exportAction is not, missingId
        // is R.id.exportAction here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
