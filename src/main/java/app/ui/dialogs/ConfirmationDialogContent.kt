/*
 * Draws a confirmation dialog whose title, description and up to two buttons all come from
 * dialogState, while viewModel receives every way of closing it. The layout is a full-size
 * outlined card holding a column: a title row, the description, then a row of buttons, with
 * ThemeUtils spacers between them. A back press or an outside tap goes to viewModel.hideDialog.
 * The cancel button sends a HideDialog UI event carrying dialogState. The confirm button only runs
 * dialogState.buttonOnClick, so closing the dialog after a confirm is up to that callback. Each
 * button appears only when its text condition holds.
 */
package app.ui.dialogs

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.compose3.ThemeUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConfirmationDialogContent(
    modifier: Modifier,
    dialogState: ConfirmationDialogViewModel.ConfirmationDialogContent,
    viewModel: ConfirmationDialogViewModel
) {
    // usePlatformDefaultWidth = false drops the platform's dialog width limit, so the card's
    // fillMaxSize can stretch to the window instead of being held to the default dialog width.
    Dialog(
        onDismissRequest = { viewModel.hideDialog() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ), content = {
            OutlinedCard(
                modifier = modifier
                    .fillMaxSize()
                    .padding(all = ThemeUtils.spacing),
                content = {
                    Column(
                        modifier = modifier
                            .fillMaxSize()
                            .padding(all = ThemeUtils.spacing)
                    ) {
                        Row(
                            modifier = modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(alignment = Alignment.Start),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the title all of the row's width, so
                            // TextAlign.Center centres it across the whole dialog rather than
                            // inside a box only as wide as the text.
                            Text(
                                modifier = modifier
                                    .wrapContentSize()
                                    .weight(weight = 1f),
                                style = MaterialTheme.typography.titleMedium,
                                text = dialogState.title,
                                textAlign = TextAlign.Center
                            )

                        }
                        // The same spacer call sits between title and description and between
                        // description and buttons, which keeps both gaps equal.
                        ThemeUtils.spacerHorizontal()
                        Text(
                            modifier = modifier
                                .wrapContentSize(),
                            style = MaterialTheme.typography.bodyMedium,
                            text = dialogState.description,
                            textAlign = TextAlign.Center
                        )
                        ThemeUtils.spacerHorizontal()
                        Row(
                            modifier = modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .align(alignment = Alignment.End),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            ThemeUtils.spacerVertical(1f)
                            // An empty buttonText removes the confirm button entirely. Its click
                            // only calls buttonOnClick and does not hide the dialog itself.
                            if (dialogState.buttonText.isNotEmpty()) {
                                // animateContentSize makes the button resize smoothly when its
                                // label changes length, instead of jumping.
                                Button(
                                    modifier = modifier
                                        .padding(
                                            horizontal = ThemeUtils.spacing
                                        )
                                        .align(Alignment.Bottom)
                                        .wrapContentSize()
                                        .animateContentSize(),
                                    onClick = { dialogState.buttonOnClick() },
                                    shape = RoundedCornerShape(ThemeUtils.cornerRadius),
                                    content = {
                                        Text(
                                            modifier = modifier.wrapContentSize(),
                                            text = dialogState.buttonText,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                )
                            }
                            // This tests for null rather than emptiness, so an empty
                            // cancelButtonText still draws a button with no label. Its click sends
                            // HideDialog with the current dialogState, unlike an outside
                            // dismissal, which calls hideDialog directly.
                            if (dialogState.cancelButtonText != null) {
                                Button(
                                    modifier = modifier
                                        .wrapContentSize()
                                        .animateContentSize(),
                                    onClick = { viewModel.getUIEvent(ConfirmationDialogViewModel.UIEvent.HideDialog(dialogState)) },
                                    shape = RoundedCornerShape(ThemeUtils.cornerRadius),
                                    content = {
                                        Text(
                                            modifier = modifier.wrapContentSize(),
                                            text = dialogState.cancelButtonText,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
    )
}
