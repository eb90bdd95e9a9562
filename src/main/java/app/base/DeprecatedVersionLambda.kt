/*
 * Implements a two-argument function whose behaviour depends on type. For 0 it is the composable
 * body of the deprecated version screen, receiving a Composer and change flags. For any other type
 * it forwards a SignalScreens value to WarningsSettingsViewModel.playTestSound. The composable
 * path wraps deprecatedVersionDialogContent in DefaultTheme, driven by the dark theme flow. The
 * Play Store Uri is remembered in the composer across recompositions. DeprecatedVersionCollector
 * builds it under group key 662114835, the same key this body reports to tracing.
 */
package app.base

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R
import theme3.DefaultTheme
import app.norsavex.ui.deprecatedVersionDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import settings.warnings.WarningsSettingsViewModel

// type selects the body: 0 renders the deprecated version content, anything else plays a test sound
@OptIn(InternalComposeApi::class)
class DeprecatedVersionLambda(
    private val target: Any,
    private val type: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            0 -> {
                val context: Context = target as BaseActivity
                val composer = first as Composer
                val changed = second as Int
                // With changed = 2, (changed and 3) != 2 is false and the composer may skip the
                // body. With changed = 0 it is true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(662114835, changed, -1, "nl.talririx.controllers.activities.base.BaseActivity.showDeprecatedVersionDialog.<anonymous> (BaseActivity.kt:167)")
                    }
                    // The Uri is parsed only on the first composition. Composer.Empty marks an
                    // unfilled slot, and later recompositions read the stored Uri back.
                    var playStoreUri = composer.rememberedValue()
                    if (playStoreUri === Composer.Empty) {
                        val uriString = context.getString(R.string.url_play_store_app)
                        playStoreUri = Uri.parse(uriString)
                        composer.updateRememberedValue(playStoreUri)
                    }
                    // The activity is both the Context for the string lookup and the host passed
                    // to the dialog content.
                    val themedContent: @Composable () -> Unit = { DefaultTheme(DarkThemeFlow.darkThemeFlow, deprecatedVersionDialogContent(context as BaseActivity, playStoreUri as Uri)) }
                    // A composable lambda runs as a function of the composer and the changed flags.
                    @Suppress("UNCHECKED_CAST")
                    (themedContent as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves this group's earlier output in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any non-zero type lands here. target must be a WarningsSettingsViewModel and
                // first a SignalScreens, or the casts throw. second is ignored.
                val viewModel = target as WarningsSettingsViewModel
                val screens = first as SignalScreens
                viewModel.playTestSound(screens)
                return Unit
            }
        }
    }
}
