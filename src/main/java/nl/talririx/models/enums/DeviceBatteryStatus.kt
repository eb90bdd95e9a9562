package nl.talririx.models.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * Battery level a Talririx device reports; stored by name. Each level has the icon and text the
 * device screens show for it.
 */
enum class DeviceBatteryStatus(@DrawableRes val icon: Int, @StringRes val title: Int) {
    FULL(R.drawable.icon_two_battery_full, R.string.two_battery_full),
    HALF(R.drawable.icon_two_battery_half, R.string.two_battery_half),
    LOW(R.drawable.icon_two_battery_low, R.string.two_battery_low),
    EMPTY(R.drawable.icon_two_battery_empty, R.string.two_battery_empty),
}
