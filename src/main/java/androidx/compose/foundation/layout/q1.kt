/*
 * Dispatches one callback by kind, using target as the captured receiver and the invoke argument
 * as input. Kind 2 writes a Compose double state and kind 3 flags a traffic jam on the service.
 * Kind 4 debounces non-GPS connection states into the top notification. The last kind handles a
 * background sound-pack download result: it records timestamps and availability in shared
 * preferences, then either opens the completed dialog or counts failures. Kinds 0 and 1 pass their
 * values straight to other helpers. Branches cast target and args without checks, so the kind must
 * match the values passed in.
 */
package androidx.compose.foundation.layout

import android.os.Bundle
import android.view.View
import androidx.compose.material3.ClockFaceSizeModifier
import androidx.compose.ui.layout.Placeable
import androidx.preference.PreferenceManager
import app.service.AutoCloseService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.ElbeNiaDownloadBinding
import app.dialog6.ElbeNiaBackgroundDownloadDialog
import app.dialog6.ElbeNiaDownloadCompletedDialog
import kotlinx.coroutines.delay
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.models.enums.SoundPacks
import app.settings5.PreferenceKeys
import rge.tech.usuarios.R
import app.fuel2.GpsConnection
import app.topnotification.TopNotificationDelay
import app.topnotification.TopNotificationManager
import app.core.coroutines.launchInScope

class q1(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(args: Any?): Any? {
        return when (kind) {
            0 -> FlowRowOverflow.Companion.f(
                target as Function3<*, *, *, *>,
                args as FlowLayoutOverflowState
            )
            1 -> ClockFaceSizeModifier.a(target as Placeable, args as Placeable.PlacementScope)
            2 -> {
                (target as androidx.compose.runtime.MutableDoubleState).doubleValue = args as Double
                Unit
            }
            3 -> {
                val service = target as AutoCloseService
                val alerts = args as Collection<AlertedReport>
                // True when at least one alert's report is a traffic jam; an empty collection sets
                // it to false.
                service.inTrafficJam = alerts.any { it.report.isTrafficJam }
                Unit
            }

            4 -> {
                val manager = target as TopNotificationManager
                val stateKey = args as GpsConnection

                // Any pending delayed update is cancelled first, so only the latest connection
                // state can reach the notification, and a quick switch back to GPS leaves nothing
                // queued.
                manager.reportTimer?.cancel(null)

                if (stateKey != GpsConnection.GPS) {
                    val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default
                    // A non-GPS state reaches the notification only if TopNotificationDelay passes
                    // without another call cancelling this job, while the GPS state skips the
                    // delay and goes straight to gpsConnectionFlow.
                    manager.reportTimer = kotlinx.coroutines.Dispatchers.Main.launchInScope {
                        delay(TopNotificationDelay)
                        manager.updatedTopNotificationConfiguration.value = stateKey
                        manager.checkShowTopNotification(true)
                    }
                } else {
                    manager.gpsConnectionFlow.value = stateKey
                }
                Unit
            }

            else -> {
                val dialog = target as ElbeNiaBackgroundDownloadDialog
                val success = args as Boolean

                if (success) {
                    val currentTimestamp = System.currentTimeMillis()
                    // Skips recording twice within the same millisecond; the time written to the
                    // map is read from the clock again, so it can be slightly later than
                    // lastDownloadTime.
                    if (dialog.lastDownloadTime != currentTimestamp) {
                        dialog.lastDownloadTime = currentTimestamp
                        dialog.context?.let { ctx ->
                            val key = PreferenceKeys.elbeNiaLastCheckedIfModified
                            val stored = PreferenceManager.getDefaultSharedPreferences(ctx)
                                .getString(key.key, Gson().toJson(key.defaultValue))
                            val type = TypeToken.getParameterized(
                                HashMap::class.java,
                                String::class.java,
                                Long::class.javaObjectType
                            ).type
                            // The stored JSON map from modifiedSinceKey values to millisecond
                            // times is decoded, or replaced by an empty map when it parses to
                            // null, and this dialog's entry is then overwritten.
                            var map = Gson().fromJson<HashMap<String, Long>>(stored, type) ?: hashMapOf()
                            map[dialog.modifiedSinceKey()] = System.currentTimeMillis()
                            // Writes the preference only when the new JSON differs from what is
                            // stored now.
                            if (PreferenceManager.getDefaultSharedPreferences(ctx)
                                    .getString(key.key, Gson().toJson(key.defaultValue)) != Gson().toJson(map)
                            ) {
                                key.putJson(ctx, Gson().toJson(map))
                            }
                        }
                    }

                    dialog.context?.let { ctx ->
                        val key = PreferenceKeys.soundPacksAvailable
                        val stored = PreferenceManager.getDefaultSharedPreferences(ctx)
                            .getString(key.key, Gson().toJson(key.defaultValue))
                        // A stored value that fails to parse counts as an empty list instead of
                        // aborting the success path.
                        val availableSoundPacks: ArrayList<SoundPacks> = try {
                            val type = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java).type
                            Gson().fromJson<ArrayList<SoundPacks>>(stored, type) ?: arrayListOf()
                        } catch (e: Exception) {
                            arrayListOf()
                        }

                        val selectedElbeNia = dialog.elbeNia
                        // Adding only when absent keeps each pack at most once in the list.
                        if (!availableSoundPacks.contains(selectedElbeNia)) {
                            availableSoundPacks.add(selectedElbeNia)
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(ctx)
                                .getString(key.key, Gson().toJson(key.defaultValue)) != Gson().toJson(availableSoundPacks)
                        ) {
                            key.putJson(ctx, Gson().toJson(availableSoundPacks))
                        }
                    }

                    val packToSelect = dialog.elbeNia
                    dialog.handleDownloadResult(elbeNia = packToSelect, tempAvailable = true)

                    // Without an attached activity the completed dialog is not shown and this
                    // dialog stays open.
                    val parentFM = dialog.activity?.supportFragmentManager
                    if (parentFM != null) {
                        val newFragment = ElbeNiaDownloadCompletedDialog()
                        val args = Bundle().apply {
                            putSerializable("ARGS_ELBENIA", packToSelect)
                            putSerializable("ARGS_RESET_ORIENTATION", true)
                        }
                        newFragment.arguments = args
                        newFragment.show(parentFM, "ElbeNiaDownloadBackgroundCompletedWhatsnew")
                        dialog.dismissAllowingStateLoss()
                    }
                } else {
                    // Each failure raises sessionIndex; starting from 0, the third failure reaches
                    // 3, reports the pack as unavailable and closes the dialog, and every failure
                    // switches the layout to the try-again text with the error sign shown and
                    // progress hidden.
                    if (++dialog.sessionIndex >= 3) {
                        dialog.handleDownloadResult(elbeNia = dialog.elbeNia, tempAvailable = false)
                        dialog.dismissAllowingStateLoss()
                    }
                    (dialog.binding as ElbeNiaDownloadBinding).apply {
                        txtDescription.text = dialog.getString(R.string.common_try_again)
                        imgErrorSign.visibility = View.VISIBLE
                        progressDownload.visibility = View.GONE
                    }
                }
                Unit
            }
        }
    }
}
