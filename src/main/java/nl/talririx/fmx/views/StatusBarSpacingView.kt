/*
 * Sets this view's height, when it is attached, to the platform's status_bar_height dimension so
 * the content below it sits under the status bar. In fullscreen, or when that dimension id is not
 * found, the height is set to 1 pixel.
 */
package nl.talririx.fmx.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import display.isFullscreen
import views.ViewSize

class StatusBarSpacingView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
	View(context, attrs, defStyleAttr) {

	@SuppressLint("DiscouragedApi", "InternalInsetResource")
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		val statusBarHeight = if(!context.isFullscreen) {
			val id = resources.getIdentifier("status_bar_height", "dimen", "android").takeIf {
				it > 0
			}
			if(id != null) resources.getDimensionPixelSize(id) else 1
		} else 1
		ViewSize.setHeight(this, statusBarHeight)
	}
}
