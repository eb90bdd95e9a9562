package app.parking.ui

import android.net.Network
import app.ui.bottomsheet.BottomSheetScope

// One callback class shared by several call sites; kind selects the behaviour.
class NetworkDescriber(val kind: Int) : (Any?) -> Any {
  /**
   * Kind 0 expands the sheet and returns Unit; any other kind describes a Network.
   */
  override operator fun invoke(argument: Any?): Any =
    when (kind) {
      0 -> (argument as BottomSheetScope).let {
        it.animateTo(SheetValue2.Expanded, it.snapToEdgeSpec)
        Unit
      }
      else -> (argument as Network).toString()
    }
}
