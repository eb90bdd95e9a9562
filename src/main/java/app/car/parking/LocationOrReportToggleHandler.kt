/*
 * Acts as one callback whose behaviour is fixed at construction. One path records a car location
 * and starts a background distance update. The other toggles whether the report shown on the main
 * screen is a favourite, saves that choice and confirms it with a toast. Both paths cast the
 * stored context and the argument to the types their branch needs, so a mismatched pairing fails
 * with a ClassCastException.
 */
package app.car.parking

import android.content.ContextWrapper
import android.location.Location
import app.core.coroutines.getLocalizedContext
import app.util3.setSpeedCamFavorite
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.services.car.BaseCarAppService
import app.settings5.AppPreferences
import app.settings5.UrlParser
import rge.tech.usuarios.R
import app.launcher.factory.ToastManager

/**
 * Handles two callbacks, chosen by [kind]:
 * 0 stores a new location on the [BaseCarAppService] and recomputes the distance towards reports;
 * any other value toggles the warning for the report shown in the [MainActivity] and shows a toast.
 */
class LocationOrReportToggleHandler(
    val target: ContextWrapper,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val service = target as BaseCarAppService
                val location = arg as Location
                // The location is stored on the service before the coroutine starts, so it is
                // already set while the distance update is still running.
                service.lastLocation = location
                GlobalScope.launch { reportDistance(service, location) }
            }
            else -> {
                val activity = target as MainActivity
                val isFavorite = arg as Boolean
                // Nothing happens, not even a toast, when the view model holds no report or the
                // report has no base report.
                val viewModel = activity.getGalsaFenViewModel()
                val application = viewModel.application
                val report = viewModel.report.value
                if (report != null) {
                    val baseReport = report.baseReport
                    if (baseReport != null) {
                        when (baseReport) {
                            is Incident -> {
                                // The parsed list is edited in place and then written back in full
                                // below.
                                val favoriteIncidents = UrlParser.splitTokens(
                                    AppPreferences.getStringPref(
                                        application,
                                        AppPreferences.favoriteIncidents,
                                    ),
                                )
                                // Both the gmpId and the id are toggled, each only when non-null,
                                // and adding skips ids already present. Example: with list [a],
                                // gmpId b, id c and favourite true, the list becomes [a, b, c];
                                // favourite false then gives [a].
                                val gmpId = baseReport.gmpId
                                if (gmpId != null) {
                                    if (isFavorite && !favoriteIncidents.contains(gmpId)) {
                                        favoriteIncidents.add(gmpId)
                                    } else if (!isFavorite) {
                                        // MutableList.remove drops only the first matching entry;
                                        // the add branch above never inserts a second copy of an
                                        // id.
                                        favoriteIncidents.remove(gmpId)
                                    }
                                }
                                val id = baseReport.id
                                if (id != null) {
                                    if (isFavorite && !favoriteIncidents.contains(id)) {
                                        favoriteIncidents.add(id)
                                    } else if (!isFavorite) {
                                        favoriteIncidents.remove(id)
                                    }
                                }
                                // Stored as one string, entries joined by "~"
                                var favoriteString = StringBuffer()
                                // Joins the list by hand, so [a, b, c] is stored as a~b~c and an
                                // empty list stores an empty string.
                                if (favoriteIncidents.isNotEmpty()) {
                                    favoriteString.append(favoriteIncidents[0])
                                    if (favoriteIncidents.size > 1) {
                                        var index = 1
                                        val size = favoriteIncidents.size
                                        while (index < size) {
                                            favoriteString.append("~")
                                            favoriteString.append(favoriteIncidents[index])
                                            index++
                                        }
                                    }
                                }
                                AppPreferences.putStringPref(
                                    application,
                                    AppPreferences.favoriteIncidents,
                                    favoriteString.toString(),
                                )
                            }
                            is SpeedCam -> {
                                // Speed cameras keep their favourite state through a separate
                                // helper. Report types other than Incident and SpeedCam change no
                                // preference but still get the toast below.
                                setSpeedCamFavorite(baseReport, application, isFavorite)
                            }
                        }
                        // The format string is read from the localized context, while the inserted
                        // word comes from the application's own resources and is lowercased first.
                        val context = application.getLocalizedContext()
                        val text = if (isFavorite) {
                            application.getString(R.string.common_disabled).lowercase()
                        } else {
                            application.getString(R.string.common_enabled).lowercase()
                        }
                        viewModel.toastManager.show(
                            ToastManager.AlertState(
                                context.getString(R.string.warning_is, text),
                                ToastManager.ToastDuration.SHORT,
                            ),
                        )
                    }
                }
            }
        }
    }
}
