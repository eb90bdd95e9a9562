package nl.talririx.fmcore.models.enums

import androidx.annotation.DrawableRes
import rge.tech.usuarios.R

/**
 * The pin that marks the user's position on the map; stored by name.
 */
enum class UserPin(
    val isProOnly: Boolean,
    @DrawableRes val bottomSheetContentIcon: Int,
    @DrawableRes val confirmationIcon: Int,
) {
    DEFAULT_USER_PIN_WHITE(false, R.drawable.ic_location_pin_white, R.drawable.ic_location_pin_white),
    USER_PIN_SMALL(false, R.drawable.ic_location_pin_white, R.drawable.ic_location_pin_white),
    UFO(true, R.drawable.ic_location_pin_white, R.drawable.ic_location_pin_white);

    /** The pin's analytics value (the "userpin" parameter of userpin_changed): its name in lower case. */
    val metrics: String get() = name.lowercase()

    /** Whether the pin is offered in the pin picker; every pin is. */
    val isSelectable: Boolean get() = true

    /** The map pin while driving, by day and by night. */
    @get:DrawableRes val drivingDaytimeDrawable: Int get() = R.drawable.user_pin_map
    @get:DrawableRes val drivingNightTimeDrawable: Int get() = R.drawable.user_pin_map

    /** The map pin while standing still, by day and by night: the pin as the pin picker shows it. */
    @get:DrawableRes val idleDaytimeDrawable: Int? get() = bottomSheetContentIcon
    @get:DrawableRes val idleNighttimeDrawable: Int? get() = bottomSheetContentIcon

    /** The pin as the pin list (UserPinViewHolder) shows it, by day and by night. */
    @get:DrawableRes val displayIconDay: Int get() = bottomSheetContentIcon
    @get:DrawableRes val displayIconNight: Int get() = bottomSheetContentIcon
}

