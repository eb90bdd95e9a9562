/*
 * Builds the smiley's Rive view: loads the given resource with the state machine named smiley,
 * sends touches through a gesture detector whose confirmed single taps call onTap, and registers a
 * RiveStateListener holding the queue and current style it later reads when animations pause or
 * stop.
 */
package smiley

import android.content.Context
import android.view.GestureDetector
import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import java.util.Queue

class SmileyViewFactory(
    private val resourceId: Int,
    private val onTap: () -> Unit,
    private val queue: Queue<OverlayStyle>,
    private val currentState: MutableState<OverlayStyle>,
) : (Context) -> RiveAnimationView {
    override fun invoke(context: Context): RiveAnimationView {
        return RiveAnimationView(context).apply {
            setRiveResource(
                resId = resourceId,
                stateMachineName = "smiley",
            )
        }.also { view ->
            val gestureDetector =
                GestureDetector(context, TapListener(onTap))
            view.setOnTouchListener(GestureTouchListener(gestureDetector))
            view.registerListener(RiveStateListener(queue, view, currentState))
        }
    }
}
