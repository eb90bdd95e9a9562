/*
 * Lays out the phone number step: a title, a country-aware number field and a description fill the
 * upper area, with the send-SMS button below. The screen holds no state; the number, country and
 * submit flag come from the caller, and every edit, validation result and tap leaves through the
 * callbacks, so the caller must feed changed values back for the field and button to update. The
 * file-level JVM name makes the function reachable from Java as PhoneNumberScreen.Content.
 */
@file:JvmName("PhoneNumberScreen")

package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.compose3.titleColor as signalColor
import nl.talririx.fmx.models.data.country.Country
import app.ui.compose3.ThemeUtils
import app.ui.buttons.ButtonColors2 as ButtonColors
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import composables.texts.PhoneNumberTextField
import app.ui.compose3.defaultSpacing as contentSpacing
import app.ui.compose3.titleFontSize
import language.stringResourceLocale
import theme3.AppTheme
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
@JvmName("Content")
fun PhoneNumberScreen(
    modifier: Modifier,
    phoneNumber: String,
    submitEnabled: Boolean,
    country: Country?,
    onCountryChanged: (Country) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onPhoneNumberValidation: (Boolean) -> Unit,
    onSentSms: () -> Unit,
) {
    // The horizontal padding here applies to both the content and the button.
    Column(
        modifier
            .fillMaxSize()
            .padding(horizontal = ThemeUtils.spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Weight 1 lets this column take all the height the button leaves over, which keeps the
        // button at the bottom of the screen.
        Column(
            Modifier
                .padding(top = AppTheme.dimensions.spacing.contentTop)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.contentSpacing(),
        ) {
            // --- Title ---
            Text(
                text = stringResourceLocale(R.string.je_telefoonnummer),
                fontSize = titleFontSize(),
                lineHeight = 41.6.sp,
                fontFamily = FontFamily(Font(R.font.inter)),
                fontWeight = FontWeight.W800,
                color = signalColor(),
                textAlign = TextAlign.Center,
            )

            // A null country shows as the Netherlands without calling onCountryChanged, so the
            // caller still holds null until the user picks a country.
            PhoneNumberTextField(
                Modifier,
                phoneNumber,
                true,
                country ?: Country.Netherlands,
                onCountrySelectedChanged = onCountryChanged,
                onTextChanged = onPhoneNumberChanged,
                onValidation = onPhoneNumberValidation,
            )

            Text(
                text = stringResourceLocale(R.string.phone_number_desc_norsavex),
                style = AppTheme.typography.bodyLarge.copy(letterSpacing = 0.sp, lineHeight = 27.sp),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }

        // Stays disabled until the caller sets submitEnabled; the Button role tells screen readers
        // what kind of element this is.
        FilledButtonText(
            modifier =
                Modifier
                    .padding(bottom = AppTheme.dimensions.spacing.contentBottom)
                    .semantics { role = Role.Button },
            text = stringResourceLocale(R.string.sent_sms),
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors.ActionButtonElevation,
            enabled = submitEnabled,
            onClick = onSentSms,
        )
    }
}
