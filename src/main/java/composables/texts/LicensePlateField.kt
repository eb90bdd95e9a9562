package composables.texts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldBuffer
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

/**
 * Shows a country picker next to a plate field of at most 9 characters, with colors chosen from
 * the selected country.
 */
@Composable
fun LicensePlateField(modifier: Modifier, text: String, selectedItem: Country, countries: ArrayList<Country>, onCountrySelectedChanged: (Country) -> Unit, onTextChanged: (String) -> Unit) {
    // Only the Netherlands, Belgium and the UK have their own schemes. Any other country uses Belgium's
    // background with textPrimary as the industrial color.
    val country = when (selectedItem) {
        Country.Netherlands -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.albania.background.value,
            automobilesColor = FMXTheme.colors.license.secondary.value,
            industrialColor = FMXTheme.colors.license.primary.value
        )
        Country.Belgium -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.andorra.background.value,
            automobilesColor = FMXTheme.colors.license.secondary.value,
            industrialColor = FMXTheme.colors.license.primary.value
        )
        Country.UnitedKingdom -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.uk.background.value,
            automobilesColor = FMXTheme.colors.license.white.value,
            industrialColor = FMXTheme.colors.license.textSecondary.value
        )
        else -> LicensePlateColorScheme(
            backgroundColor = FMXTheme.colors.license.andorra.background.value,
            automobilesColor = FMXTheme.colors.license.secondary.value,
            industrialColor = FMXTheme.colors.license.textPrimary.value
        )
    }

    Row(
        modifier = modifier.height(60.dp),
        verticalAlignment = Alignment.Top
    )
    {
        CountryDropDownMenu(
            Modifier,
            Modifier,
            countries = countries,
            selectedCountry = selectedItem,
            updateState = { onCountrySelectedChanged(it) }
        )

        // The caller's modifier is applied again here, so whatever it carries affects both the Row
        // and the field.
        CheckMarkBasicTextField(
            modifier = modifier.heightIn(min = 60.dp),
            textFieldState = TextFieldValue(text, selection = TextRange(text.length)),
            lineLimits = TextFieldLineLimits.SingleLine,
            maxLength = 9,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
            basicTextFieldOptions = BasicTextFieldOptions(showFocusBorder = true),
            slotsContent = primaryVehicle(country),
            dividerContent = secondaryVehicles(country),
            selectedTextContent = secondaryVehiclesSelected(country),
            borderColor = country.industrialColor,
            textColor = country.automobilesColor,
            showCursor = false,
            updateText = { newText -> onTextChanged(newText) },
        )
    }
}

/**
 * Selected characters use automobilesColor in both foreground slots, so they do not show
 * industrialColor.
 */
private fun secondaryVehiclesSelected(colors: LicensePlateColorScheme): (@Composable (TextFieldBuffer, TextRange?) -> Unit) = { it: TextFieldBuffer, it2: TextRange? ->
    KHTextRow(
        it,
        it2,
        LicensePlateColorScheme(colors.backgroundColor, colors.automobilesColor, colors.automobilesColor)
    )
}

/**
 * The slots also use automobilesColor for both foreground colors.
 */
private fun primaryVehicle(colors: LicensePlateColorScheme): (@Composable () -> Unit) = {
    KHSlots(
        LicensePlateColorScheme(colors.backgroundColor, colors.automobilesColor, colors.automobilesColor),
        3
    )
}

/**
 * Only the divider keeps industrialColor as its second color; the slots and the selected text
 * replace it.
 */
private fun secondaryVehicles(colors: LicensePlateColorScheme): (@Composable (TextRange?) -> Unit) = { selection ->
    KHCharactersDivider(
        selection,
        LicensePlateColorScheme(colors.backgroundColor, colors.industrialColor, colors.automobilesColor),
        3
    )
}
