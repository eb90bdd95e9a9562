/*
 * Supplies an initial remembered value: Unit for 0, otherwise a new boolean state holding false.
 */
package app.parking.ui

import androidx.compose.runtime.mutableStateOf

class DefaultStateSupplier(private val value: Int) : Function0<Any> {
    override fun invoke(): Any {
        val value = this.value
        return when (value) {
            0 -> Unit
            else -> mutableStateOf(false)
        }
    }
}
