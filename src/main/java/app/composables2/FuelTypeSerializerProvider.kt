package app.composables2

import fuel.enums.FuelType

class FuelTypeSerializerProvider(private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Only id 1 gives FuelType's enum serializer; all other ids return Unit.
        return when (id) {
            0 -> Unit
            1 -> FuelType.serializer()
            else -> Unit
        }
    }
}
