// Stand-in for the StandOut floating-window library (wei.mark.standout, not served by Maven): the
// frame a StandOutWindow shows on screen, holding the body the service attaches.
package wei.mark.standout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import wei.mark.standout.StandOutWindow

@SuppressLint("ViewConstructor")
class Window(context: Context, id: Int) : FrameLayout(context) {
    init {
        this.id = id
    }

    /** The body frame the service's createAndAttachView fills. */
    val body: FrameLayout = FrameLayout(context).also { addView(it) }

    override fun getLayoutParams(): StandOutWindow.StandOutLayoutParams =
        super.getLayoutParams() as StandOutWindow.StandOutLayoutParams
}
