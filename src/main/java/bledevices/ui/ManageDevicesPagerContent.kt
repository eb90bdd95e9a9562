/*
 * Renders one page of a horizontal device carousel in Compose: a card picture, a title line and a
 * battery row for the device at the given page index, or an add-device slot when the list has no
 * entry there. invoke receives a page index and picks that page's entry from deviceList. The
 * separate device field only changes the empty-slot styling and whether a card click may call
 * onAddDeviceClick. A card click first scrolls the pager to its page on the main dispatcher, and
 * only when that job completes does it decide whether to call the callback. Colours and icons come
 * from the entry's isConnected, chargingStatus, batteryStatus and icon fields.
 */
package bledevices.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.ContentPadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.stringResourceLocale
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.models.enums.DeviceBatteryStatus
import rge.tech.usuarios.R
import spacing.TextSpacing
import theme3.AppTheme
import theme3.FMXTheme
import app.ui.compose3.roundedClip

class ManageDevicesPagerContent(
    val deviceList: List<BleDeviceInformation>,
    val device: BleDeviceInformation?,
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val onAddDeviceClick: (Int) -> Unit,
    val context: Context,
    val titleState: State<String>,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        // The page's entry is looked up once and kept while deviceList's hash code stays the same,
        // so a new list with equal contents keeps the remembered value. An index past the end
        // yields null and turns the page into an add-device slot. For example, page 3 of a 3-item
        // list gets null.
        val deviceState by remember(deviceList.hashCode()) {
            mutableStateOf<BleDeviceInformation?>(if (deviceList.size > page) deviceList[page] else null)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed 249 by 191 dp card with three backgrounds: placeholder when there is neither a
            // page entry nor a device, primary when there is no entry but a device is set, and
            // secondary for a real entry.
            Box(
                modifier = Modifier
                        .requiredSize(
                            width = 249.dp,
                            height = 191.dp,
                        ).roundedClip()
                    .background(
                        color = if (deviceState == null && device == null) {
                            AppTheme.colors.card.placeholder.background.value
                        } else if (deviceState == null) {
                            AppTheme.colors.card.base.primary
                        } else {
                            AppTheme.colors.card.base.secondary
                        },
                    )
                    .border(1.dp, AppTheme.colors.content.base.outline, RoundedCornerShape(AppTheme.dimensions.radius.medium))
                    .clickable(
                        onClick = {
                            scope.launch(Dispatchers.Main) {
                                // scrollToPage suspends until the pager has moved, so the
                                // completion handler below runs after the scroll has finished or
                                // been cancelled.
                                pagerState.scrollToPage(page)
                            }.invokeOnCompletion {
                                // The callback fires only if the pager really settled on this page
                                // and no device is set. For example, a finished scroll to page 2
                                // with currentPage 2 and device null calls onAddDeviceClick(2).
                                if (page == pagerState.currentPage) {
                                    if (device == null) {
                                        onAddDeviceClick.invoke(page)
                                    }
                                }
                            }
                        },
                    ),
            ) {
                // An empty slot while a device is set shows a small grey add icon in the top-left
                // corner.
                if (deviceState == null && device != null) {
                    Image(
                        painter = painterResource(id = R.drawable.add_device_gray),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = ContentPadding.medium(), top = ContentPadding.medium())
                            .height(AppTheme.dimensions.iconSize.medium),
                        contentScale = ContentScale.FillHeight,
                    )
                } else {
                    Image(
                        painter = painterResource(id = deviceState?.icon ?: R.drawable.add_device),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center).let {
                            // The entry's own icon is drawn at 120 dp, while the add_device
                            // fallback for an empty slot is drawn at 46 dp.
                            if (deviceState != null) it.size(120.dp) else it.size(46.dp)
                        },
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // Add spacer
            if (deviceState == null) {
                // Only empty slots get this gap, because the device-name text below carries its
                // own top padding.
                Spacer(Modifier.height(AppTheme.dimensions.spacing.small))
            }

            // Add-device label or device name
            if (deviceState == null) {
                // The label click passes 0 to onAddDeviceClick whatever the page index is, and it
                // does not scroll the pager first the way the card click does.
                Text(
                    text = stringResourceLocale(R.string.dot_settings_add_device),
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppTheme.dimensions.radius.large))
                        .clickable(
                            onClick = {
                                onAddDeviceClick.invoke(0)
                            },
                        )
                        .padding(AppTheme.dimensions.spacing.small),
                    lineHeight = 21.sp,
                    maxLines = 1,
                    style = AppTheme.typography.titleSmall.copy(color = FMXTheme.colors.iconTint),
                )
            } else {
                // Colour priority for a connected device: charging comes first, then any battery
                // status other than LOW or EMPTY gives primary, otherwise warning. A device whose
                // isConnected is false or null gets muted. For example, connected, not charging
                // and LOW gives the warning colour.
                val titleColor = if (deviceState?.isConnected == true) {
                    if (deviceState?.chargingStatus == TalririxDeviceChargingState.CHARGING) {
                        AppTheme.colors.content.status.charging.value
                    } else if (deviceState?.batteryStatus != DeviceBatteryStatus.LOW &&
                        deviceState?.batteryStatus != DeviceBatteryStatus.EMPTY
                    ) {
                        AppTheme.colors.content.base.primary
                    } else {
                        AppTheme.colors.content.status.warning
                    }
                } else {
                    AppTheme.colors.content.base.muted
                }
                Text(
                    text = if (deviceState?.getTitleText(context) != titleState.value) deviceState?.getTitleText(context) ?: "" else titleState.value,
                    modifier = Modifier
                        .padding(
                            top = ContentPadding.medium(),
                            bottom = FMXTheme.dimensions.spacing.medium,
                        ),
                    lineHeight = 21.sp,
                    maxLines = 1,
                    style = AppTheme.typography.titleSmall.copy(color = titleColor),
                )
            }

            // The row is emitted for every page at a fixed height, so empty slots reserve the same
            // vertical space as device pages.
            Row(
                modifier = Modifier
                    .height(30.53.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (deviceState != null) {
                    val chargingIcon  = deviceState?.chargingIcon
                    // A missing batteryIcon falls back to the disconnected battery drawable, so a
                    // battery image is always drawn for a real entry.
                    val batteryIcon = deviceState?.batteryIcon ?: R.drawable.ic_device_battery_disconnected
                    // Unlike the title colour, this depends only on batteryStatus and ignores both
                    // connection and charging state.
                    val batteryTextColor = if (deviceState?.batteryStatus != DeviceBatteryStatus.LOW &&
                        deviceState?.batteryStatus != DeviceBatteryStatus.EMPTY
                    ) {
                        AppTheme.colors.content.base.muted
                    } else {
                        AppTheme.colors.content.status.warning
                    }

                    // Charging icon
                    if (chargingIcon != null) {
                        Image(
                            painter = painterResource(id = chargingIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = AppTheme.dimensions.spacing.small)
                                .size(AppTheme.dimensions.iconSize.small),
                        )
                    }

                    // Battery percentage icon
                    Image(
                        painter = painterResource(id = batteryIcon),
                        contentDescription = "",
                        modifier = Modifier.height(18.dp),
                    )

                    // Battery percentage text
                    if (deviceState?.isConnected == true && deviceState?.batteryLevel != null) {
                        // The percentage appears only for a connected device with a known level.
                        // The number and the sign are separate texts so that the sign can use the
                        // outline colour, for example "80" followed by "%".
                        Text(
                            text = deviceState?.batteryLevel.toString(),
                            modifier = Modifier.padding(start = AppTheme.dimensions.spacing.small),
                            style = AppTheme.typography.bodyMedium.copy(color = batteryTextColor),
                        )
                        Text(
                            text = "%",
                            modifier = Modifier.padding(start = TextSpacing.small()),
                            style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.content.base.outline),
                        )
                    }
                }
            }
        }
    }
}
