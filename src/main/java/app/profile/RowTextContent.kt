/*
 * Draws one trailing cell of a settings or profile row, with the branch chosen by kind. The code
 * casts captured to State<ProfileState> for kind 0 and to NavigationUIState otherwise, so a
 * mismatched pair throws ClassCastException. Each branch nests a Row that takes a weighted share
 * of the caller's row and end-aligns its content against the text baseline.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme3.AppTypography
import theme3.FMXTheme
import app.ui.typography.TextSizes as FontSizes
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone
import composables.texts.ProLabels
import composables.texts.TextFont
import settings.SettingsNavigationViewModel
import language.stringResourceLocale
import theme3.spacedByTheme

// Kind 0 shows the profile birthday value, any other kind the settings navigation value or a pro label.
class RowTextContent(val kind: Int, val captured: Any) {
    /**
     * Must run inside a Row's content, because the modifiers use the scope's weight and the nested
     * RowScope's alignByBaseline.
     */
    @Composable
    fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                // Reading state.value during composition subscribes this call, so a change to the
                // profile state recomposes it.
                val state = captured as State<ProfileState>
                Row(
                    horizontalArrangement = spacedByTheme(Arrangement),
                    verticalAlignment = Alignment.Top,
                    modifier = with(scope) { Modifier.weight(1f) }
                ) {
                    // A missing birthday shows the empty-field placeholder in the hint colour
                    // instead of a date.
                    if (state.value.birthday == null) {
                        Text(
                            color = FMXTheme.colors.text().hint(), overflow =
                            TextOverflow.Ellipsis, maxLines = 1, text =
                            stringResourceLocale(rge.tech.usuarios.R.string.profile_settings_empty_field), style =
                            AppTypography.titleMedium(FMXTheme.typography), modifier = Modifier
                                .semantics(properties = { contentDescription = "gender" }).padding(start = 0.dp, top = 0.dp,
                                    end = FMXTheme.dimensions.spacing.medium, bottom = 0.dp).fillMaxWidth()
                                .alignByBaseline(), textAlign = TextAlign.End)
                    } else {
                        // A new formatter is built on every recomposition. It writes a two-digit
                        // day and month and a four-digit year, joined by hyphens.
                        val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy")

                        // UTC keeps the calendar day of an instant stored at UTC midnight; the
                        // device zone with a negative offset would show the previous day.
                        formatter.timeZone = TimeZone.getTimeZone("UTC")

                        // Non-null here because the null case took the other branch.
                        val text = formatter.format(state.value.birthday!!)

                        Text(
                            color = FMXTheme.colors.text().primary().color(), overflow =
                            TextOverflow.Ellipsis, maxLines = 1, text =
                            text, style =
                            AppTypography.titleMedium(FMXTheme.typography), modifier = Modifier
                                .semantics(properties = { contentDescription = "gender" }).padding(start = 0.dp, top = 0.dp,
                                    end = FMXTheme.dimensions.spacing.medium, bottom = 0.dp).fillMaxWidth()
                                .alignByBaseline(), textAlign = TextAlign.End)
                    }
                }
            }
            else -> {
                val uiState = captured as SettingsNavigationViewModel.NavigationUIState

                Row(
                    horizontalArrangement = spacedByTheme(Arrangement),
                    verticalAlignment = Alignment.Top,
                    modifier = with(scope) { Modifier.weight(2f, false) }
                ) {
                    // Pro users see the contact link text; everyone else sees a pro label in its
                    // place.
                    if (uiState.isPro) {
                        Text(
                            uiState.contactLinkText, modifier = Modifier
                                .weight(0.5f).alignByBaseline(),
                            color = FMXTheme.colors.textSecondary, fontSize = FontSizes.settingsValue(), textAlign = TextAlign.End,
                            lineHeight = 21.78.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    } else {
                        Box(
                            contentAlignment = Alignment.TopStart, modifier =
                            Modifier.weight(0.5f)
                        ) {
                            ProLabels(
                                modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = FMXTheme.dimensions.spacing.medium),
                                textFont = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize)
                            )
                        }
                    }
                }
            }
        }
    }
}
