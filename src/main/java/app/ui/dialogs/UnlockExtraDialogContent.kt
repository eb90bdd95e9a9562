/*
 * Draws the unlock dialog as a padded, rounded column: the title, an optional description, the
 * code field and a single action button. All visible text comes from the info object, namely
 * title, description and emptyText as the button label. The button passes info, context and the
 * shared code state to viewModel.unlock, so the check and any reset of the code happen there and
 * not in this composable. The modifier chain on the column matches the edit-username dialog, so
 * both dialogs share the same outer inset, background and inner spacing.
 */
package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.composables.FilledButton
import app.ui.dialogs.UnlockExtraDialogViewModel.UnlockExtraDialogContentState
import app.ui.compose3.bodyFontSize
import app.ui.compose3.textColor
import theme3.appTheme
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * visibleState holds the typed code; it comes from the holder of the dialog and is passed down to the code field and to
 * unlock, which can change it through the shared MutableState.
 */
class UnlockExtraDialogContent(
    val context: Context,
    val visibleState: MutableState<String>,
    val modifier: Modifier,
    val info: UnlockExtraDialogViewModel.UnlockExtraDialogContent,
    val viewModel: UnlockExtraDialogViewModel
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = modifier.padding(
                        horizontal = FMXTheme.dimensions.radius.medium
                    ).roundedClip().background(
                    color = appTheme().colors.backgrounds.primary
                ).padding(FMXTheme.dimensions.spacing.medium)
        ) {
            // The title uses a fixed 30 sp size instead of a theme font size, so it does not
            // follow the theme's title scale.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                color = textColor(),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                text = info.title,
                textAlign = TextAlign.Center
            )

            // A description that is null or an empty string is skipped entirely, top padding
            // included, so the code field then sits directly under the title.
            if (!info.description.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .padding(
                            top = FMXTheme.dimensions.radius.medium
                        )
                        .fillMaxWidth(),
                    color = textColor(),
                    fontSize = bodyFontSize(),
                    text = info.description,
                    textAlign = TextAlign.Center
                )
            }

            // Code input, shown with the app's text selection colors
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = FMXTheme.colors.palette.accent.primary,
                    backgroundColor = appTheme().brand.tertiary.value
                )
            ) {
                // The field gets a fresh Modifier instead of this class's modifier, so the
                // caller's modifiers apply only to the column. It gets the same visibleState
                // instance that the button later passes to unlock, so both work on one value.
                UnlockCodeFieldContent(
                    context = context,
                    state = visibleState,
                    modifier = Modifier,
                    content = info,
                    viewModel = viewModel
                )
            }

            // The Row exists only to center the single button horizontally below the field, with
            // small spacing above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = FMXTheme.dimensions.spacing.small
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The button's label is info.emptyText rather than a fixed string resource.
                FilledButton(
                    modifier = Modifier
                        .semantics {
                            role = Role.Button
                        },
                    text = info.emptyText,
                    style = ButtonStyle.Standard,
                    size = ButtonSize.Regular,
                    onClick = remember(
                        viewModel,
                        info,
                        context
                    ) {
                        {
                            // The MutableState itself is passed, not its current string. unlock
                            // therefore reads the code as it is at click time and can write back
                            // to it, for example clearing the field. The remember keys leave out
                            // visibleState, so the lambda is rebuilt only when the view model,
                            // info or context changes.
                            viewModel.unlock(
                                info,
                                context,
                                visibleState
                            )
                        }
                    }
                )
            }
        }
    }
}
