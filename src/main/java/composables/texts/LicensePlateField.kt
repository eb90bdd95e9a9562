/*
 * Renders a license plate entry row: a country dropdown beside a single-line ASCII field of at
 * most nine characters. The selected country picks a LicensePlateColorScheme, and the three
 * private helpers remap its colors into the slot, divider and selected-text renderers handed to
 * CheckMarkBasicTextField. Text and country are hoisted, so the composable keeps no state of its
 * own. Edits and picks go out through the two callbacks, and the field and colors change only when
 * the caller passes the new values back in. The field's value is rebuilt from text with the
 * selection collapsed at its end, so the insertion point always follows the last character.
 */
package composables.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dropdown.CountryDropDownMenu
import nl.talririx.fmx.models.data.country.Country
import app.ui.colors.LicensePlateColorScheme
import theme3.FMXTheme

@Composable
fun LicensePlateTextField(modifier: Modifier, text: String, selectedItem: Country, countries: ArrayList<Country>, onCountrySelectedChanged: (Country) -> Unit, onTextChanged: (String) -> Unit) {
    // Only the Netherlands, Belgium and the UK have their own schemes. Any other country uses Belgium's
    // background with textPrimary as the border color.
    val country = when (selectedItem) {
        // Netherlands takes its background from the albania entry; it shares text and border
        // colors with Belgium, so only the background tells the two apart.
        Country.Netherlands -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.albania.background.value,
            textColor = FMXTheme.colors.license.secondary.value,
            borderColor = FMXTheme.colors.license.primary.value
        )
        Country.Belgium -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.andorra.background.value,
            textColor = FMXTheme.colors.license.secondary.value,
            borderColor = FMXTheme.colors.license.primary.value
        )
        // The UK scheme has white text on its own background and a textSecondary border, unlike
        // the secondary-on-light pattern of the other branches.
        Country.UnitedKingdom -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.uk.background.value,
            textColor = FMXTheme.colors.license.white.value,
            borderColor = FMXTheme.colors.license.textSecondary.value
        )
        else -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.andorra.background.value,
            textColor = FMXTheme.colors.license.secondary.value,
            borderColor = FMXTheme.colors.license.textPrimary.value
        )
    }

    // The Row is 60dp tall and top-aligned; the field inside asks for at least 60dp, so it fills
    // the Row's height.
    Row(
        modifier = modifier.height(60.dp),
        verticalAlignment = Alignment.Top
    )
    {
        // The dropdown shows the caller's list as given, with selectedItem marked. A pick only
        // calls onCountrySelectedChanged, so the shown country and plate colors change once the
        // caller supplies the new Country.
        CountryDropDownMenu(
            Modifier,
            Modifier,
            entries = countries,
            selectedItem = selectedItem,
            onItemSelected = { onCountrySelectedChanged(it) }
        )

        // The caller's modifier is applied only to the Row; the field starts from a fresh Modifier.
        CheckMarkBasicTextField(
            modifier = Modifier.heightIn(min = 60.dp),
            value = TextFieldValue(text, selection = TextRange(text.length)),
            singleLine = TextFieldLineLimits.SingleLine,
            maxLength = 9,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
            options = BasicTextFieldOptions(true, false),
            leadingIcon = primaryVehicle(country),
            innerIcon = secondaryVehicles(country),
            customText = secondaryVehiclesSelected(country),
            borderColor = country.borderColor,
            backgroundColor = country.backgroundColor,
            showCursor = false,
            onValueChange = { newText -> onTextChanged(newText) },
        )
    }
}

/**
 * Selected characters use textColor for both text and border, so they do not show
 * borderColor.
 */
private fun secondaryVehiclesSelected(colors: LicensePlateColorScheme): (@Composable (String) -> Unit) = { it: String ->
    LicensePlateTextRowContent(
        LicensePlateColorScheme(colors.textColor, colors.backgroundColor, colors.textColor)
    )(it)
}

/**
 * The slots also use textColor for both text and border.
 */
private fun primaryVehicle(colors: LicensePlateColorScheme): (@Composable (String, Boolean) -> Unit) = { plate, showInputCharacter ->
    LicensePlateSlotsContent(
        LicensePlateColorScheme(colors.textColor, colors.backgroundColor, colors.textColor)
    )(plate, showInputCharacter)
}

/**
 * Only the divider is drawn in borderColor; the slots and the selected text replace it.
 */
private fun secondaryVehicles(colors: LicensePlateColorScheme): (@Composable () -> Unit) = {
    LicensePlateDividerContent(
        LicensePlateColorScheme(colors.borderColor, colors.backgroundColor, colors.textColor)
    )()
}
