/*
 * Renders a screen for entering a licence plate with its country and then submitting it. The
 * screen keeps no state of its own. The caller supplies the plate text, the chosen country and the
 * button flags, and gets every edit back through the callbacks, so it must store the new values
 * for the screen to redraw with them. A weighted inner column holds the field and its help texts,
 * which leaves the add button at the bottom.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import nl.talririx.fmx.models.data.country.Country
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButton
import app.ui.compose3.ThemeUtils
import theme3.spacedByTheme
import composables.texts.LicensePlateTextField
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

/**
 * The enabled and loading flags reach only the add button, and the text field stays editable
 * either way. onLicensePlateChanged always receives the text together with a country, so the
 * caller can judge the plate against that country.
 */
@Composable
internal fun AddLicensePlate(
    modifier: Modifier = Modifier,
    licensePlate: String,
    enabled: Boolean,
    loading: Boolean,
    country: Country,
    onCountryChanged: (Country) -> Unit,
    onLicensePlateChanged: (String, Country) -> Unit,
    onAddLicensePlate: () -> Unit,
    norsavexOnboarding: Boolean,
) {
    // The outer column fills the screen with the theme's horizontal spacing, and it stacks the
    // content column above the button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = ThemeUtils.getSpacing()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height the button does not use, so the button stays
        // at the bottom even when the content is short.
        Column(
            modifier = Modifier
                .padding(top = FMXTheme.dimensions.gutter)
                .weight(1f),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // These are the fourteen countries the picker offers, in this order. Country.Unknown
            // is not among them, even though the hint below also checks for it.
            val countries = arrayListOf(
                Country.Netherlands,
                Country.Belgium,
                Country.Germany,
                Country.France,
                Country.Luxembourg,
                Country.Austria,
                Country.Switzerland,
                Country.Denmark,
                Country.Spain,
                Country.Italy,
                Country.UnitedKingdom,
                Country.Poland,
                Country.Czech,
                Country.Sweden,
            ).apply { addAll(emptyArray<Country>()) }
            // A country change calls onCountryChanged first and then onLicensePlateChanged with
            // the unchanged plate text and the new country. This way the plate is checked again
            // for the new country without any typing. A text edit pairs the new text with the
            // current country.
            LicensePlateTextField(
                modifier = Modifier,
                text = licensePlate,
                selectedItem = country,
                countries = countries,
                onCountrySelectedChanged = { newCountry ->
                    onCountryChanged(newCountry)
                    onLicensePlateChanged(licensePlate, newCountry)
                },
                onTextChanged = { newValue -> onLicensePlateChanged(newValue, country) },
            )
            // The norsavex onboarding flow gets its own description text.
            Text(
                text = stringResourceLocale(
                    if (norsavexOnboarding) {
                        R.string.license_plate_desc_norsavex_onboarding
                    } else {
                        R.string.license_plate_desc_norsavex
                    },
                ),
                color = FMXTheme.colors.textSecondary,
                fontSize = FMXTheme.dimensions.bodyTextSize,
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
            // Extra plate format hint for these two countries
            if (country == Country.Netherlands || country == Country.Unknown) {
                // The smallGutter top padding and the italic style set this format hint apart from
                // the description text above it.
                Text(
                    modifier = Modifier.padding(top = FMXTheme.dimensions.smallGutter),
                    text = stringResourceLocale(R.string.license_plate_desc_regex),
                    color = FMXTheme.colors.textSecondary,
                    fontSize = FMXTheme.dimensions.bodyTextSize,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.W500,
                    fontFamily = FontFamily(Font(R.font.inter)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            }
        }
        // The button is centred with bottomGutter padding below it. Its enabled and loading states
        // come straight from the caller, because this screen does not validate the plate itself.
        FilledButton(
            modifier = Modifier
                .padding(bottom = FMXTheme.dimensions.bottomGutter)
                .semantics { }
                .align(Alignment.CenterHorizontally),
            text = stringResourceLocale(R.string.add),
            role = ButtonRole.Primary,
            size = ButtonSize.Large,
            enabled = enabled,
            loading = loading,
            onClick = onAddLicensePlate,
        )
    }
}
