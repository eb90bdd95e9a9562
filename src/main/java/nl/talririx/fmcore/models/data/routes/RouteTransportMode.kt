/*
 * Defines transport modes as singleton objects, each with a lowercase name. toString and
 * fromString convert between a mode and its name, and any unknown string becomes None.
 */
package nl.talririx.fmcore.models.data.routes

/**
 * A means or method of transport.
 */
sealed class RouteTransportMode {

	object Bus : RouteTransportMode()

	object Car : RouteTransportMode()

	object Foot : RouteTransportMode()

	object Tram : RouteTransportMode()

	object Transfer : RouteTransportMode()

	object Truck : RouteTransportMode()

	object None : RouteTransportMode()

	override fun toString() = when (this) {
		is Bus -> "bus"
		is Car -> "car"
		is Foot -> "foot"
		is Tram -> "tram"
		is Transfer -> "transfer"
		is Truck -> "truck"
		else -> "none"
	}

	companion object {
		fun fromString(string: String): RouteTransportMode {
			return when (string) {
				"bus" -> Bus
				"car" -> Car
				"foot" -> Foot
				"tram" -> Tram
				"transfer" -> Transfer
				"truck" -> Truck
				else -> None
			}
		}

		/**
		 * For example, [Car, Foot] gives "car,foot", and an empty list gives "".
		 */
		fun List<RouteTransportMode>.commaSeparated(): String =
			joinToString(separator = ",") { it.toString() }
	}
}
