/*
 * Acts as a one-argument callback whose action is picked by kind, and every branch returns Unit.
 */
package androidx.room

import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteStatement
import kotlin.Function1
import kotlin.Unit

class PribeTraMarkerClickLambda(val kind: Int) : Function1<Any?, Any?> {
   public override fun invoke(p0: Any?): Any? {
      when (this.kind) {
         // Kinds 0 and 1 only cast the argument, so a wrong argument type throws
         // ClassCastException and nothing else happens.
         0 -> { p0 as SQLiteStatement; return Unit }
         1 -> {
            val value: Int = p0 as Int
            return Unit
         }
         else -> {
            // Reached by any kind other than 0 or 1.
            val builder: PopUpToBuilder = p0 as PopUpToBuilder
            builder.inclusive = true
            return Unit
         }
      }
   }
}
