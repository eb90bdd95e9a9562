package app.incident.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import nl.talririx.fmcore.data.model.reports.BaseReport
import rge.tech.usuarios.R
import theme3.FMXTheme

/*
 * The settings items of the warning sub-screens as these screens name them; each hands on to the settings
 * warnings' own item.
 */

/** The gap between the rows of a warning screen's column. */
@Composable @ReadOnlyComposable
internal fun getThemeSpacing(): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium)

/**
 * The header of a warning screen: the report's pin on the map, dimmed while the warning is off, with the pin and
 * sound indicators the warning's state asks for.
 */
@Composable
internal fun ReportHeaderItem(
    modifier: Modifier,
    incident: BaseReport,
    isActive: Boolean,
    showPin: Boolean,
    showAlertSound: Boolean,
    isDefaultAlertSignal: Boolean,
    onTogglePin: () -> Unit,
) {
    settings.warnings.ReportHeaderItem(modifier, incident, isActive, showPin, showAlertSound, isDefaultAlertSignal, onTogglePin)
}

/** The small signal card of a header, by its icon and title. */
internal fun SettingsSmallSignalItem(@DrawableRes pinIcon: Int, title: String) =
    settings.warnings.SettingsSmallSignalItem(icon = pinIcon, titleText = title)

/**
 * The test sound button of a warning screen: a filled button of the given role, drawn at the size its colours
 * name, enabled while selectable (no test sound is playing). The label is text or content.
 */
@Composable
internal fun FilledButton(
    modifier: Modifier,
    role: ButtonRole? = null,
    buttonRole: ButtonRole? = null,
    colors: ButtonColors2? = null,
    buttonColors: ButtonColors2? = null,
    isSelectable: Boolean = true,
    onClick: () -> Unit,
    text: (@Composable BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    app.ui.composables.FilledButton(
        modifier = modifier,
        role = role ?: buttonRole ?: ButtonRole.Primary,
        size = (colors ?: buttonColors)?.toButtonSize() ?: ButtonSize.Regular,
        enabled = isSelectable,
        onClick = onClick,
    ) {
        (text ?: content)?.invoke(this)
    }
}

/**
 * A warning's explanation at the top of its screen: the message after its bullet marks; collapsed it shows three
 * lines. A tap goes to onClick.
 */
@Composable
internal fun ComposableHeaderItem(
    modifier: Modifier,
    onClick: () -> Unit,
    bulletpoints: List<@Composable RowScope.() -> Unit>,
    message: String,
    isExpanded: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(FMXTheme.dimensions.spacing.medium),
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Row(modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.small)) {
                bulletpoints.forEach { it() }
            }
            Text(
                text = message,
                color = FMXTheme.colors.textPrimary,
                maxLines = if (isExpanded) Int.MAX_VALUE else 3,
            )
        }
    }
}

/** The wrong-way screen's slot contents: the bullet of its explanation and the test sound button's label. */
internal object WrongWaySingletons {
    val bulletPoint: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_wdw),
            contentDescription = null,
            modifier = Modifier.size(FMXTheme.dimensions.icon.size),
        )
    }

    val buttonContent: @Composable BoxScope.() -> Unit = PlaySettingsButtonContent
}
