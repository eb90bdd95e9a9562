package app.composables3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.models.data.country.Country
import theme3.FMXTheme

/** Announces the country picker's button as a button. */
internal fun SemanticsPropertyReceiver.buttonSemantics() {
    role = Role.Button
}

/** Describes a country row by its country's name. */
internal fun SemanticsPropertyReceiver.countryDescription(country: Country) {
    contentDescription = UserCountries.getCountryDisplayName(country.index)
}

/** Clips the country popup to the theme's popup corners, the shape its shadow is drawn with. */
@Composable
internal fun Modifier.popupModifier(): Modifier =
    clip(RoundedCornerShape(FMXTheme.dimensions.corners().popupRadius()))
