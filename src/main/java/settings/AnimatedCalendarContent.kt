/*
 * Renders one settings row inside an animated-visibility block. The row is a text item with the
 * localized select-calendars label, padded from the top by the theme's medium spacing and clipped
 * to rounded corners of the theme's medium corner radius. Its click action is cached in the
 * composition and rebuilt only when the supplied onSelectCalendars callback changes, so
 * recompositions reuse the same action instance.
 */
package settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.composables3.DefaultItem
import app.dash.DialogAction
import rge.tech.usuarios.R
import language.LanguageStrings
import app.ui.dimens.Dimensions
import theme3.ThemeLocals

class AnimatedCalendarContent(
    val onSelectCalendars: (Any?) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1166537500,
                flags,
                -1,
                "com.example.fmx.composables.settings.general.SettingsCalendar.<anonymous>.<anonymous> (SettingsCalendar.kt:153)"
            )
        }
        val companion = Modifier
        if (isTraceInProgress()) {
            traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)")
        }
        val dimensionsLocal: ProvidableCompositionLocal<Dimensions> = ThemeLocals.localDimensions
        // The theme dimensions are read from the composition local. The trace calls around each
        // read only do anything while a system trace is recording.
        val dimensions = composer.consume(dimensionsLocal)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        val modifier = companion.padding(top = dimensions.spacing.medium)
        if (isTraceInProgress()) {
            traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)")
        }
        // This reads the same local a second time, so the padding and the corner radius come from
        // the same Dimensions value within one composition.
        val cornerDimensions = composer.consume(dimensionsLocal)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        val clippedModifier = modifier.clip(RoundedCornerShape(cornerDimensions.cornerRadius.medium))
        val strStringResourceLocale = LanguageStrings.stringResourceLocale(R.string.select_calendars, composer, 0)
        val onSelectCalendars = this.onSelectCalendars
        // The cache slot is refreshed when the callback is not equal to the one from the last
        // composition, or when the slot is still empty on first composition. Otherwise the stored
        // DialogAction is reused.
        val z = composer.changed(onSelectCalendars)
        var it = composer.rememberedValue()
        if (z || it == Composer.Empty) {
            it = DialogAction(onSelectCalendars, 3)
            composer.updateRememberedValue(it)
        }
        @Suppress("UNCHECKED_CAST")
        DefaultItem.textItem(clippedModifier, null, strStringResourceLocale, null, null, null, null, null, false, false, false, false, false, 0L, 0.0f, 0.0f, it as () -> Unit, composer, 0, 0, 131066)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
