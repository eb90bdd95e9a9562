/*
 * Dispatches by kind using only the argument: kind 0 returns WorkSpecDao_Impl.c for a connection,
 * kind 1 does nothing, kind 2 records a passed traffic-light type for the trip, and any other kind
 * sets a fixed content description on a semantics node.
 */
package androidx.work.impl.model

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.lba.util.LBATargetingType

// Several callbacks share this class; [kind] picks the body that runs.
class x(@JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkSpecDao_Impl.c(p1 as SQLiteConnection)
         1 -> return Unit
         2 -> {
            val trafficLights = p1 as List<*>
            // An empty list records nothing; a list of any length adds the VRI value once per
            // call.
            if (!trafficLights.isEmpty()) {
               LBAPassedTypes.passedTypesThisTrip.add(LBATargetingType.VRI.value)
            }
            return Unit
         }
         else -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = "settings sound vibrate button"
            return Unit
         }
      }
   }
}
