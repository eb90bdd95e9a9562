/*
 * Wraps one of four deferred jobs in a callable chosen by an integer kind, so it can be handed to
 * lazy or any other place that expects a function returning Any?. The data argument must match the
 * type the kind casts to, or invoking throws ClassCastException.
 */
package app.ble.viewmodels

import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import app.databinding.ProgressItemBinding
import app.dialog.FmTwoBatteryDialog
import nl.talririx.fmcore.data.model.reports.IncidentType
import app.reports.actions.TestMeisterViewModel as IncidentTestViewModel
import speech.SpeechToTextManager

internal class DeferredAction(private val data: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> with (data as DeviceSettingsViewModel) {
                FmTwoBatteryDialog(
                    application,
                    ProgressItemBinding.inflate(
                        LayoutInflater.from(
                            application
                        )
                    )
                )
            }
            1 -> with (data as IncidentTestViewModel) {
                runIncidentTest(incidentType = IncidentType.BUMPY_ROAD)
                // Unit is returned explicitly so the result does not depend on what
                // runIncidentTest returns.
                Unit
            }
            // The stored function is cast and called, and its Unit result is returned.
            2 -> with (data as (() -> Unit)) {
                this()
            }
            else /* 3 */ -> with (data as SpeechToTextManager) {
                // Any kind other than 0, 1 or 2, negatives included, lands here and builds a
                // recognizer from the manager's activity.
                SpeechRecognizer.createSpeechRecognizer(activity)
            }
        }
    }
}
