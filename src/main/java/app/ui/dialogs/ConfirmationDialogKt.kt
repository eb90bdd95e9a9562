/*
 * Renders a confirmation dialog driven by a view model's state flow. ConfirmationDialog collects
 * that state and shows the dialog only while it is ShowDialog. It replaces the text fields with
 * localized strings wherever a resource id is set, then passes the result to DialogContent inside
 * AnimatedVisibility. DialogContent lays out an optional icon, title, description and primary
 * button, plus an optional cancel row. The primary button runs the content's own buttonOnClick.
 * The cancel row sends a HideDialog event back to the view model, carrying the current content.
 */
@file:JvmName("ConfirmationDialogKt")

package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.FilledButtonText
import app.core.coroutines.isNotNullOrEmpty
import design.extensions.formatHashtagBold
import theme3.FMXTheme
import theme3.bodyLineHeight
import theme3.fontSizeMediumLarge
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonColors2
import app.ui.compose3.roundedClip
import language.stringResourceLocale

@Composable
fun ConfirmationDialog(
    modifier: Modifier = Modifier,
    confirmationDialogViewModel: ConfirmationDialogViewModel
) {

    // Each emission from the view model's state recomposes this function, so visibility and
    // content are re-evaluated on every state change.
    val uiState = confirmationDialogViewModel.state.collectAsState()

    val showDialog = uiState.value.state is ConfirmationDialogViewModel.DialogState.ShowDialog

    // Content is resolved in the hide state too, taken from HideDialog when it carries some. This
    // keeps the dialog's text in place while AnimatedVisibility plays its exit transition, rather
    // than switching to default content.
    val confirmationDialogContent = when(uiState.value.state){
        is ConfirmationDialogViewModel.DialogState.ShowDialog -> {
            (uiState.value.state as ConfirmationDialogViewModel.DialogState.ShowDialog).confirmationDialogContent
        }
        is ConfirmationDialogViewModel.DialogState.HideDialog -> {
            (uiState.value.state as ConfirmationDialogViewModel.DialogState.HideDialog).confirmationDialogContent ?: ConfirmationDialogViewModel.ConfirmationDialogContent()
        }
        else -> ConfirmationDialogViewModel.ConfirmationDialogContent()
    }.let { content ->
        content.copy(
            title = content.titleRes?.let { stringResourceLocale(it) } ?: content.title,
            description = content.descriptionRes?.let { stringResourceLocale(it) } ?: content.description,
            buttonText = content.buttonTextRes?.let { stringResourceLocale(it) } ?: content.buttonText,
        )
    }

    // The content stays composed until the exit transition finishes after showDialog turns false.
    AnimatedVisibility(
        visible = showDialog
    ) {
        // The description argument and content.description come from the same resolved object
        // here. DialogContent gates on content.description but draws the argument.
        DialogContent(
            modifier = modifier,
            content = confirmationDialogContent,
            description = confirmationDialogContent.description,
            onCancel = { confirmationDialogViewModel.getUIEvent(ConfirmationDialogViewModel.UIEvent.HideDialog(confirmationDialogContent)) }
        )
    }
}

/**
 * The first 16dp horizontal padding sits outside the rounded clip and background, leaving a margin
 * around the surface. The second sits inside it, insetting the children. The bottom padding is
 * larger when a cancel row will be drawn beneath the button.
 */
@Composable
fun DialogContent(
    modifier: Modifier,
    content: ConfirmationDialogViewModel.ConfirmationDialogContent,
    description: String,
    onCancel: () -> Unit
) = Column(
    modifier = modifier
        .padding(horizontal = 16.dp)
        .roundedClip()
        .background(FMXTheme.colors.BgModal.bgModalSurfacePrimary.value)
        .padding(horizontal = 16.dp)
        .padding(
            top = 16.dp,
            bottom = if (content.cancelButtonText != null) FMXTheme.dimensions.dimen16.large else FMXTheme.dimensions.dimen16.small
        ),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is centred on its own even though this column aligns children to Start. It has
        // no content description, so accessibility services skip it.
        content.icon?.let { icon ->
            Image(
                modifier = Modifier
                    .size(FMXTheme.dimensions.dimen100.icon)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = icon),
                contentDescription = null
            )
        }

        // The title and description are each drawn only when their string is neither null nor
        // empty. Both are centred across the full width.
        if (content.title.isNotNullOrEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = content.title.formatHashtagBold(),
                color = FMXTheme.colors.TypographyColor.strongTxt.value,
                textAlign = TextAlign.Center,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = FMXTheme.dimensions.lineHeight.heading
            )
        }

        if (content.description.isNotNullOrEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = description.formatHashtagBold(),
                color = FMXTheme.colors.TypographyColor.strongTxt.value,
                textAlign = TextAlign.Center,
                fontSize = fontSizeMediumLarge()
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The primary button only appears when there is button text. makeRed selects the
        // destructive role, and any other value gives the standard action role.
        if (content.buttonText.isNotNullOrEmpty()) {
            FilledButtonText(
                modifier = Modifier
                    .padding(top = bodyLineHeight())
                    .semantics {}
                    .align(Alignment.CenterHorizontally),
                text = content.buttonText,
                role = if (content.makeRed) ButtonRole.Destructive else ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = remember(content) {
                    {
                        content.buttonOnClick()
                    }
                }
            )
        }

        // The cancel row is drawn whenever cancelButtonText is non-null, even when it is empty.
        // Clipping to CircleShape before clickable confines the press feedback to the pill shape.
        if (content.cancelButtonText != null) {
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier,
                    text = content.cancelButtonText,
                    color = FMXTheme.colors.TextToken.content,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
