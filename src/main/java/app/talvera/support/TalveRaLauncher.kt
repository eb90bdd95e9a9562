/*
 * Chooses the screen to open for trip logging and returns an Intent for it. The main screen opens
 * when the data component denies and the user has the entitlement, or during the trial. The
 * activation screen opens when it denies without entitlement. Any other case opens
 * TelveMexActivity. The trial check is taken first, so a trial user reaches the main screen even
 * without entitlement.
 */
package app.talvera.support

import android.content.Context
import android.content.Intent
import di.components.DataComponentProvider
import nl.talririx.features.talvera.activation.TalveRaActivateActivity
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.pro.presentation.TelveMexActivity
import dagger.hilt.android.EntryPointAccessors

object TalveRaLauncher {
    fun buildTalveRaIntent(context: Context, deepLinkArgs: String?): Intent {
        val resolver = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java)
        val dataComponent = resolver.provideDataComponent()
        val intent = when {
            (dataComponent.denies(context) && hasTalveRaEntitlement(
                context
            )) || isInTalveRaTrial(context) -> {
                // The deep link arguments are passed only to the main screen, and null is passed
                // through as it is.
                Intent(context, TalveRaMainActivity::class.java).putExtra("trip_logging_deeplink", deepLinkArgs)
            }
            dataComponent.denies(context) && !hasTalveRaEntitlement(
                context
            ) -> {
                Intent(context, TalveRaActivateActivity::class.java)
            }
            else -> {
                Intent(context, TelveMexActivity::class.java)
                    .putExtra("", "")
            }
        }
        // setFlags replaces any flags already set. NEW_TASK lets the Intent be started from a
        // context that is not an Activity.
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
