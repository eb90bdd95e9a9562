/*
 * Dispatches one function object to one of three unrelated handlers, picked by kind. Kind 0 passes
 * a Throwable to TalririxOne's error handler. Kind 1 saves and publishes a boolean setting on a
 * TroubleshootViewModel. Any other kind logs a session DataStore corruption and builds a
 * replacement from the holder's factory.
 */
package nl.talririx.features.bledevices.models.data

import android.util.Log
import androidx.datastore.core.CorruptionException
import app.progress.PrefKeys
import r6.h0_2
import sessions.SessionDataStoreHolder
import app.settings.extra.TroubleshootViewModel

/**
 * payload and value must have the types the chosen kind casts them to, or invoke throws
 * ClassCastException.
 */
class TaggedCallback(val payload: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> TalririxOne.handleError(payload as TalririxOne, value as Throwable)
            1 -> {
                val vm = payload as TroubleshootViewModel
                val enabled = value as Boolean
                // The preference is saved before the observable value changes, so observers never
                // see a value that is not yet stored.
                PrefKeys.useAltLocationProvider.save(vm.application, enabled)
                vm.locationProviderEnabled.value = enabled
                Unit
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so an unexpected kind is treated as a
                // DataStore corruption.
                val sdsh = payload as SessionDataStoreHolder
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore",
                    value as CorruptionException
                )
                h0_2(sdsh.factory.create(null), null, null)
            }
        }
    }
}
