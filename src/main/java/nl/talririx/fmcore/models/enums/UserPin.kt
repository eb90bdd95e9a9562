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

    /** Whether the pin is offered in the pin picker; every pin is. */
    val isSelectable: Boolean get() = true
}
