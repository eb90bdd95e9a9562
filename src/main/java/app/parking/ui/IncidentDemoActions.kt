/*
 * Bundles two debug actions picked by kind: kind 0 hides a dialog and logs the close, and any
 * other kind starts a speed camera test followed by a spoken voice-only incident test. The target
 * is cast to the type each kind expects, so a mismatched target throws ClassCastException. Both
 * branches return Unit.
 */
package app.parking.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.IncidentType

internal class IncidentDemoActions(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val isDialogShown = target as MutableState<Boolean>
                isDialogShown.value = false
                LogTags.logDialogClosed()
            }
            else -> {
                val viewModel = target as DebugToolsViewModel
                // Starts the speed camera test between two fixed coordinates before the incident
                // setup below.
                viewModel.runSpeedCamTest(
                    LatLng(52.016885, 5.637598),
                    LatLng(52.052415, 5.422849))
                // The trajectory starts at the incidents' own position, 52.0174 and 5.635592, and
                // runs through four more points.
                val trajectory = listOf(LatLng(52.0174, 5.635592),
                    LatLng(52.017889, 5.633865),
                    LatLng(52.018701, 5.631183),
                    LatLng(52.019909, 5.627814),
                    LatLng(52.032925, 5.594752))
                val createIncident = ReportFactory.createIncident(52.0174,
                    5.635592,
                    300.0f,
                    IncidentType.VOICE_ONLY,
                    UserCountries.defaultCountry(),
                    "",
                    null,
                    false,
                    trajectory,
                    0)
                var spokenIncident = createIncident
                spokenIncident.setVoiceOnlyText("Dit is het eerste spraakbericht")
                // Uses the same arguments as the first incident and differs only in the voice text
                // set on it below.
                val createIncident2 = ReportFactory.createIncident(52.0174,
                    5.635592,
                    300.0f,
                    IncidentType.VOICE_ONLY,
                    UserCountries.defaultCountry(),
                    "",
                    null,
                    false,
                    trajectory,
                    0)
                var spokenIncident2 = createIncident2
                spokenIncident2
                    .setVoiceOnlyText("En dan nu het tweede bericht")
                // Report data is reset first. The first incident is then stored as
                // IncidentTask.lastIncident, and the coroutine carrying the second incident is
                // launched on the main dispatcher.
                BaseReportDataManager.getInstance(viewModel.application.applicationContext).reset()
                IncidentTask.lastIncident = createIncident
                val incidentTestCoroutine = SpokenIncidentTestCoroutine(viewModel,
                    createIncident2,
                    null)
                AppCoroutines.launchOn(Dispatchers.Main, incidentTestCoroutine)
            }
        }
        return Unit
    }
}
