/*
 * Adapts one two-argument function type to three unrelated callbacks: a permission result, a
 * lifecycle observer and a composable body. Both arguments and the target arrive untyped and are
 * cast in each branch. Each instance must therefore be built with a target and kind that match the
 * caller that invokes it.
 */
package pairing

import app.settings.extra.TroubleshootViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.launcher.factory.ToastManager
import app.settings.alerts.SettingsTransitions
import telvavex.ToastVisibilityContent
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType

/**
 * Two-argument callback shared by several call sites; [kind] selects the behaviour:
 *  - kind=0: invoke(permission, granted) starts a scan for FM ONE / FM TWO devices once granted
 *  - kind=1: invoke(owner, event) refreshes the view model on ON_RESUME
 *  - else:   invoke(composer, changed) shows the early-warning toast with an animated visibility
 */
class MultiLambda(target: Any, kind: Int) : (Any?, Any?) -> Unit {
    val kind = kind
    val target = target

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val activity = this.target as FragmentActivity
                val permission = p1 as String
                val granted = p2 as Boolean
                // Only the granted flag decides; a denied result does nothing, and the scan always
                // asks for both FM ONE and FM TWO types.
                if (granted) {
                    BleDeviceManager.getInstance(activity).scanAndConnectNewDevice(
                        deviceTypes = listOf(
                            BleDeviceType.FM_ONE,
                            BleDeviceType.FM_TWO
                        )
                    )
                }
            }
            1 -> {
                val vm = this.target as TroubleshootViewModel
                val source = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Every event other than ON_RESUME is ignored, so the view model refreshes each
                // time the owner resumes, including the first time.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> vm.refreshState()
                    else -> {}
                }
            }
            else -> {
                // The target is the toast alert state, which is read again on every recomposition
                // of this body.
                val state = target as State<ToastManager.AlertState?>
                val content = p1 as Composer
                val it = p2 as Int
                // The changed mask p2 decides whether this body must run. If its low two bits
                // equal 2 (for example changed = 2, and 2 and 3 = 2), false is passed and the
                // composer may skip. Any other value, for example 0, passes true.
                if (content.shouldExecute(it and 3 != 2, it and 1)) {
                    // The trace start and end calls are made only while a trace is in progress,
                    // and they bracket the body as a pair.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            890783462,
                            it,
                            -1,
                            "nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity.setupToastView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TelvaVexAlertActivity.kt:61)"
                        )
                    }
                    // The toast is visible exactly while the alert state holds a non-null value,
                    // using the enter and exit transitions from SettingsTransitions. Its content
                    // is a remembered lambda that reads the same state.
                    AnimatedVisibility(
                        state.value != null,
                        null,
                        SettingsTransitions.enterTransition(),
                        SettingsTransitions.exitTransition(),
                        null,
                        rememberComposableLambda(
                            1935896334,
                            true,
                            ToastVisibilityContent(state),
                            content,
                            54
                        ),
                        content,
                        196608,
                        18
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the body is not executed, the composer skips to the end of this group,
                    // so the content composed earlier stays in place.
                    content.skipToGroupEnd()
                }
            }
        }
    }
}
