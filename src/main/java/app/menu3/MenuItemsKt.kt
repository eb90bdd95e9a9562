/*
 * Builds the composables for single menu entries. The about, feedback and rate entries each draw
 * their own rounded, clickable Text with the same modifier order. Most feature entries instead
 * hand off to styledTextItem with a full-width row, a 95dp minimum text width, one line of text
 * and an icon from MenuItemIcons. The trailing slot carries per-feature status. Speed trap and
 * traffic jam entries go through topMenuItem and bottomMenuItem, with the country name resolved
 * from a numeric code. Click handling always comes from the caller, and none of these functions
 * remembers any state.
 */
@file:JvmName("MenuItemsKt")

package app.menu3

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.menu.MenuItemState
import app.ui.composables3.styledTextItem
import dimens.menuTextSize
import fuel.FuelRepository
import language.stringResourceLocale
import theme3.FMXTheme
import theme3.themeColors
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.HardwareStatus
import nl.talririx.models.data.account.UserAccountFM
import rge.tech.usuarios.R

@Composable
public fun AboutAppMenuItem(onClick: () -> Unit, modifier: Modifier) {
    // Order matters here. Padding comes before clip and clickable, so the rounded ripple and the
    // touch area sit inside the horizontal inset. The caller's modifier is appended last, so it
    // applies within the clickable, clipped region rather than around it.
    val itemModifier = Modifier
        .padding(horizontal = FMXTheme.dimensions.radius.medium)
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
        .clickable { onClick() }
        .then(modifier)
    // The about label is a format string that receives the app name as its argument, so the
    // visible text changes with the localized app_name resource.
    Text(
        text = stringResourceLocale(R.string.nav_about, stringResourceLocale(R.string.app_name)),
        modifier = itemModifier,
        fontSize = menuTextSize(),
        color = themeColors().content.primary.color,
    )
}

@Composable
public fun AchievementsMenuItem(onClick: () -> Unit) {
    // This entry has no trailing content at all, unlike the state-bearing entries below, so the
    // row shows only the icon and the title.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.menu_achievements), leading = MenuItemIcons.achievements, trailingContent = null, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun SolvotixMenuItem(state: MenuItemState?, onClick: () -> Unit) {
    // A null state is passed straight to MenuItemStateLabel, so what appears for a missing state
    // is decided there, not here.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.menu_solvotix), leading = MenuItemIcons.solvotix, trailingContent = { MenuItemStateLabel(state) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun DashMenuItem(onClick: () -> Unit) {
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.menu_talririx_dash), leading = MenuItemIcons.dash, trailingContent = null, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun FeedbackAndSupportMenuItem(onClick: () -> Unit, modifier: Modifier) {
    // This uses the same modifier chain as AboutAppMenuItem, so the feedback, about and rate rows
    // line up and clip identically; changing one chain without the others breaks that alignment.
    val itemModifier = Modifier
        .padding(horizontal = FMXTheme.dimensions.radius.medium)
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
        .clickable { onClick() }
        .then(modifier)
    Text(
        text = stringResourceLocale(R.string.nav_feedback),
        modifier = itemModifier,
        fontSize = menuTextSize(),
        color = themeColors().content.primary.color,
    )
}

@Composable
public fun PribeTraMenuItem(onClick: () -> Unit, state: MenuItemState?) {
    // The title comes from the flitshistorie string resource, while the icon and name refer to
    // PribeTra; both have to be kept in step when either changes.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.flitshistorie), leading = MenuItemIcons.pribeTra, trailingContent = { MenuItemStateLabel(state) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun FuelMenuItem(context: Context, onClick: () -> Unit, state: MenuItemState?) {
    val modifier = Modifier.fillMaxWidth()
    val textModifier = Modifier.requiredWidthIn(min = 95.dp)
    FuelRepository.getInstance(context)
    styledTextItem(modifier, textModifier, stringResourceLocale(R.string.menu_fuel), leading = MenuItemIcons.fuel, trailingContent = { MenuItemStateLabel(state) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun HardwareLabel(modifier: Modifier, status: HardwareStatus, enabled: Boolean) {
    // Each status maps to exactly one trailing element. DEFAULT can render nothing, while the
    // other shown statuses always render something.
    when (status) {
        HardwareStatus.DEFAULT -> {
            // Only an enabled item shows the "new" label
            if (enabled) {
                newLabel(modifier)
            }
        }
        // The disconnected and updating statuses use the secondary text colour, while connected
        // uses the positive status colour. This lets the connected state stand out visually.
        HardwareStatus.NOT_CONNECTED -> textLabel(text = stringResourceLocale(R.string.fm_one_disconnected), color = FMXTheme.colors.text.secondary.normal)
        HardwareStatus.CONNECTED -> textLabel(text = stringResourceLocale(R.string.active), color = FMXTheme.colors.status.positive)
        // WARNING is the only status shown as a drawable rather than localized text.
        HardwareStatus.WARNING -> Image(painterResource(R.drawable.ic_menu_warning_label), "")
        HardwareStatus.UPDATING -> textLabel(text = stringResourceLocale(R.string.updating_hardware), color = FMXTheme.colors.text.secondary.normal)
    }
}

@Composable
public fun HardwareMenuItem(enabled: Boolean, hardwareStatus: HardwareStatus, onClick: () -> Unit) {
    // The label receives a bare Modifier, so its size and placement come entirely from the
    // trailing slot of styledTextItem.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.dot_settings_title), leading = MenuItemIcons.hardware, trailingContent = { HardwareLabel(Modifier, hardwareStatus, enabled) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun ParkingMenuItem(fm: UserAccountFM?, hideWarning: Boolean, id: Long?, onClick: () -> Unit) {
    // ParkingMenuItemContent first builds the trailing content from the account, id and warning
    // flag. The result is then invoked with the slot's receiver, which is why `this` is passed
    // along.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.menu_parking), leading = MenuItemIcons.parking, trailingContent = { ParkingMenuItemContent(fm, id, hideWarning)(this) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun RateAppMenuItem(onClick: () -> Unit, modifier: Modifier) {
    val itemModifier = Modifier
        .padding(horizontal = FMXTheme.dimensions.radius.medium)
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
        .clickable { onClick() }
        .then(modifier)
    // As with the about entry, the app name is injected into the rating string, so one resource
    // serves any app name.
    Text(
        text = stringResourceLocale(R.string.screen_settings_home_rate_5_stars, stringResourceLocale(R.string.app_name)),
        modifier = itemModifier,
        fontSize = menuTextSize(),
        color = themeColors().content.primary.color,
    )
}

@Composable
public fun SpeedTrapMenuItem(count: Int?, countryCode: Int, onClick: () -> Unit) {
    // The country name is looked up on every composition from the integer code before the content
    // lambda captures it.
    val countryDisplayName = UserCountries.getCountryDisplayName(countryCode)
    // Unlike the styledTextItem rows, this entry uses topMenuItem, which takes a separate icon
    // composable and a content lambda built from the country name and the nullable count.
    topMenuItem(SpeedTrapMenuItem(count) as @Composable () -> Unit, { SpeedTrapMenuItemContent(countryDisplayName, count)() }, onClick)
}

@Composable
public fun NorsavexMenuItem(enabled: Boolean, isNew: Boolean?, onClick: () -> Unit) {
    // The nullable isNew flag and enabled are forwarded in that order, and the built content is
    // applied to the trailing slot's receiver.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.menu_norsavex), leading = MenuItemIcons.norsavex, trailingContent = { NorsavexMenuItemContent(isNew, enabled)(this) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}

@Composable
public fun TrafficJamMenuItem(count: Int?, @ColorRes colorResId: Int?, countryCode: Int, onClick: () -> Unit) {
    val countryDisplayName = UserCountries.getCountryDisplayName(countryCode)
    // The traffic jam entry goes through bottomMenuItem instead of topMenuItem. Its content also
    // takes an optional colour resource alongside the country name and count.
    bottomMenuItem(TrafficJamIconComposable(count) as @Composable () -> Unit, { TrafficJamMenuItemContent(countryDisplayName, count, colorResId)() }, onClick)
}

@Composable
public fun TalveRaMenuItem(state: MenuItemState?, onClick: () -> Unit) {
    // This entry has the same layout as the Solvotix row, differing only in the tripregistration
    // title and the talveRa icon.
    styledTextItem(Modifier.fillMaxWidth(), Modifier.requiredWidthIn(min = 95.dp), stringResourceLocale(R.string.tripregistration), leading = MenuItemIcons.talveRa, trailingContent = { MenuItemStateLabel(state) }, trailingIcon = null, maxLines = 1, onClick = onClick)
}
