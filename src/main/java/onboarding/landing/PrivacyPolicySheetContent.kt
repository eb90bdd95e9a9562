/*
 * Renders a privacy consent sheet with an illustration, a title, a description, a line holding a
 * privacy policy link and a terms link, a consent row and a Continue button. A single remembered
 * boolean holds acceptance. The consent row's click handler and the checkbox's change callback
 * both write it, and the button reads it to decide whether it is enabled. The Continue click goes
 * straight to the caller's onContinueClicked, so the caller learns of acceptance only by receiving
 * that click.
 */
package onboarding.landing

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import locale.LocaleResolver.Companion.resolveLocale
import language.LanguageManager
import language.stringResourceLocale as localizedFormattedString
import language.stringResourceLocale as localizedString
import rge.tech.usuarios.R
import buttons.AppButton
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonVariant
import ui.checkbox.Checkbox
import theme3.AppTheme

@Composable
internal fun PrivacyPolicySheetContent(
    modifier: Modifier = Modifier,
    onContinueClicked: () -> Unit
) {
    // The context is read here because both link URLs need it to resolve a language code while the
    // annotated string is being built.
    val context: Context = LocalContext.current
    // remember keeps the value across recompositions only. It starts as false whenever the sheet
    // enters composition and is not saved when the activity is recreated.
    val isPrivacyPolicyAccepted: MutableState<Boolean> = remember { mutableStateOf(value = false) }

    Column(
        modifier = modifier
            .padding(all = AppTheme.dimensions.spacing.medium)
            .semantics(mergeDescendants = false) {},
        verticalArrangement = Arrangement.spacedBy(
            space = AppTheme.dimensions.spacing.large
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = AppTheme.dimensions.spacing.small
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_privacy),
                contentDescription = "privacy image",
                modifier = Modifier
                    .size(AppTheme.dimensions.iconSizes.illustration)
            )

            // The title and description are capped at two lines, so longer translations are cut
            // with an ellipsis rather than growing the sheet.
            Text(
                text = localizedString(R.string.onboarding_privacy_title_light),
                style = AppTheme.typography.headlineMedium.copy(
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = localizedString(R.string.onboarding_privacy_policy_description),
                style = AppTheme.typography.bodyLarge.copy(
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Each pushLink opens a LinkAnnotation.Url range that the matching pop closes, and
            // withStyle styles only the visible label inside it. Text appended between the two
            // links therefore stays unstyled and cannot be tapped.
            val annotatedString = buildAnnotatedString {
                // The privacy URL is a format resource filled with the language code from
                // LanguageManager.resolveFallbackLocale. The terms URL below uses resolveLocale
                // instead, so changing one resolver leaves the other link unchanged.
                pushLink(
                    LinkAnnotation.Url(
                        url = localizedFormattedString(
                            R.string.url_privacy_policy,
                            LanguageManager.resolveFallbackLocale(
                                appContext = context
                            ).languageCode
                        )
                    )
                )
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.text.link,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(localizedString(R.string.privacy_policy))
                }
                // This pop ends the privacy link range. Without it, the separator and the terms
                // label would also fall inside the privacy link.
                pop()

                append(" · ")

                // The terms URL is built like the privacy URL, but its language code comes from
                // resolveLocale.
                pushLink(
                    LinkAnnotation.Url(
                        url = localizedFormattedString(
                            R.string.url_terms_and_conditions,
                            resolveLocale(
                                context = context
                            ).languageCode
                        )
                    )
                )
                withStyle(
                    style = SpanStyle(
                        color = AppTheme.colors.text.link,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(localizedString(R.string.common_tos))
                }
                pop()
            }

            // Both links share one Text with a two-line limit, so on narrow screens the terms link
            // may be truncated along with its label.
            Text(
                text = annotatedString,
                style = AppTheme.typography.bodyLarge.copy(
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // The whole row is clickable, so tapping the label text or the background also flips
        // acceptance, not only the checkbox.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadii.medium))
                .background(AppTheme.colors.surface.secondary)
                .clickable {
                    // The click negates the current value, so a second tap withdraws acceptance
                    // and disables Continue again.
                    isPrivacyPolicyAccepted.value = !isPrivacyPolicyAccepted.value
                }
                .padding(
                    vertical = AppTheme.dimensions.spacing.small,
                    horizontal = AppTheme.dimensions.spacing.medium
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = AppTheme.dimensions.spacing.small
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox is fixed at 16 dp, whatever the surrounding text size.
            val checkboxSemanticsModifier: Modifier = Modifier
                .size(16.dp)
                .semantics {}

            // The checkbox's onCheckedChange stores the value it is given, while the row click
            // above inverts the stored value. Both write the same state, so the checkbox and the
            // button stay in step.
            Checkbox(
                modifier = checkboxSemanticsModifier,
                checked = isPrivacyPolicyAccepted.value,
                fillColor = AppTheme.colors.accent.primary.color,
                // Once accepted, the border takes the fill color
                borderColor = if (isPrivacyPolicyAccepted.value) {
                    AppTheme.colors.accent.primary.color
                } else {
                    AppTheme.colors.outline.primary.stateColor
                },
                onCheckedChange = { isCheckboxChecked: Boolean ->
                    isPrivacyPolicyAccepted.value = isCheckboxChecked
                },
                checkmark = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null
                    )
                }
            )

            // The consent label has no click handler of its own and relies on the row's click
            // handler.
            Text(
                text = localizedString(R.string.agree_policy_checkbox_text),
                style = AppTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // enabled follows the acceptance state on every recomposition, so onContinueClicked can
        // fire only while acceptance is true.
        AppButton(
            modifier = Modifier.semantics {},
            variant = ButtonVariant.Primary,
            size = ButtonSize.Large,
            enabled = isPrivacyPolicyAccepted.value,
            onClick = onContinueClicked
        ) {
            Text(text = localizedString(R.string.common_continue))
        }
    }
}
