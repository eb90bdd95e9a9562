/*
 * Shows one in-app toast at a time and clears it after its duration. show() puts the toast into a
 * state flow, which screens collect through alertState and draw with AlertState.Content. It then
 * starts a timer on the main dispatcher that empties the flow once the duration has passed. The
 * pending timer is kept in hideJob, so a newer show() can cancel it. The companion object is a
 * SingletonHolder for ToastManager.
 */
package app.launcher.factory

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.lazy.SingletonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The app's in-app toast: one message at a time, shown by the screens that collect [alertState]
 * and cleared again when its duration has passed.
 */
class ToastManager {

    /**
     * How long a toast stays, in milliseconds; show() waits exactly this long before it clears the
     * toast.
     */
    enum class ToastDuration(val millis: Long) {
        SHORT(2000L),
        LONG(3500L)
    }

    /** A toast: its message, how long it stays, an optional action label and start icon. */
    class AlertState @JvmOverloads constructor(
        val message: String,
        val duration: ToastDuration = ToastDuration.SHORT,
        val action: String? = null,
        @DrawableRes val icon: Int? = null,
        val startIconSpace: Dp = 0.dp,
        val modifier: Modifier? = null
    ) {
        @Composable
        fun Content(modifier: Modifier?) {
            // The caller's modifier goes first, then the toast's own modifier, then 16dp of outer
            // padding. Either modifier may be null and then adds nothing.
            Surface(
                modifier = (modifier ?: Modifier).then(this.modifier ?: Modifier).padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.inverseSurface,
                contentColor = MaterialTheme.colorScheme.inverseOnSurface
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon is optional. startIconSpace defaults to 0dp, so by default the icon
                    // sits right against the text.
                    if (icon != null) {
                        Image(painter = painterResource(icon), contentDescription = null)
                        Spacer(Modifier.width(startIconSpace))
                    }
                    // With weight and fill = false, a long message wraps within the room left over
                    // instead of pushing the action out of the row. A short message does not
                    // stretch.
                    Text(text = message, modifier = Modifier.weight(1f, fill = false))
                    if (action != null) {
                        Spacer(Modifier.width(16.dp))
                        Text(text = action, color = MaterialTheme.colorScheme.inversePrimary)
                    }
                }
            }
        }
    }

    private val scope = MainScope()
    /**
     * The timer of the toast on screen; show() cancels it so a replaced toast cannot clear its
     * successor early.
     */
    private var hideJob: Job? = null
    private val mutableAlertState = MutableStateFlow<AlertState?>(null)

    /** The toast on screen, or null. */
    val alertState: StateFlow<AlertState?> = mutableAlertState.asStateFlow()

    /**
     * The same flow as alertState under a second name.
     */
    val currentToast: StateFlow<AlertState?>
        get() = alertState

    /** Shows [state] in place of any toast on screen, for its duration. */
    fun show(state: AlertState) {
        // A new toast gets its own full duration. For example, A (SHORT) is shown at 0 ms and B
        // (LONG) at 1500 ms. A's timer is cancelled, and B clears at 5000 ms.
        hideJob?.cancel()
        mutableAlertState.value = state
        hideJob = scope.launch(Dispatchers.Main) {
            delay(state.duration.millis)
            // The identity check clears the flow only if this exact toast is still showing. If a
            // newer toast replaced it, that toast is left alone.
            if (mutableAlertState.value === state) mutableAlertState.value = null
        }
    }

    /**
     * holder and getHolder() return this same companion object.
     */
    companion object SnackbarManager : SingletonHolder<ToastManager>(ContextConstructorReference) {
        @JvmField
        val holder: SingletonHolder<ToastManager> = this

        @JvmStatic
        fun getHolder(): SingletonHolder<ToastManager> = holder
    }
}
