/*
 * Renders the alert sound-signal setting in one of two forms: an expandable multi-toggle offering
 * the default and loud signals, or a single switch that is on for any value other than SILENT. The
 * selected AlertSignalTypes value is kept in local Compose state seeded from types, and user input
 * reaches onChange through handler objects built on that state. An optional header sits above the
 * control and an optional explanatory subtext below it.
 */
package settings.warnings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import app.ui2.ExpandableMultiToggleButton
import language.stringResourceLocale
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import rge.tech.usuarios.R
import ui.listitem.HeaderItem
import ui.listitem.switchItemWithColors
import app.ui.typography.TextSizes.subtitle as subtextFontSize
import theme3.FMXTheme

@Composable
fun SoundSignalSelector(
    modifier: Modifier,
    onChange: (Boolean, AlertSignalTypes) -> Unit,
    callback: (() -> Unit)? = null,
    title: String = stringResourceLocale(R.string.sound_signal),
    headerTitle : String = stringResourceLocale(R.string.sound_signal),
    expanded: Boolean = true,
    enabled: Boolean = true,
    isMultiToggle: Boolean,
    isExtended: Boolean = true,
    showHeader: Boolean = true,
    showSubtext: Boolean = true,
    types: AlertSignalTypes
) {
    val currentContext = LocalContext.current
    // Only DEFAULT and LOUD become options, so SILENT has no entry in the multi-toggle list.
    val options = stringResourceLocale(AlertSignalTypes.DEFAULT.text) to stringResourceLocale(AlertSignalTypes.LOUD.text)

    // Keyed on types, so the local selection is recreated whenever the caller passes a different
    // value, and any choice held before is discarded.
    val selected = remember(types) { mutableStateOf(types) }

    // Extended mode with a sounding signal gives the extended text, and short mode with SILENT
    // gives the extra-short text. Every other pair, such as extended with SILENT, falls back to
    // the short text.
    val subtext = when {
        isExtended && selected.value != AlertSignalTypes.SILENT -> stringResourceLocale(R.string.subtextSignalSettingsExtended)
        !isExtended && selected.value == AlertSignalTypes.SILENT -> stringResourceLocale(R.string.subtextSignalSettingsExtraShort)
        else -> stringResourceLocale(R.string.subtextSignalSettingsShort)
    }

    val dimensions = LocalDimensions.current
    if (isMultiToggle) {
        if (showHeader) {
            HeaderItem(
                modifier = modifier.padding(top = dimensions.spacing.headerTop),
                text = headerTitle
            )
        }
        ExpandableMultiToggleButton(
            modifier = modifier
                .clip(RoundedCornerShape(dimensions.corners.listItem)),
            title = title,
            onValueChanged = remember(currentContext, selected, onChange) {
                AlertSignalTypeHandler(
                    currentContext,
                    onChange,
                    selected
                ).let { handler -> { text: String?, on: Boolean -> handler(on, text.orEmpty()) } }
            },
            onClick = { callback?.invoke() },
            checked = expanded,
            enabled = enabled,
            options = options.toList(),
            value = stringResourceLocale(selected.value.text)
        )
    } else {
        if (showHeader) {
            // This branch always labels the header with the warnings string and ignores
            // headerTitle.
            HeaderItem(text = stringResourceLocale(R.string.warnings), modifier = modifier.padding(top = dimensions.spacing.headerTop))
        }
        switchItemWithColors(
            modifier = modifier.clip(RoundedCornerShape(dimensions.corners.listItem)),
            onCheckedChange = remember(selected, onChange) {
                @Suppress("UNCHECKED_CAST") AlertSignalToggleHandler(
                    selected,
                    onChange
                ) as (Boolean) -> Unit
            },
            onClick = callback,
            title = title,
            checked = selected.value != AlertSignalTypes.SILENT,
            enabled = expanded
        )
    }
    if (showSubtext) {
        // Uses a fresh Modifier rather than the caller's, so the passed modifier's padding and
        // clipping do not reach the subtext.
        Text(
            text = subtext,
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
            color = FMXTheme.colors.textSecondary,
            fontSize = subtextFontSize(),
            fontWeight = FontWeight.W400,
            lineHeight = 21.sp
        )
    }
}
