package composables.texts

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit

/**
 * Text layout callback. It shrinks font size and letter spacing while a line is ellipsized and
 * allows up to maxIterations restarts from initialSize.
 */
class ShrinkOnOverflow(
    val minSize: TextUnit,
    val maxSize: TextUnit,
    val maxIterations: Int,
    val initialSize: TextUnit,
    val overflowed: MutableState<Boolean>,
    val fontSize: MutableState<TextUnit>,
    val letterSpacing: MutableState<TextUnit>,
    val stepCount: MutableIntState
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Check if text has ellipsized (i.e., it's too large).
        val hasEllipsis = (0 until textLayoutResult.lineCount).any { lineIndex ->
            textLayoutResult.isLineEllipsized(lineIndex)
        }

        if (hasEllipsis.not()) {
            this.overflowed.value = true
            return
        }
        // Each pass multiplies by 0.95, for example 20.sp, 19.sp, 18.05.sp. The check runs before
        // shrinking, so the last step can land below minSize.
        if (this.fontSize.value >= this.minSize) {
            // Scale font size down by 5%.
            this.fontSize.value = this.fontSize.value * .95f
            // Reduce letter spacing if specified.
            if (this.maxSize != TextUnit.Unspecified)
                this.letterSpacing.value = this.letterSpacing.value * .95f
            return;
        }

        // stepCount lives in state, so the restart budget is shared across layouts until the
        // caller resets it.
        if (this.stepCount.intValue < this.maxIterations) {
            this.stepCount.intValue += 1
            this.fontSize.value = this.initialSize // Reset font size for the next step.
            this.letterSpacing.value = this.maxSize // Reset letter spacing.
            return
        }

        // If still doesn't fit, mark it as overflowed.
        this.overflowed.value = true
    }
}
