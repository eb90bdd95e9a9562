/*
 * Draws a report section: a header, a rounded column with a blue-button row and a red-button row,
 * then a description text. Each row shows trailing content built from its own state flow and is
 * enabled only while the device information says it is connected. A click on a row calls the
 * matching callback.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose3.ThemeUtils
import app.ui.composables3.styledTextItem
import androidx.compose.foundation.layout.RowScope
import app.ui.compose3.descriptionFontSize
import kotlinx.coroutines.flow.MutableStateFlow
import language.stringResourceLocale
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import rge.tech.usuarios.R
import ui.listitem.headerItem
import theme3.FMXTheme
import theme3.spacedByTheme
import app.ui.compose3.roundedClip
import app.settings.navigation.asContent

@Composable
fun DeviceSettingsReport(
    information: BleDeviceInformation?,
    blueStateFlow: MutableStateFlow<Any?>,
    redStateFlow: MutableStateFlow<Any?>,
    onBlueButtonClicked: () -> Unit,
    onRedButtonClicked: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so while
    // the screen is stopped the rows keep the last value they had.
    val blueState: State<Any?> = blueStateFlow.collectAsStateWithLifecycle()
    val redState: State<Any?> = redStateFlow.collectAsStateWithLifecycle()
    headerItem(Modifier.padding(top = ThemeUtils.spacing()), stringResourceLocale(R.string.two_settings_alter_report), false)
    Column(
        modifier = Modifier.roundedClip(),
        verticalArrangement = spacedByTheme(Arrangement),
        horizontalAlignment = Alignment.Start,
    ) {
        val blueText = stringResourceLocale(R.string.two_settings_blue_button)
        // Null information disables the row, and only an isConnected of exactly true enables it.
        val connected = information != null && information.isConnected == true
        val blueIcon = DeviceSettingsReportIcons.blueButtonIcon
        // Keyed on the State object, not its value, so the content is rebuilt only when a
        // different State is passed in, not when the value changes.
        val blueStateContent = remember(blueState) { ReportItemOrVolumeLabel(0, blueState) }
        // The wrapper lambda is remembered per callback, so styledTextItem gets the same instance
        // on each recomposition until onBlueButtonClicked changes.
        val onBlueClick = remember(onBlueButtonClicked) { { onBlueButtonClicked() } }
        styledTextItem(
            text = blueText,
            leading = blueIcon,
            trailingContent = blueStateContent.asContent<@Composable RowScope.() -> Unit>(),
            maxLines = 1,
            enabled = connected,
            onClick = onBlueClick,
        )
        val redText = stringResourceLocale(R.string.two_settings_red_button)
        // Computed the same way as for the blue row, so the two rows are always enabled or
        // disabled together.
        val connected2 = information != null && information.isConnected == true
        val redIcon = DeviceSettingsReportIcons.redButtonIcon
        // The red row's state content reads redState, the same way the blue row reads blueState.
        val redStateContent = remember(redState) { ReportItemOrVolumeLabel(0, redState) }
        val onRedClick = remember(onRedButtonClicked) { { onRedButtonClicked() } }
        styledTextItem(
            text = redText,
            leading = redIcon,
            trailingContent = redStateContent.asContent<@Composable RowScope.() -> Unit>(),
            maxLines = 1,
            enabled = connected2,
            onClick = onRedClick,
        )
    }
    // The description sits below the column, outside its rounded clip and spacing.
    Text(
        text = stringResourceLocale(R.string.two_settings_alter_report_description),
        modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
        color = FMXTheme.colors.textPrimary,
        fontSize = descriptionFontSize(),
        fontWeight = FontWeight.W400,
        lineHeight = 21.sp,
    )
}
