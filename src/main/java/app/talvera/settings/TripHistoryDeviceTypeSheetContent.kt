/*
 * Draws the body of the device type bottom sheet: a close button, a centered title, one tappable
 * row per device type with a check mark on the selected one, and a bottom spacer. The state
 * objects come from TripHistoryDeviceTypeBottomSheet. Tapping a row writes into
 * selectedDeviceType, which recomposes the check mark and, through the sheet's LaunchedEffect,
 * reports the change. Content is a ColumnScope extension, so it must be called inside a column
 * scope, as the sheet's content lambda does.
 */
package app.talvera.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme3.FMXTheme
import nl.talririx.features.talvera.model.TripHistoryDeviceType
import rge.tech.usuarios.R

/**
 * Holds only callbacks and state references, so the caller must supply MutableState objects that
 * survive recomposition, such as remembered ones.
 */
class TripHistoryDeviceTypeSheetContent(
    val onDismissRequest: () -> Unit,
    val deviceTypes: MutableState<List<TripHistoryDeviceType>>,
    val selectedDeviceType: MutableState<TripHistoryDeviceType>) {
    @Composable
    fun ColumnScope.Content() {
        // The close button calls onDismissRequest directly and leaves the selection unchanged.
        IconButton(
            onClick = onDismissRequest,
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = FMXTheme.colors.onSurface,
                containerColor = Color.Transparent
            ),
            modifier = Modifier.padding(FMXTheme.dimensions.padding.medium)
        ) {
            Icon(
                painterResource(FMXTheme.iconography.close.value.regular.intValue), contentDescription = null
            )
        }
        // Centered through ColumnScope.align, which is why Content needs the column receiver.
        Text(
            text = stringResource(id = R.string.trip_history_settings_my_device_title),
            modifier = Modifier
                .padding(horizontal = FMXTheme.dimensions.paddingLarge)
                .padding(top = 19.dp, bottom = FMXTheme.dimensions.paddingLarge)
                .align(Alignment.CenterHorizontally),
            fontSize = 28.sp,
            style = FMXTheme.typography.headlineLarge,
            textAlign = TextAlign.Center
        )
        // Rows follow the list order; the sheet passes Dash, then Phone.
        deviceTypes.value.forEach { type ->
            Column(
                modifier = Modifier.clickable {
                    // Tapping the type that is already selected writes an equal value, which
                    // MutableState's default policy treats as no change. Nothing recomposes and
                    // the callback does not fire again.
                    selectedDeviceType.value = type
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(color = colorResource(id = R.color.fm_separator))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(id = type.nameRes),
                        modifier = Modifier
                            .width(276.dp)
                            .padding(start = FMXTheme.dimensions.paddingMedium),
                        fontWeight = FontWeight.W400,
                        fontSize = FMXTheme.typography.bodyLarge.fontSize,
                        lineHeight = 44.sp
                    )
                    // The check mark is chosen by equality, so exactly one row shows it when the
                    // selected value is in the list, and no row is checked otherwise.
                    if (type == selectedDeviceType.value) {
                        Icon(
                            painter = painterResource(id = R.drawable.drawer_checked),
                            contentDescription = "",
                            modifier = Modifier.padding(end = FMXTheme.dimensions.paddingSmall),
                            tint = LocalContentColor.current
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(FMXTheme.dimensions.spacer.medium))
    }
}
