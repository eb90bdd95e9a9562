/*
 * A three-argument composable lambda object whose kind picks what it draws. Kind 0 reads a
 * ProfileState and shows the country row text, kind 1 reads the parking settings state and shows
 * the notification description, and any other kind unpacks a Pair and forwards it to a
 * four-argument function. In kinds 0 and 1, p1 is the receiver scope, p2 the Composer and p3 the
 * change flags; the content is built as a composable lambda and run through asContent with those
 * same arguments.
 */
package app.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.Pair
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import language.stringResourceLocale as localizedFormattedString
import language.stringResourceLocale as localizedString
import settings.SettingsParkingViewModel
import theme3.AppTheme
import theme3.AppTypography
import app.ui.typography.TextSizes
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.settings.navigation.asContent

/**
 * captured must match kind: a State of ProfileState for 0, a State of ParkingUiState for 1, or a
 * four-argument function otherwise; a mismatch throws ClassCastException when invoke casts it.
 */
@Suppress("UNCHECKED_CAST")
class ProfileLambda2(
    private val kind: Int,
    private val captured: Any,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments are cast without checks, so callers must pass the scope or Pair first, then a
     * Composer, then an Int flags value, in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {

        0 -> {
            val countryState = captured as State<ProfileState>
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            // The inner row takes the width left in the caller's row through weight 1, and its
            // single Text fills that width and aligns its text to the end.
            val content: @Composable RowScope.() -> Unit = {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reading value inside the content makes this composition observe the state,
                    // so a changed country redraws the row.
                    val safeProfileState = countryState.value
                    val detail = safeProfileState.country
                    // A null country shows the empty-field placeholder in the placeholder color
                    // with the country empty description; a set country shows its flag, two spaces
                    // and its display name in the value color.
                    if (detail == null) {
                        // remember keeps one semantics lambda across recompositions, so the
                        // modifier gets the same block each time.
                        val semanticsBlock =
                            remember<SemanticsPropertyReceiver.() -> Unit> { { contentDescription = "country empty" } } as SemanticsPropertyReceiver.() -> Unit
                        Text(
                            text = localizedString(R.string.profile_settings_empty_field),
                            modifier =
                                Modifier
                                    .semantics(properties = semanticsBlock)
                                    .padding(end = FMXTheme.dimensions.spacing.medium)
                                    .fillMaxWidth()
                                    .alignByBaseline(),
                            color = AppTheme.colors.text.placeholder,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.withAppFont(AppTheme.bodyTextStyle),
                        )
                    } else {
                        val semanticsBlock =
                            remember<SemanticsPropertyReceiver.() -> Unit> { { contentDescription = "country" } } as SemanticsPropertyReceiver.() -> Unit
                        Text(
                            text = UserCountries.getFlag(detail) + "  " + UserCountries.getCountryDisplayName(
                                detail
                            ),
                            modifier =
                                Modifier
                                    .semantics(properties = semanticsBlock)
                                    .padding(end = FMXTheme.dimensions.spacing.medium)
                                    .fillMaxWidth()
                                    .alignByBaseline(),
                            color = AppTheme.colors.text.value,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.withAppFont(AppTheme.bodyTextStyle),
                        )
                    }
                }
            }
            // Runs the composable content with the composer and change flags passed in.
            (content.asContent<(RowScope, Composer, Int) -> Unit>())(rowScope, composer, p3 as Int)
        }

        1 -> {
            // The description string is formatted with the localized text of the current parking
            // interval, read from state on each composition.
            val state = captured as State<SettingsParkingViewModel.ParkingUiState>
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                Text(
                    text = localizedFormattedString(
                        R.string.parking_4411_notification_settings_description,
                        localizedString(state.value.parkingInterval.text),
                    ),
                    modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
                    color = FMXTheme.colors.textSecondary,
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.W400,
                    lineHeight = 21.sp,
                )
            }
            // Runs the composable content with the composer and change flags passed in.
            (content.asContent<(AnimatedVisibilityScope, Composer, Int) -> Unit>())(scope, composer, p3 as Int)
        }

        else -> (captured as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
            (p1 as Pair<*, *>).first,
            p1.second,
            p2 as Composer,
            p3 as Int,
        )
    }

}
