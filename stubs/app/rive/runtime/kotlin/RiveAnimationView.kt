// Stand-in for Rive's animation view (app.rive:rive-android, not served by Maven; its native
// renderer cannot load here). It draws nothing and reads no .riv file, so it lists no state
// machines; each input set or fired is reported to the registered listeners as a state change.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.StateMachineInstance

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val listeners = ArrayList<RiveFileController.Listener>()

    val stateMachines: List<StateMachineInstance>
        get() = emptyList()

    fun setRiveResource(
        @RawRes resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
    ) {
    }

    fun registerListener(listener: RiveFileController.Listener) {
        listeners += listener
    }

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
        notifyStateChanged(stateMachineName, inputName)
    }

    fun fireState(stateMachineName: String, inputName: String) {
        notifyStateChanged(stateMachineName, inputName)
    }

    private fun notifyStateChanged(stateMachineName: String, stateName: String) {
        for (listener in listeners.toList()) {
            listener.notifyStateChanged(stateMachineName, stateName)
        }
    }
}
