/*
 * Builds the edit-device-name dialog body as one column: a centered title, the device name field,
 * a save button and a close row. The composable holds no state of its own. It reads the name from
 * EditDeviceNameState and sends each action to the view model: edits go to onDeviceNameChanged,
 * while save and keyboard Done both go to onSubmitClicked. Tapping the close row calls
 * onCloseClicked. The view model is expected to produce a new state, which recomposes this
 * content.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialogs.EditDeviceNameViewModel.EditDeviceNameState
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import rge.tech.usuarios.R
import resources.StringResources
import app.ui.typography.TextSizes as FontSizes
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
internal fun EditDeviceNameDialogContent2(
    modifier: Modifier,
    state: EditDeviceNameState,
    callbacks: EditDeviceNameViewModel,
) {
    // Modifier order matters here. The horizontal padding is applied before the clip, so it stays
    // a transparent margin. The clip comes before the background, so the background fills only the
    // clipped shape. The last padding is inside the background, so the content sits inset on the
    // colored surface.
    Column(
        modifier = modifier.padding(horizontal = FMXTheme.dimensions.radius.medium).roundedClip()
                .background(color = FMXTheme.colors.permissions.abstracts.low).padding(FMXTheme.dimensions.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title fills the full width so that TextAlign.Center centers it across the whole
        // dialog, not just within its own text width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = StringResources.text(R.string.dot_settings_name_edit_title),
            fontSize = FontSizes.title(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = FMXTheme.colors.textPrimary,
        )

        // The override applies only inside this provider. The selection handle and the selection
        // highlight both use iconTint, matching the field's cursor and indicator, while the title
        // and buttons outside are unaffected.
        CompositionLocalProvider(
            LocalTextSelectionColors provides
                    TextSelectionColors(
                        handleColor = FMXTheme.colors.iconTint,
                        backgroundColor = FMXTheme.colors.iconTint,
                    ),
        ) {
            // The field receives the same modifier that was passed to the dialog. Its own top
            // padding and full width are chained onto that modifier.
            DeviceNameTextField(
                modifier,
                state,
                callbacks
            )
        }

        // The button is centered on its own through align, overriding the column's Start
        // alignment.
        FilledButtonText(
            modifier = Modifier
                .semantics {
                    // A traversal index of 1 places the save button after siblings that keep the
                    // default index of 0 in accessibility traversal order.
                    traversalIndex = 1f
                }
                .padding(top = FMXTheme.dimensions.spacing.small)
                .align(Alignment.CenterHorizontally),
            text = StringResources.text(R.string.action_save),
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
        ) {
            // This is the same call the keyboard's Done action makes, so both ways of submitting
            // go through one view model method.
            callbacks.onSubmitClicked()
        }

        // The row is clipped to CircleShape before clickable is applied, so the touch ripple stays
        // inside the pill shape across the 60dp-high, full-width row.
        Box(
            modifier = Modifier
                .padding(top = FMXTheme.dimensions.radius.medium)
                .height(60.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .clickable {
                    // Closing goes through the view model, which is left to decide whether the
                    // dialog is dismissed.
                    callbacks.onCloseClicked()
                },
            contentAlignment = Alignment.Center,
        ) {
            // The label uses a fixed 22.sp size, so unlike the title it does not follow FontSizes.
            Text(
                modifier = Modifier,
                text = StringResources.text(R.string.close),
                color = FMXTheme.colors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
