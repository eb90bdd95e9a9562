/*
 * Applies one frame of a spring animation, where progress runs from 0 to 1. It fades the footer
 * in, scales the header's children, moves the input from its offset to its resting place while the
 * label moves away by the same offsets, and blends both widths. The shared firstFrame ref makes
 * the footer visible on the first frame only.
 */
package app.main.ui

import androidx.core.view.children
import databinding.BaseBottomSheetBinding as MainPageBinding
import app.util3.ViewExtensions
import kotlin.jvm.internal.Ref

class MenuFadeAction(
    private val startTranslationY: Float,
    private val inputOffsetX: Int,
    private val inputOffsetY: Int,
    private val labelOffsetX: Int,
    private val labelOffsetY: Int,
    private val input: android.widget.EditText,
    private val label: android.widget.TextView,
    private val firstFrame: Ref.BooleanRef,
    private val binding: MainPageBinding
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        val footer = binding.footer

        footer.root.alpha = progress

        val headerRoot = binding.header.root
        headerRoot.children.forEach(ViewScaleLambda(progress))

        val inverseProgress = 1f - progress

        input.translationX = inputOffsetX * inverseProgress
        input.translationY = inputOffsetY * inverseProgress

        label.translationX = -inputOffsetX * progress
        label.translationY = -inputOffsetY * progress

        val titleTextView = footer.titleText
        // The title starts shifted right by its own measured width and reaches 0 at progress 1.
        titleTextView.translationX = titleTextView.measuredWidth * inverseProgress

        val toolbarLeftBound = labelOffsetY - labelOffsetX
        // Width runs from labelOffsetY at progress 0 to labelOffsetX at progress 1; with 300 and
        // 500 it is 500, then 400 at 0.5, then 300.
        val currentWidth = (labelOffsetX + (toolbarLeftBound * inverseProgress)).toInt()

        ViewExtensions.setWidth(input, currentWidth)
        ViewExtensions.setWidth(label, currentWidth)

        // The list starts pushed down by startTranslationY and settles at 0 when progress reaches
        // 1.
        binding.recyclerView.translationY = startTranslationY * inverseProgress

        if (firstFrame.element) {
            footer.root.visibility = android.view.View.VISIBLE
            firstFrame.element = false
        }
    }
}
