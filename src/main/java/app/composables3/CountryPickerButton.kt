/*
 * Renders a rounded button showing the selected country's code with a chevron, a row for one
 * country with its flag and display name, and a focusable popup that hosts the picker content. The
 * caller owns the state: it holds the selected country, passes the same value to the button and
 * the popup, and decides whether the popup is shown. The button reports clicks without arguments,
 * a row reports its own country, and the popup forwards both the dismissal and the choice
 * callbacks to CountryPickerContent.
 */
package app.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import theme3.themeColors as getColors
import theme3.themeDimensions as getDimensions
import app.ui.compose3.verticalSpacing
import animation.rippleClickable
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import app.ui.compose3.getSpacing
import app.ui.compose3.currentTextColor
import app.ui.compose3.roundedClip

/**
 * The text takes weight 1f, so it fills all width not used by the check mark, which therefore sits
 * at the trailing edge. A click passes this row's country, not selectedCountry, back to onClick.
 */
@Composable
fun CountryItem(
    country: Country,
    selectedCountry: Country,
    onClick: (Country) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .semantics { countryDescription(country = country) }
                .roundedClip()
                .rippleClickable(
                    color = currentTextColor(),
                    onClick = { onClick(country) },
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = "${UserCountries.getFlag(country.index)} ${UserCountries.getCountryDisplayName(country.index)}",
            fontSize = getDimensions().fontSizes.medium,
            color = getColors().e().g(),
            fontWeight = FontWeight.W500,
        )
        // The match uses ==, so it depends on Country's equals. If no row equals selectedCountry,
        // no row shows a check mark.
        if (country == selectedCountry) {
            Image(
                painter = painterResource(id = R.drawable.icon_checkbox),
                contentDescription = "",
                modifier = Modifier.height(12.5.dp).width(16.2.dp),
                colorFilter = ColorFilter.tint(theme3.FMXTheme.colors.palette.accent.primary),
            )
        }
    }
}

/**
 * Only the code of selectedCountry is shown, and onClick carries no value, so opening the popup is
 * left to the caller.
 */
@Composable
fun CountryPickerButton(
    modifier: Modifier,
    selectedCountry: Country,
    onClick: () -> Unit,
) {
    // The clip comes before the background and the ripple, so both follow the rounded shape. The
    // padding comes after rippleClickable, so the padded area around the text is clickable too.
    Row(
        modifier =
            modifier
                .semantics { buttonSemantics() }
                .height(getDimensions().d().a())
                .roundedClip()
                .background(getColors().e().i())
                .rippleClickable(
                    color = getColors().e().i(),
                    onClick = onClick,
                ).padding(horizontal = getSpacing())
                .padding(top = verticalSpacing(), bottom = verticalSpacing()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // String.uppercase() ignores the device locale, so a code such as "nl" always becomes
        // "NL".
        Text(
            modifier = Modifier.wrapContentSize(),
            text = UserCountries.getCountryCode(selectedCountry.index).uppercase(),
            color = getColors().a().c().b(),
            fontSize = getDimensions().fontSizes.medium,
            fontWeight = FontWeight.W600,
        )
        Spacer(modifier = Modifier.width(getDimensions().d().f()))
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = "",
        )
    }
}

@Composable
fun CountryPickerPopup(
    alignment: Alignment,
    popupOffset: IntOffset,
    selectedCountry: Country,
    onDismissRequest: () -> Unit,
    onCountryCallback: (Country) -> Unit,
) {
    // Clicking outside, or pressing back since the popup is focusable, calls onDismissRequest. The
    // popup stays on screen until the caller stops composing it. The offset is applied relative to
    // the given alignment. The trailing () in the body invokes what CountryPickerContent returns.
    Popup(
        alignment = alignment,
        offset = popupOffset,
        onDismissRequest = onDismissRequest,
        properties =
            PopupProperties(
                focusable = true,
                dismissOnClickOutside = true,
            ),
    ) {
        // Arguments are positional, so this order must match CountryPickerContent's parameters.
        CountryPickerContent(onCountryCallback, onDismissRequest, selectedCountry)()
    }
}
