/*
 * Recomputes the linear container's top margin and width from the host's config. It also clears
 * the night-mode layout's padding when neither a title nor a subtitle is shown, and it runs as a
 * no-argument function.
 */
package app.dialog7

import android.widget.LinearLayout
import app.core.coroutines.dpToPixels
import nl.talririx.fmcore.data.enums.CustomViewWidth

class LayoutWidthUpdater(
    private val host: DialogBuilder
) : () -> Unit {
    override fun invoke() {
        with(host) {
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout; the cast fails unless they are LinearLayout params.
            binding.linearContainer.layoutParams = (binding.linearContainer.layoutParams as LinearLayout.LayoutParams).also {
                it.topMargin = config.topMargin.dpToPixels()
                it.width = when (config.customViewWidth) {
                    // Limit the container to the button's width when it would be wider
                    CustomViewWidth.MATCH_BUTTON_WIDTH -> {
                        // Measured widths are 0 before layout, so the two sides tie and
                        // MATCH_PARENT is chosen.
                        if (
                            binding.nightModeContainer.width >
                            binding.closeButton.width
                        ) {
                            binding.closeButton.width
                        } else LinearLayout.LayoutParams.MATCH_PARENT
                    }
                    CustomViewWidth.WRAP_CUSTOM_VIEW -> LinearLayout.LayoutParams.WRAP_CONTENT
                    CustomViewWidth.MATCH_DIALOG -> LinearLayout.LayoutParams.MATCH_PARENT
                }
            }
            if (!config.hasTitle && !config.hasSubtitle) {
                binding.nightModeLayout.setPadding(0, 0, 0, 0)
            }
        }
    }
}
