package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.dropdown.CountryDropDownMenu
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import composables.texts.OutlinedTextFieldWithCheck
import nl.talririx.fmx.models.data.country.Country
import ui.address.NawuiState

/*
 * The address form (EditNAWScreen) reads each field's state and calls its fields, country menu and button by the
 * names below; they stand for NawuiState's fields and the parameters of the shared composables.
 */

/** The first name has an error (too long, a digit ...). */
val NawuiState.firstNameTag: Boolean get() = firstNameError
/** The first name is complete: the field shows its check. */
val NawuiState.firstNameValid: Boolean get() = firstNameShowCheck
val NawuiState.lastNameTag: Boolean get() = lastNameError
val NawuiState.lastNameValid: Boolean get() = lastNameShowCheck
val NawuiState.streetAndHouseNumber: String get() = street
val NawuiState.streetTag: Boolean get() = streetError
val NawuiState.streetValid: Boolean get() = streetShowCheck
val NawuiState.zipcodeTag: Boolean get() = zipCodeError
val NawuiState.zipcodeValid: Boolean get() = zipCodeShowCheck
val NawuiState.placeTag: Boolean get() = placeError
val NawuiState.placeValid: Boolean get() = placeShowCheck
val NawuiState.selectedCountry: Country get() = country

/**
 * A form field that shows its check while [valid], the warning icon and the [overlay] text below it while it
 * has an error ([tag]).
 */
@Composable
fun OutlinedTextFieldWithCheck(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
    keyboardActions: KeyboardActions? = null,
    tag: Boolean,
    valid: Boolean,
    overlay: ComposableLambda?,
    onValueChange: (String) -> Any?,
) {
    Column(modifier) {
        OutlinedTextFieldWithCheck(
            value = value,
            text = label,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isError = valid,
            showWarning = tag,
            onValueChange = { onValueChange(it) },
        )
        if (tag && overlay != null) {
            @Suppress("UNCHECKED_CAST")
            (overlay as @Composable () -> Unit)()
        }
    }
}

/** The country menu as the form calls it: [fields] are its entries, [enabled] opens it. */
@Composable
fun CountryDropDownMenu(
    modifier: Modifier,
    modifier2: Modifier,
    modifier3: Modifier = Modifier,
    fields: ArrayList<Country>,
    enabled: Boolean = true,
    selected: Country,
    onValueChange: (Country) -> Unit,
) = CountryDropDownMenu(
    modifier = modifier,
    headerModifier = modifier2,
    menuModifier = modifier3,
    entries = fields,
    expanded = enabled,
    selectedItem = selected,
    onItemSelected = onValueChange,
)

/** The form's button as it calls it: its colours, elevation and loading flag under those names. */
@Composable
fun FilledButtonText(
    modifier: Modifier = Modifier,
    text: String,
    actionButtonColors: ButtonRole,
    buttonElevation: ButtonColors2,
    enabled: Boolean = true,
    loadingEnabled: Boolean = false,
    onClick: () -> Unit,
) = FilledButtonText(
    modifier = modifier,
    text = text,
    colors = actionButtonColors,
    elevation = buttonElevation,
    enabled = enabled,
    loading = loadingEnabled,
    onClick = onClick,
)
