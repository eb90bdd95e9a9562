/*
 * Selects one of three one-argument callbacks by kind. Kind 1 labels a semantics node as the
 * dialog's secondary button. Kinds 0 and 2 pass the argument to other code, and kind 2 requires it
 * to be a Pair.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.functions.Function1
import nl.talririx.managers.ble.BleDeviceManager

class q(
  val kind: Int,
  ) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (kind) {
        0 -> ({ AnchoredDraggableState.e(p1) })()
        1 -> {
          val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver.contentDescription = "dialog secondary button"
        }

        else -> ({ BleDeviceManager.discardUpdatePair(p1 as Pair<*, *>) })()
      }
}
