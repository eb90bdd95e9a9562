/*
 * Pairs a country calling-code dropdown with a phone-number text field and checks the combined
 * number with libphonenumber whenever the country or the text changes. Both paths go through
 * validatePhoneNumber, which joins the calling code and the digits, parses them against the region
 * of the currently selected country, and writes the outcome into the remembered valid state. That
 * state decides whether the check mark is visible and is also reported through onValidation. The
 * caller owns the text: edits leave through onTextChanged and come back in as text.
 */
package composables.texts

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dropdown.CountryCallingCodeDropDownMenu
import nl.talririx.fmx.models.data.country.Country
import app.ui.dimens.LocalDimensions
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * The field is rebuilt from text on every recomposition, with the cursor at its end, so for text
 * "0612" the selection is TextRange(4).
 */
@Composable
fun PhoneNumberTextField(
    modifier: Modifier,
    text: String,
    isEnabled: Boolean,
    selectedItem: Country,
    items: List<Country> = listOf(Country.Netherlands, Country.Belgium, Country.Germany, Country.France, Country.Luxembourg),
    onCountrySelectedChanged: (Country) -> Unit,
    onTextChanged: (String) -> Unit,
    onValidation: (isValid: Boolean) -> Unit
) {
    val context = LocalContext.current
    // Starts false, so a field that has not yet been edited or re-selected shows no check mark.
    val valid = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf(text) }
    return LocalDimensions.current.let {
        Row(
            modifier.height(60.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(it.spacing.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // A country change revalidates the current text with the newly picked country's
            // calling code as prefix, while the parsing region still comes from selectedItem, the
            // country in effect before this pick.
            val onSelect: (Country) -> Unit = { country ->
                onCountrySelectedChanged(country)
                validatePhoneNumber(model = selectedItem, number = text, context = context, onResult = onValidation, state = valid, selectedCountry = country)
            }
            CountryCallingCodeDropDownMenu(
                headerModifier = Modifier.fillMaxHeight(),
                modifier = Modifier,
                items = items,
                selectedItem = selectedItem,
                onSelect = onSelect
            )
            // Edits are validated against content rather than text, because text still holds the
            // previous value until the caller passes the new one back.
            CheckMarkBasicTextField(
                modifier = modifier
                    .weight(1f)
                    .heightIn(min = 60.dp)
                    .semantics { },
                value = TextFieldValue(text, TextRange(text.length)),
                enabled = isEnabled,
                visible = valid.value,
                singleLine = TextFieldLineLimits.SingleLine,
                maxLength = 12,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                onValueChange = { content ->
                    onTextChanged(content)
                    query.value = content
                    validatePhoneNumber(model = selectedItem, number = text, context = context, onResult = onValidation, state = valid, selectedNumber = content)
                },
                leadingIcon = { inputText, isFocused -> PhoneNumberTextFieldLambda()(inputText, isFocused) },
                customText = { inputText ->
                    PhoneNumberFieldContent()(inputText)
                }
            )
        }
    }
}

// selectedCountry supplies the calling-code prefix and selectedNumber the digits;
// the region used for parsing always comes from model.
internal fun validatePhoneNumber(
    model: Country,
    number: String,
    context: Context,
    onResult: (Boolean) -> Unit,
    state: MutableState<Boolean>,
    selectedCountry: Country = model,
    selectedNumber: String = number
) {
    // The calling code and the digits are joined with no separator, and country and region are
    // chosen as described in the comment above the function.
    val validation = (selectedCountry.callingCode + selectedNumber).isValidPhoneNumber(context, model)
    if (validation.isSuccess) {
        state.value = validation.getOrNull() == true
    }
    // A parse failure always clears the flag, so the check mark hides for input that cannot be
    // parsed.
    if (validation.isFailure) {
        state.value = false
    }
    // onResult always receives the stored flag, so the caller and the check mark cannot disagree.
    onResult(state.value)
}

/**
 * The result is a failure only when parsing throws NumberParseException; a parsed number always
 * gives a success holding isValidNumber's verdict.
 */
private fun String.isValidPhoneNumber(context: Context, country: Country): Result<Boolean> {
    val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    val parsed = try {
        Result.success(PhoneNumberUtil.createInstance(context).parse(this, country.regionCode))
    } catch (e: NumberParseException) {
        Result.failure(e)
    }
    return if (parsed.isSuccess) {
        Result.success(phoneNumberUtil.isValidNumber(parsed.getOrNull()))
    } else {
        // The non-null assertion holds because this branch runs only when parsed is a failure.
        Result.failure(parsed.exceptionOrNull()!!)
    }
}
