/*
 * Renders the top of a bottom sheet as one of two private layouts, chosen from the constructor
 * values when the instance is invoked as a composable. Both layouts put a 26 dp icon button at the
 * top start of a full-height row and send its clicks to the same onClose callback. They differ
 * only in the icon shown and in when the row is offset from the top.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.coroutines.isNotNullOrEmpty
import app.ui.dimens.LocalDimensions

class BottomSheetHeader(
    private val hasDragHandle: Boolean,
    private val closeIconRes: Int?,
    private val onClose: () -> Unit,
    private val title: String
) {

    @Composable
    operator fun invoke() {
        // The drag handle takes priority, so closeIconRes and title are ignored when hasDragHandle
        // is true. When it is false and closeIconRes is null, no header is emitted at all.
        if (hasDragHandle) {
            DragHandleHeader(onClose)
        } else if (closeIconRes != null) {
            LeadingCloseHeader(title, closeIconRes, onClose)
        }
    }
}

@Composable
private fun DragHandleHeader(onClose: () -> Unit) {
    // This offset is applied unconditionally, unlike LeadingCloseHeader, which drops it to 0 dp
    // when the title is empty.
    val top = LocalDimensions.current.spacing.headerTop

    Row(
        modifier =
            Modifier
                .fillMaxHeight()
                .padding(top = top),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Tapping the handle calls onClose rather than starting a drag, so the handle also acts as
        // a close button.
        IconButton(
            onClick = { onClose() },
            modifier =
                Modifier
                    .size(26.dp),
        ) {
            SheetLeftHandleIcon(
                contentDescription = "drag handle",
            )
        }
    }
}

@Composable
private fun LeadingCloseHeader(
    title: String,
    closeIconRes: Int,
    onClose: () -> Unit,
) {
    // Only offset the icon from the top when a title is shown.
    val top = if (title.isNotNullOrEmpty()) LocalDimensions.current.spacing.headerTop else 0.dp

    Row(
        modifier =
            Modifier
                .fillMaxHeight()
                .padding(top = top),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(
            onClick = { onClose() },
            modifier =
                Modifier
                    .size(26.dp)
                    .align(Alignment.Top),
        ) {
            NavigationIcon(closeIconRes)
        }
    }
}
