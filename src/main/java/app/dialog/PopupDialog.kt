/*
 * Shows Compose popup content in a dialog window that is transparent, spans the screen width, and
 * wraps its height. The content is held in Compose state, so update redraws the showing dialog
 * without rebuilding it. Margins and offsets are given in dp and turned into pixels once, in init.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.popup.PopupContent

enum class PopupPosition(val gravity: Int) {
    CENTER(Gravity.CENTER),
}

/**
 * A dialog drawing [content] at [position], [horizontalMarginDp] from the screen sides and moved
 * [verticalOffsetDp] down. [update] swaps the content of a dialog already showing.
 */
class PopupDialog(
    context: Context,
    content: PopupContent,
    val position: PopupPosition,
    val horizontalMarginDp: Int,
    val verticalOffsetDp: Int,
) : ComponentDialog(context) {

    var mode: Int = 0

    /**
     * Compose state, so the setContent lambda that reads it runs again when update assigns new
     * content.
     */
    private var content by mutableStateOf(content)

    init {
        setContentView(ComposeView(context).apply { setContent { this@PopupDialog.content() } })
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(position.gravity)
            val margin = dp(horizontalMarginDp)
            // The width stays MATCH_PARENT, and this padding insets the content on both sides. For
            // example, 16 dp at density 2.0 gives 32 px per side.
            decorView.setPadding(margin, 0, margin, 0)
            attributes = attributes.apply { y = dp(verticalOffsetDp) }
        }
    }

    fun update(content: PopupContent, mode: Int) {
        this.content = content
        this.mode = mode
    }

    /**
     * The result is truncated. For example, 3 dp at density 2.625 gives 7.875, which becomes 7 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
