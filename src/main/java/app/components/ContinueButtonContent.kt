/*
 * Renders the inside of a continue button as either a one-line scaling label or a progress
 * spinner. It reads the label, text color and loading flag from MutableState holders supplied by
 * the caller, so writing to any of them recomposes the content.
 */
package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText
import theme3.FMXTheme
import theme3.buttonText
import app.ui.dimens.LocalDimensions

class ContinueButtonContent(
    private val showLoading: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val labelState: MutableState<String>,
    private val contentColorState: MutableState<Color>
) {
    @Composable
    operator fun invoke(
        scope: BoxScope
    ) {
        // The label shows only when showLoading is true and loadingState is false; when
        // showLoading is false, the spinner is drawn whatever loadingState holds.
        if (showLoading && loadingState.value.not()) {
            val label = labelState.value
            // The text may shrink down to the spSize16 dimension to stay on one line; it takes its
            // color from contentColorState, while the spinner uses the ambient content color.
            ScalingText(
                text = label,
                minFontSize = LocalDimensions.current.spSize16.size.value.sp,
                maxLines = 1,
                style = FMXTheme.typography.buttonText.copy(
                    color = contentColorState.value
                )
            )
        } else CircularProgressIndicator(
            Modifier.size(LocalDimensions.current.dimen24.size),
            color = LocalContentColor.current,
            trackColor = Color.Transparent
        )
    }

}
