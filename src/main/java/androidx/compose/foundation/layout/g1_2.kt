/*
 * Dispatches a one-argument call by index, using two captured values. It forwards to
 * FlowLayoutOverflowState.a or Recomposer.g, deletes a customer through the DAO on the connection
 * passed in, or updates the state of a license plate field.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import nl.talririx.parking.data.database.customer.dao.CustomerDao_Impl
import nl.talririx.parking.domain.model.Parking4411CustomerDto

class g1_2(index: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = first

    @JvmField
    val c: Any? = second

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> FlowLayoutOverflowState.a(b as FlowLayoutOverflowState, c as FlowLineMeasurePolicy, p1 as Placeable)

            1 -> Recomposer.g(b as Recomposer, c as Throwable?, p1 as Throwable?)

            2 -> CustomerDao_Impl.deleteOnConnection(
                b as CustomerDao_Impl,
                c as Parking4411CustomerDto,
                p1 as SQLiteConnection,
            )

            else -> {
                // Both states are written on every input, the text first and then the validity,
                // even when the plate is invalid.
                val licensePlateState = b as MutableState<String>
                val validState = c as MutableState<Boolean>
                val licensePlate = p1 as String
                licensePlateState.value = licensePlate
                // A plate counts as valid only when it has more than three characters. For
                // example, "AB12" (4) sets true and "AB1" (3) sets false.
                validState.value = licensePlate.length > 3
                Unit
            }
        }
    }
}
