/*
 * Supplies the content for each page of the roadwork preview pager. Page 0 draws a route preview
 * from the current roadwork settings, page 1 draws a pin preview of the sample incident item, and
 * any other index draws nothing. Each branch is wrapped in its own replace group so the composer
 * can tell the page layouts apart.
 */
package app.compose.signals

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import previewcallbacks.PreviewCallback
import rge.tech.usuarios.R
import warnings.IncidentPreviewItem
import warnings.WarningPreviewHeader
import warnings.WarningPreviews
import warnings.WarningSettings

class RoadworkPagerPage(
    val isEnabled: Boolean,
    val settingsState: WarningSettings.Roadwork,
    val titleItem: WarningPreviewHeader,
    val pinItem: IncidentPreviewItem
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1198404897,
                changed,
                -1,
                "com.example.fmx.composables.settings.warnings.delays.SettingsWarningsRoadwork.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsWarningsRoadwork.kt:126)"
            )
        }
        when (page) {
            0 -> {
                composer.startReplaceGroup(1912221904)
                val companion = Modifier.Companion
                // The preview shows as checked unless the screen is enabled and the roadwork
                // setting is off. For example, isEnabled true with enabled false gives false, and
                // isEnabled false gives true whatever the setting is.
                val checked = !(isEnabled && !settingsState.enabled)
                val showIcon = settingsState.showIcon
                val showPin = settingsState.showPin
                val showRouteLine = settingsState.showRouteLine
                val soundAtBeginning = settingsState.soundAtBeginning
                val soundAtEnd = settingsState.soundAtEnd
                // Remembered without keys, so PreviewCallback(1) is built on the first composition
                // only and then reused for every later one.
                var previewCallback = composer.rememberedValue()
                if (previewCallback === Composer.Companion.getEmpty()) {
                    previewCallback = PreviewCallback(1)
                    composer.updateRememberedValue(previewCallback)
                }
                WarningPreviews.routePreview(
                    companion, titleItem, R.drawable.ic_road_works_pin, R.drawable.ic_traject_line_orange, 0.0f, checked,
                    showIcon, showRouteLine, showPin, soundAtBeginning, soundAtEnd,
                    previewCallback as Function1<Any?, Unit>, composer, 6, 48, 4112
                )
                composer.endReplaceGroup()
            }

            1 -> {
                composer.startReplaceGroup(1913114952)

                WarningPreviews.pinPreview(
                    Modifier.Companion,
                    pinItem, R.drawable.ic_traject_line_orange, R.drawable.ic_road_works_pin, composer, 1769526
                )
                composer.endReplaceGroup()
            }

            else -> {
                // Pages past index 1 get an empty group so the group structure stays consistent.
                composer.startReplaceGroup(1913622081)
                composer.endReplaceGroup()
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
