package app.composables2

import fuel.enums.FuelType
import app.serialization.unsigned.h0_2

class FuelTypeSerializerProvider(private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Only id 1 builds an h0_2 over every FuelType value; all other ids return Unit.
        return when (id) {
            0 -> Unit
            1 -> h0_2("nl.talririx.features.fuel_prices.model.enums.FuelType", FuelType.values())
            else -> Unit
        }
    }
}
