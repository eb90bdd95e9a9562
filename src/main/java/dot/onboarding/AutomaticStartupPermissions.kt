/*
 * Shows an onboarding step with two tappable cards, one for location or Bluetooth permission and
 * one for battery settings, each followed by a tip. AutomaticStartupPermissions picks the runtime
 * permissions by SDK level and wraps them in an Accompanist permission state. It hands that state,
 * with the activity and package name, to PermissionSettingsAction, and the battery card gets a
 * BatterySettingsAction. PermissionRow draws each card and calls the given handler on tap. Whether
 * a card shows as done comes only from the two Boolean parameters, so the check marks change only
 * when the caller passes new values.
 */
package dot.onboarding

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun AutomaticStartupPermissions(locationGranted: Boolean, batteryGranted: Boolean) {
    val context = LocalContext.current
    // Nothing is shown when not hosted in an Activity
    val activity = context as? Activity ?: return
    // The package name is read once per composition and used as a remember key for both click
    // handlers.
    val packageName = activity.packageName

    val dimensions = LocalDimensions.current

    Column(
        modifier = Modifier.padding(dimensions.spacing.screen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // API 31 (Android 12) and later request Bluetooth scan and connect; older versions request
        // fine location, which Bluetooth scanning needed there.
        val permissionState = rememberMultiplePermissionsState(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"
                )
            } else {
                listOf("android.permission.ACCESS_FINE_LOCATION")
            }
        )

        // The label stays the location one even when the state holds Bluetooth permissions, and
        // the check mark follows locationGranted, not permissionState.
        PermissionRow(
            modifier = Modifier,
            textButton = stringResourceLocale(R.string.dot_onboarding_permissions_location_btn),
            textTip = stringResourceLocale(R.string.dot_onboarding_permissions_location_text),
            showCheckMark = locationGranted,
            onClick = remember(locationGranted, permissionState, packageName, activity) {
                // Keyed remember reuses the same handler across recompositions and builds a new
                // one only when the grant flag, permission state, package or activity changes.
                PermissionSettingsAction(locationGranted, permissionState, packageName, activity)
            }
        )

        PermissionRow(
            modifier = Modifier.padding(top = LocalDimensions.current.spacing.section),
            textButton = stringResourceLocale(R.string.dot_onboarding_permissions_battery_btn),
            textTip = stringResourceLocale(R.string.dot_onboarding_permissions_battery_text),
            showCheckMark = batteryGranted,
            onClick = remember(packageName, activity) {
                // batteryGranted is not a key, so this handler stays the same when the battery
                // flag flips.
                BatterySettingsAction(activity, packageName)
            }
        )
    }
}

/**
 * Tapping anywhere on the card calls onClick, whether or not the check mark is shown; the tip text
 * sits below the card, outside the clickable area.
 */
@Composable
fun PermissionRow(modifier: Modifier = Modifier, textButton: String, textTip: String, showCheckMark: Boolean, onClick: () -> Unit) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Background and clip come before clickable, so the tap area covers the whole rounded
        // card.
        Box(
            Modifier.background(
                    color = FMXTheme.colors.surface.card.color,
                    shape = RoundedCornerShape(FMXTheme.dimensions.radius.medium)
                ).roundedClip()
                .clickable {
                    onClick()
                },
            Alignment.TopStart
        ) {
            Row(
                Modifier.fillMaxWidth().padding(FMXTheme.dimensions.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Done shows a filled 24dp circle (12dp corners on a 24dp box) holding the check
                // icon; not done shows an empty circle with a 3dp white border.
                if (showCheckMark) {
                    Box(
                        Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clip(shape = RoundedCornerShape(12.dp))
                            .background(
                                FMXTheme.colors.surface.accent.color,
                                RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            modifier = Modifier.width(24.dp),
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = "image description"
                        )
                    }
                } else {
                    Box(
                        Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clip(shape = RoundedCornerShape(12.dp))
                            .border(
                                3.dp,
                                Color.White,
                                RoundedCornerShape(12.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                    }
                }
                // weight(1f) gives the label all the width left after the circle, which pushes the
                // chevron to the row's end.
                Text(
                    modifier = Modifier
                        .padding(horizontal = ThemeUtils.getSpacing())
                        .weight(1f),
                    text = textButton,
                    color = FMXTheme.colors.textSecondary,
                    style = FMXTheme.typography.labelSmall
                )
                // The chevron appears only while not done.
                if (!showCheckMark)
                    Image(
                        modifier = Modifier.width(24.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right_gray),
                        contentDescription = "image description"
                    )
            }
        }
        Text(
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.text),
            text = textTip,
            color = FMXTheme.colors.text.primary.color,
            style = FMXTheme.typography.labelSmall,
            textAlign = TextAlign.Start
        )
    }
}
