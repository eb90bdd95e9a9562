/*
 * Renders the "other" settings section for a BLE device: a header, a rounded column of rows (name,
 * optional onboarding, update and auto-start entries, FAQ), then a destructive forget row and two
 * caption lines with serial number and firmware. The nickname and auto-start values come from two
 * MutableStateFlows that are only read here. Every user action is sent back through a callback, so
 * the composable keeps no state of its own. Most rows are enabled only when the device is non-null
 * and reports isConnected, while the FAQ and forget rows always pass the device on, even when it
 * is null.
 */
package bledevices.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables3.styledTextItem
import app.ui.composables3.textItem
import kotlinx.coroutines.flow.MutableStateFlow
import language.stringResourceLocale
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import rge.tech.usuarios.R

@Composable
fun DeviceSettingsOther(
    currentConnectedDevice: BleDeviceInformation?,
    nicknameState: MutableStateFlow<String?>,
    autoStartState: MutableStateFlow<Boolean>,
    onNicknameClicked: () -> Unit,
    needsOnboarding: Boolean,
    onOnboardingClicked: (Boolean) -> Unit,
    showUpdateButton: Boolean,
    onUpdateClicked: () -> Unit,
    showAutoStart: Boolean,
    onAutostartChanged: (Boolean) -> Unit,
    onFAQClicked: (BleDeviceInformation?) -> Unit,
    onForgetThisDeviceClicked: (BleDeviceInformation?) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED, and reading .value in
    // composition recomposes the screen on each new emission.
    val nickname = nicknameState.collectAsStateWithLifecycle()
    val autoStart = autoStartState.collectAsStateWithLifecycle()
    headerItem(
        Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
        stringResourceLocale(resource = R.string.dot_settings_other),
        false
    )

    Column(
        modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadius.medium)),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.tiny),
        horizontalAlignment = Alignment.Start
    ) {
        // A null device makes the comparison null == true, which is false, so the row is disabled;
        // a null nickname shows an empty subtitle through orEmpty.
        styledTextItem(
            title = stringResourceLocale(resource = R.string.dot_settings_name),
            isEnabled = currentConnectedDevice?.isConnected == true,
            subTitleComposable = {
                Text(text = nickname.value.orEmpty())
            },
            trailingContent = null,
            subtitleMaxLines = 1,
            showArrow = true,
            onClick = { onNicknameClicked() }
        )

        // This row always reports true to its callback, never false.
        if (needsOnboarding) {
            styledTextItem(
                title = stringResourceLocale(resource = R.string.dot_settings_onboarding),
                isEnabled = currentConnectedDevice?.isConnected == true,
                showArrow = true,
                onClick = { onOnboardingClicked(true) }
            )
        }

        if (showUpdateButton) {
            styledTextItem(
                title = stringResourceLocale(resource = R.string.dot_settings_updates),
                isEnabled = currentConnectedDevice?.isConnected == true,
                showArrow = true,
                onClick = { onUpdateClicked() }
            )
        }

        if (showAutoStart) {
            // The new value the switch offers is ignored. The callback gets the negation of the
            // flow's current value: false becomes true. The flow is never written here, so the
            // switch moves only once the caller updates autoStartState.
            switchItemWithColors(
                onCheckedChange = {
                    onAutostartChanged(!autoStartState.value)
                },
                title = stringResourceLocale(resource = R.string.two_settings_auto_start),
                checked = autoStart.value,
                enabled = currentConnectedDevice?.isConnected == true
            )
        }

        // No enabled flag is passed, so unlike the rows above this one does not depend on the
        // connection state.
        styledTextItem(
            title = stringResourceLocale(resource = R.string.dot_settings_faq),
            trailingContent = {
                Icon(imageVector = Icons.Default.Info, contentDescription = null)
            },
            showArrow = true,
            onClick = { onFAQClicked(currentConnectedDevice) }
        )
    }

    // navigationBarsPadding keeps this last clickable row clear of the system navigation bar
    // insets.
    textItem(
        modifier = Modifier
            .padding(
                top = FMXTheme.dimensions.spacing.large
            )
            .navigationBarsPadding(),
        color = FMXTheme.colors.button.destructive.text,
        text = stringResourceLocale(resource = R.string.dot_settings_forget_this_device),
        icon = {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        },
        boldText = true,
        onRowClick = { onForgetThisDeviceClicked(currentConnectedDevice) }
    )

    // With a null device the string template prints the literal text null after the label.
    Text(
        text = "${stringResourceLocale(resource = R.string.dot_settings_serial_number)} ${currentConnectedDevice?.serialNumber}",
        modifier = Modifier
            .padding(top = FMXTheme.dimensions.spacing.small),
        color = FMXTheme.colors.textSecondary,
        lineHeight = 21.sp,
        fontSize = FMXTheme.dimensions.textSize.small,
        fontWeight = FontWeight.W400
    )


    // The extraLarge bottom padding closes the section below the firmware line.
    Text(
        text = "${stringResourceLocale(resource = R.string.dot_settings_firmware)} ${currentConnectedDevice?.firmwareRevision}",
        modifier = Modifier
            .padding(top = FMXTheme.dimensions.spacing.small, bottom = FMXTheme.dimensions.spacing.extraLarge),
        color = FMXTheme.colors.textSecondary,
        lineHeight = 21.sp,
        fontSize = FMXTheme.dimensions.textSize.small,
        fontWeight = FontWeight.W400
    )
}
