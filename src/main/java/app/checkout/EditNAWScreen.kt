/*
 * Renders the checkout form for name and address entry: first name, last name, street and house
 * number, a zipcode and place row, a country picker, and a button that moves on to payment. Every
 * value, validity flag, tag and selected country is read from the NawuiState the caller passes in,
 * and each edit is reported only through the matching callback. So the caller owns the state and
 * must pass back an updated NawuiState before most fields visibly change. The zipcode is the
 * exception: its shown text lives in local remembered state that a filter lambda writes before it
 * forwards the change.
 */
package app.checkout

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dropdown.CountryDropDownMenu
import app.valsaza.ThemeValsaZa
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import nl.talririx.fmx.models.data.country.Country
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import composables.texts.OutlinedTextFieldWithCheck
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.lambdas.TextFilterLambda
import theme3.AppTheme
import ui.address.NawuiState

/**
 * The enabled flag reaches only the final button, so the text fields stay editable either way. The
 * fields list is handed unchanged to the country dropdown as its choices, and onNext runs when the
 * button is clicked.
 */
@Composable
fun EditNAWScreen(
    modifier: Modifier = Modifier,
    nawUiState: NawuiState,
    enabled: Boolean,
    fields: ArrayList<Country>,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onStreetNameChanged: (String) -> Unit,
    onZipcodeNameChanged: (String) -> Unit,
    onPlaceChanged: (String) -> Unit,
    onCountrySelectedChanged: (Country) -> Unit,
    onNext: () -> Unit,
) {
    // Read once per composition, so each field's keyboard Next action moves focus through the same
    // manager, from first name to last name, street, zipcode and then place.
    val focusManager = LocalFocusManager.current
    // animateContentSize animates changes in the column's size instead of jumping. spacedBy puts
    // the theme's content spacing between every pair of children, the weighted spacer included.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = ThemeUtils.getSpacing(), vertical = 0.dp)
                .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimensions.spacing().contentSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shows nawUiState.firstName exactly as given, so typing has an effect only once
        // onFirstNameChanged leads the caller to supply a new state. Words capitalization asks the
        // keyboard to capitalize each word.
        OutlinedTextFieldWithCheck(
            modifier = Modifier.heightIn(min = 60.dp),
            value = nawUiState.firstName,
            label = stringResourceLocale(R.string.firstName),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) },
                ),
            tag = nawUiState.firstNameTag,
            valid = nawUiState.firstNameValid,
            overlay = EditNawLambdaHolder.lambdaA,
            onValueChange = onFirstNameChanged,
        )

        // Follows the same pattern as the first name field, with its own tag, validity flag and
        // overlay from the state and EditNawLambdaHolder.
        OutlinedTextFieldWithCheck(
            modifier = Modifier.heightIn(min = 60.dp),
            value = nawUiState.lastName,
            label = stringResourceLocale(R.string.lastName),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) },
                ),
            tag = nawUiState.lastNameTag,
            valid = nawUiState.lastNameValid,
            overlay = EditNawLambdaHolder.lastNameNumberErrorLambda,
            onValueChange = onLastNameChanged,
        )

        // Street and house number share one field. Words capitalization applies to the letters
        // typed, and digits are left as they are.
        OutlinedTextFieldWithCheck(
            modifier = Modifier.heightIn(min = 60.dp),
            value = nawUiState.streetAndHouseNumber,
            label = stringResourceLocale(R.string.street_and_house_number),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Next) },
                ),
            tag = nawUiState.streetTag,
            valid = nawUiState.streetValid,
            overlay = EditNawLambdaHolder.lambdaC,
            onValueChange = onStreetNameChanged,
        )

        // Zipcode and place text fields next to each other
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing().contentSpacing()),
            verticalAlignment = Alignment.Top,
        ) {
            // Shown zipcode is held locally; changes pass through the filter that updates it
            val previousZipcodeValue = remember { mutableStateOf(nawUiState.zipcode) }

            // The weights 1.5 and 2.0 split the row's width left after spacing in 1.5:3.5 and
            // 2:3.5 parts. With 350 dp free, zipcode gets 150 dp and place gets 200 dp. Characters
            // capitalization asks for upper case letters, and KeyboardType.Text keeps letters
            // available beside digits.
            OutlinedTextFieldWithCheck(
                modifier = Modifier.weight(1.5f).heightIn(min = 60.dp),
                value = previousZipcodeValue.value,
                label = stringResourceLocale(R.string.postal_code),
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) },
                    ),
                tag = nawUiState.zipcodeTag,
                valid = nawUiState.zipcodeValid,
                overlay = EditNawLambdaHolder.invalidZipcodeErrorLambda,
                onValueChange = remember(onZipcodeNameChanged) {
                    // Keyed on onZipcodeNameChanged, so the filter is built once and kept across
                    // recompositions. It is rebuilt around the same previousZipcodeValue only when
                    // the caller passes a different callback.
                    TextFilterLambda(1, onZipcodeNameChanged, previousZipcodeValue)
                },
            )

            // This is the last text field in the focus chain, so its IME action is Done and it
            // sets no keyboardActions. Its validity, tag and overlay still come from the state.
            OutlinedTextFieldWithCheck(
                modifier = Modifier.weight(2.0f).heightIn(min = 60.dp),
                value = nawUiState.place,
                label = stringResourceLocale(R.string.place),
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Done,
                    ),
                tag = nawUiState.placeTag,
                valid = nawUiState.placeValid,
                overlay = EditNawLambdaHolder.doesntExistErrorLambda,
                onValueChange = onPlaceChanged,
            )
        }

        // The current choice comes from nawUiState.selectedCountry, and a pick is reported through
        // onCountrySelectedChanged. The top padding value comes from ThemeValsaZa.
        CountryDropDownMenu(
            modifier = Modifier.fillMaxWidth().padding(
                top = ThemeValsaZa.getThemeFloat(),
            ),
            modifier2 = Modifier,
            modifier3 = Modifier.weight(1.0f),
            fields = fields,
            enabled = false,
            selected = nawUiState.selectedCountry,
            onValueChange = onCountrySelectedChanged,
        )

        // Empty space to make the button bound to the bottom of the screen
        Spacer(Modifier.weight(1.0f))

        // The bottom padding keeps the button off the screen edge. semantics(false, ...) adds the
        // properties set by ContentDescriptionOrDotLambda(0) to the button's node without merging
        // its children's semantics. The button's enabled state mirrors the caller's flag.
        FilledButtonText(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.spacing().bottomPadding()).semantics(false, ContentDescriptionOrDotLambda(0)),
            text = stringResourceLocale(R.string.go_to_payment_environment),
            actionButtonColors = ButtonRole.ActionButtonColors,
            buttonElevation = ButtonColors2.ActionButtonElevation,
            enabled = enabled,
            loadingEnabled = false,
            onClick = onNext,
        )
    }
}
