/*
 * Lays out the pin-confirmation card as a fixed-height picture area, a confirm button and a close
 * row. The confirm button only runs the callback carried in the content. The close row calls the
 * view model's hide(), which moves the state to Hide so the parent dialog animates out.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogContent
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import app.ui.composables.FilledButtonText
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * The body of [UserPinConfirmSelectionDialog].
 *
 * Renders the selected user pin with a "this pin" confirm button and a "close" action
 * that hides the dialog.
 */
@Composable
internal fun UserPinConfirmSelectionDialogBody(
    modifier: Modifier,
    content: UserPinConfirmSelectionDialogContent,
    viewModel: UserPinConfirmSelectionDialogViewModel
) {
    // Modifier order matters here. The outer horizontal padding sits outside the rounded clip and
    // background, leaving a margin around the card, and the trailing padding insets the content
    // inside the filled shape.
    Column(
        modifier = modifier.padding(horizontal = FMXTheme.dimensions.radius.medium).roundedClip().background(AppTheme.colors.backgrounds.dialog.fill).padding(FMXTheme.dimensions.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 400dp box clips its children to the rounded shape, so the cropped full-size image
        // does not spill past the card corners.
        Box (
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                    .height(400.dp).roundedClip()
        ) {
            // Both images pass a null content description, so they carry no spoken label for
            // accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_user_pin_select),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Overlays the selected pin's own confirmation icon, 39dp above the box's bottom edge,
            // on top of the image drawn first.
            Image(
                painter = painterResource(content.userPin.confirmationIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 39.dp)
            )

        }
        FilledButtonText(
            modifier = Modifier
                .padding(top = AppTheme.dimensions.spacing.rootMargin)
                .align(Alignment.CenterHorizontally),
            text = stringResourceLocale(R.string.user_this_pin),
            role = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
        ) {
            // Does nothing when the content has no callback, as with the default content; the
            // dialog is not hidden here.
            content.confirmationCallback?.invoke()
        }

        // Clipping to CircleShape before clickable bounds the touch ripple to the pill-shaped row.
        Box(
            modifier = Modifier
                .padding(top = FMXTheme.dimensions.radius.medium)
                .height(60.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .clickable { viewModel.hide() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResourceLocale(R.string.close),
                modifier = Modifier,
                color = AppTheme.colors.texts.action,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
