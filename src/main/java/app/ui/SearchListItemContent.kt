/*
 * Lays out a search bar row: a rounded text field that takes the free width, with a cancel label
 * beside it that animates in and out. The caller owns the text, the visibleState flag and every
 * callback. The field's focus changes write into visibleState, and that flag, together with
 * non-empty text, decides whether the label shows. Tapping cancel first clears focus through the
 * given FocusManager and then calls onSearchAction, so focus is gone before the caller reacts.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import app.core.coroutines.isNotNullOrEmpty
import composables.texts.SearchTextField
import composables.texts.textFieldColors
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * visibleState is both written by the field and read for the cancel label, so the caller must keep
 * it alive across recompositions. A null text is treated as an empty string everywhere here.
 */
@Composable fun SearchListItemContent(modifier: Modifier,
                                          text: String?,
                                          hint: String,
                                          onValueChange: (String) -> Unit,
                                          visibleState: MutableState<Boolean>,
                                          onClear: (String) -> Unit,
                                          interactionSource: MutableInteractionSource,
                                          onTrailingClick: () -> Unit,
                                          focusManager: FocusManager,
                                          onSearchAction: () -> Unit) {
    // The Row holds only two children, so the field's weight decides the split: the cancel label
    // gets its natural width and the field gets the rest.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {

        // The caller's modifier comes first, then weight(1f) and the rounded clip. When the cancel
        // label is hidden, the field spans the full row.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier.weight(1f).roundedClip()
        ) {

            // All four container colors use the same theme value, so the background stays the same
            // whether the field is focused, unfocused, disabled or in error. The microphone icon
            // only forwards its clicks to onTrailingClick.
            SearchTextField(
                searchText = text.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                placeholderText = hint,
                trailingIcon = { Icon(painterResource(R.drawable.ic_microphone), null, Modifier.clickable(onClick = onTrailingClick)) },
                colors = textFieldColors(
                    unfocusedContainerColor = FMXTheme.colors.permissions.abstracts.low,
                    disabledContainerColor = FMXTheme.colors.permissions.abstracts.low,
                    focusedContainerColor = FMXTheme.colors.permissions.abstracts.low,
                    errorContainerColor = FMXTheme.colors.permissions.abstracts.low
                ),
                onValueChange = onValueChange,
                onFocusChange = {
                    visibleState.value = it
                    if (!it) {
                        // onClear runs only when focus is lost, with the current text.
                        onClear(text.orEmpty())
                    }
                },
            )
        }
        // Shown while there is search text or the field holds focus
        AnimatedVisibility(
            text.isNotNullOrEmpty() || visibleState.value,
            content = {
                Text(
                    stringResource(R.string.cancel),
                    modifier = androidx.compose.ui.Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { focusManager.clearFocus(); onSearchAction() }
                        .padding(end = dimensionResource(id = R.dimen.m_25dp))
                        .padding(top = dimensionResource(id = R.dimen.m_2dp))
                )
            },
        )

    }
}
