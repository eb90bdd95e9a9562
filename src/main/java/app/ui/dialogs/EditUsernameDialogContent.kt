/*
 * Draws the edit-username dialog as one padded, rounded column: a centered bold title, the
 * username text field, a Save button and a Close strip. invoke() must run inside a composition,
 * and it emits the whole tree each time it is called. Every user action goes to the one view
 * model. The field reports typing through onUsernameChanged, Save and the keyboard's Done call
 * saveUsername(), and Close calls dismiss(). The field shows only state.username, so typed text
 * appears only after the caller recomposes this class with an updated state.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonStyle
import app.ui.composables.FilledButton
import app.ui.dialogs.EditUsernameDialogViewModel.EditUsernameDialogState
import resources.localizedString
import rge.tech.usuarios.R
import app.ui.compose3.textColor
import theme3.appTheme
import app.ui.compose3.titleFontSize
import theme3.FMXTheme
import app.ui.compose3.roundedClip

class EditUsernameDialogContent(
    val modifier: Modifier,
    val state: EditUsernameDialogState,
    val viewModel: EditUsernameDialogViewModel
) {
    @Composable
    operator fun invoke() {
        // The order of modifiers sets the layout: the outer horizontal padding sits outside the
        // rounded clip, the background is painted inside it, and the inner medium spacing only
        // insets the content. Moving background() before roundedClip() would paint outside
        // whatever shape the clip applies.
        Column(
            modifier = modifier.padding(
                        horizontal = FMXTheme.dimensions.radius.medium
                    ).roundedClip().background(
                    color = appTheme().colors.backgrounds.primary
                ).padding(FMXTheme.dimensions.spacing.medium)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = localizedString(R.string.profile_settings_edit_username),
                color = textColor(),
                fontSize = titleFontSize(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Username input, shown with the app's text selection colors
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = FMXTheme.colors.palette.accent.primary,
                    backgroundColor = appTheme().brand.tertiary.value
                )
            ) {
                // The field gets this class's own modifier, which is already applied to the
                // Column, so any modifiers from the caller are applied a second time to the
                // TextField. The trailing () runs the new object's invoke(); without it the object
                // is built and nothing is drawn.
                EditUsernameFieldContent(
                    modifier = modifier,
                    state = state,
                    viewModel = viewModel
                )()
            }

            // The Save button is centered in the column and marked with the Button role for
            // accessibility. Its click lambda is remembered per view model, so recompositions
            // reuse the same instance until the view model changes.
            FilledButton(
                modifier = Modifier
                    .semantics {
                        role = Role.Button
                    }
                    .padding(top = FMXTheme.dimensions.spacing.small)
                    .align(Alignment.CenterHorizontally),
                text = localizedString(R.string.action_save),
                style = ButtonStyle.Standard,
                size = ButtonSize.Regular,
                onClick = remember(viewModel) {
                    {
                        // No text is passed here, so the username that gets saved must come from
                        // state held by the view model, which onUsernameChanged keeps up to date.
                        viewModel.saveUsername()
                    }
                }
            )

            // The Close strip is a full-width pill 60 dp tall. The top padding comes before clip()
            // and clickable(), so the gap above it is not part of the touch area. The clip comes
            // before clickable(), so the press ripple follows the rounded outline.
            Box(
                modifier = Modifier
                    .padding(
                        top = FMXTheme.dimensions.radius.medium
                    )
                    .height(60.dp)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .clickable(
                        onClick = remember(viewModel) {
                            {
                                // Closing does not save. Any text typed since the last
                                // saveUsername() call is left to the view model to keep or
                                // discard.
                                viewModel.dismiss()
                            }
                        }
                    ),
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        modifier = Modifier,
                        color = appTheme().core.error,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        text = localizedString(R.string.close),
                        textAlign = TextAlign.Center
                    )
                })
        }
    }
}
