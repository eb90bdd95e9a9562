package androidx.room

import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteStatement
import kotlin.Pair
import functions2.l_2
import nl.talririx.features.pribetra.views.fragments.PribeTraDetailsFragment
import yb.b0_2

/**
 * Any kind other than 0 or 1 is treated as a PopUpToBuilder configuration.
 */
class j(val kind: Int) : l_2 {
   public override fun invoke(p0: Any?): Any? {
      when (this.kind) {
         0 -> return RoomRawQuery.a(p0 as SQLiteStatement)
         1 -> {
            val value: Int = p0 as Int
            val pins: List<Pair<String, Int>> = PribeTraDetailsFragment.pins
            return b0_2.a
         }
         else -> {
            val builder: PopUpToBuilder = p0 as PopUpToBuilder
            // Inclusive pops the popUpTo destination itself as well.
            builder.inclusive = true
            return b0_2.a
         }
      }
   }
}
