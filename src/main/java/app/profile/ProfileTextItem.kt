/*
 * A function object shaped like a composable RowScope lambda. It builds content that shows the
 * profile username right-aligned on one line. When the name is null or empty, it shows a localized
 * empty-field placeholder in the secondary text color instead. It then runs that content with the
 * composer and flags it is given.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.AppTypography as TextStyles
import theme3.FMXTheme
import theme3.spacedByTheme
import app.settings.navigation.asContent

/**
 * Holds the State itself rather than a value, so every invocation reads the current ProfileState.
 */
class ProfileTextItem(
    private val profileState: State<ProfileState>,
) : (RowScope, Composer, Int) -> Unit {
    /**
     * row becomes the receiver of the content, and composer and changed are handed through
     * unchanged.
     */
    override fun invoke(
        row: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        val profileState = profileState

        // Modifier.weight needs a RowScope receiver, which is why the content is typed RowScope.()
        // -> Unit. The inner Row takes the space left over by its siblings in the caller's row.
        val content: @Composable RowScope.() -> Unit = {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = spacedByTheme(Arrangement),
                verticalAlignment = Alignment.Top,
            ) {
                // The state is read during composition, so a change in ProfileState recomposes
                // this content.
                val username = (profileState).value.username
                // null and "" both take the placeholder branch. A whitespace-only name such as " "
                // is shown as it is.
                if (username != null && username != "") {
                    // alignByBaseline lines the text up with its siblings' baselines, and long
                    // names are cut to one line with an ellipsis.
                    Text(
                        text = username,
                        modifier =
                            Modifier
                                .semantics(properties = remember { UsernameSemantics.UsernameSemanticsLambda })
                                .padding(end = FMXTheme.dimensions.spacing.medium)
                                .fillMaxWidth()
                                .alignByBaseline(),
                        style = TextStyles.textItemStyle(AppTheme.getTypography()),
                        color = AppTheme.getColors().textColors().primary(),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                } else {
                    // Each branch attaches its own remembered semantics object, so the placeholder
                    // and a real username carry different semantics.
                    Text(
                        text = stringResourceLocale(R.string.profile_settings_empty_field),
                        modifier =
                            Modifier
                                .semantics(properties = remember { UsernameEmptySemantics.UsernameEmptySemanticsLambda })
                                .padding(end = FMXTheme.dimensions.spacing.medium)
                                .fillMaxWidth()
                                .alignByBaseline(),
                        style = TextStyles.textItemStyle(AppTheme.getTypography()),
                        color = AppTheme.getColors().textColors().secondary(),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        // Runs the composable content with the composer handed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content.asContent<(RowScope, Composer, Int) -> Unit>()).invoke(row, composer, changed)
    }
}
