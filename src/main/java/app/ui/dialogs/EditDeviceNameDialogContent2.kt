package app.ui.dialogs

import androidx.appcompat.app.d_2
import androidx.car.app.u0_2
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
import androidx.compose.ui.graphics.colorspace.a_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.h_2
import androidx.credentials.i_2
import androidx.credentials.j
import androidx.media3.exoplayer.source.mediaparser.f_2
import app.ui.dialogs.EditDeviceNameViewModel.EditDeviceNameState
import buttons.ButtonColors2
import buttons.ButtonRole
import composables.FilledButtonText
import rge.tech.usuarios.R
import strings.StringResources
import app.ui.compose3.MiscUtils
import typography.FontSizes

/**
 * Stateless: the text shown comes from state, and every user action goes to callbacks, so the view
 * model owns both the name and when the dialog closes.
 */
@Composable
internal fun EditDeviceNameDialogContent(
    modifier: Modifier,
    state: EditDeviceNameState,
    callbacks: EditDeviceNameViewModel,
) {
    Column(
        modifier = j.c(
            i_2.c(modifier.padding(horizontal = f_2.b()))
                .background(color = u0_2.a()),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The column aligns children to the start, so the title needs fillMaxWidth for its
        // centered alignment to take effect.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = StringResources.text(R.string.dot_settings_name_edit_title),
            fontSize = FontSizes.title(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = a_2.a(),
        )

        // This override applies only to the text field inside the provider. The selection handle
        // and highlight share one colour.
        CompositionLocalProvider(
            LocalTextSelectionColors provides
                    TextSelectionColors(
                        handleColor = h_2.a(),
                        backgroundColor = h_2.a(),
                    ),
        ) {
            DeviceNameTextField(
                modifier,
                state,
                callbacks
            )
        }

        FilledButtonText(
            modifier = Modifier
                .semantics {
                    // A traversal index above the default 0 makes accessibility services reach
                    // Save after its siblings.
                    traversalIndex = 1f
                }
                .padding(top = d_2.a())
                .align(Alignment.CenterHorizontally),
            text = StringResources.text(R.string.action_save),
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
        ) {
            // The keyboard's Done action calls this same method, so both ways of submitting behave
            // the same.
            callbacks.onSubmitClicked()
        }

        // Padding comes before clip and clickable, so the gap above is not tappable. Clip comes
        // before clickable, so the press ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .padding(top = f_2.b())
                .height(60.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .clickable {
                    callbacks.onCloseClicked()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier,
                text = StringResources.text(R.string.close),
                color = MiscUtils.primaryColor(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
