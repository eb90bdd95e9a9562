package app.incident.screens

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.compose.units.pxToDp
import app.flow.DpConverter
import language.stringResourceLocale
import ui.listitem.switchItemWithColors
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
import app.settings.navigation.AccidentWarningType
import app.settings.navigation.NavItem
import app.settings.navigation.ObstacleReportType
import app.settings.navigation.OtherReportType
import app.settings.navigation.PersonOnRoadReportType
import app.settings.navigation.RoadClosureReportType
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.models.enums.SignalScreens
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

/** The settings destination of an incident type's warning, where the settings graph has one. */
internal fun incidentWarningItem(screen: SignalScreens): NavItem? = when (screen) {
    SignalScreens.ACCIDENTS -> AccidentWarningType.INSTANCE
    SignalScreens.PERSON_ON_ROAD -> PersonOnRoadReportType.INSTANCE
    SignalScreens.OBSTACLE -> ObstacleReportType.INSTANCE
    SignalScreens.ROAD_CLOSURES -> RoadClosureReportType.INSTANCE
    SignalScreens.OTHER_INCIDENTS -> OtherReportType.INSTANCE
    else -> null
}

/**
 * A warning's block on its settings screen: the header with the warning's small card (dimmed while the warning is
 * off), the warning switch, the sound switch while sound alerts are shown (it asks for the other loudness), the
 * test sound button, and a bottom spacer that leaves room for the banner measured in onHeightChanged.
 */
@Composable
internal fun BasicWarningSettingItem(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    iconContentDescription: String,
    title: String,
    soundCanBeLoud: Boolean,
    showPin: Boolean,
    showSoundAlert: Boolean,
    isSoundAlertNormal: Boolean,
    onToggleEnabled: (Boolean) -> Unit,
    onEditAlertSound: () -> Unit,
    onPlaySoundClicked: () -> Unit,
    context: Context,
    onHeightChanged: MutableState<IntSize>,
) {
    settings.warnings.SignalSmallHeaderItem(
        modifier = Modifier,
        smallSignalAsset = SettingsSmallSignalItem(iconRes, title),
        mapCarIconValue = iconRes,
        isActive = soundCanBeLoud,
        showPin = showPin,
        showAlertSound = showSoundAlert,
        isDefaultAlertSignal = isSoundAlertNormal,
        onTogglePin = {},
    )
    switchItemWithColors(modifier = modifier, title = iconContentDescription, checked = soundCanBeLoud, onCheckedChange = onToggleEnabled)
    if (showSoundAlert) {
        switchItemWithColors(
            modifier = modifier,
            title = stringResourceLocale(R.string.play_sound_at_warning),
            checked = isSoundAlertNormal,
            onCheckedChange = { onEditAlertSound() },
        )
    }
    FilledButton(modifier = Modifier, onClick = onPlaySoundClicked, content = PlaySettingsButtonContent)
    val minHeight = DpConverter.dpToPx(70, context)
    val bannerHeight = DpConverter.dpToPx(56, context) + onHeightChanged.value.height
    Spacer(Modifier.height(pxToDp(maxOf(minHeight, bannerHeight).toInt())))
}

/** The safety and service vehicle screens' slot contents: the signal's icon and the test sound button's label. */
internal object EmergencyVehicleComposables {
    val signalIcon: @Composable RowScope.() -> Unit = { EmergencyIconItem() }

    val testSoundButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResourceLocale(R.string.play_example))
    }
}
