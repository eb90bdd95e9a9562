@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fuel2

import app.fuel3.FuelStationBottomSheetState
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import state.NamedValue

/**
 * Lazily built values, selected by [kind]: the GPS connection value for 0,
 * otherwise the serializer of [FuelStationBottomSheetState].
 */
class FuelStateProvider(val kind: Int) : () -> Any {

	/**
	 * Each call builds a new value; nothing is cached here. Kind 0 gives the GPS connection value,
	 * and every other kind, negative ones included, gives the serializer.
	 */
	@OptIn(InternalSerializationApi::class)
	override fun invoke(): Any = when (kind) {
		0 -> NamedValue("GPSConnection", 0)
		else -> {
			val baseClass = FuelStationBottomSheetState::class
			val subclasses = arrayOf<KClass<out FuelStationBottomSheetState>>(
					FuelStationBottomSheetState.Details::class,
					FuelStationBottomSheetState.Empty::class,
					FuelStationBottomSheetState.Failed::class,
					FuelStationBottomSheetState.FuelStationList::class,
					FuelStationBottomSheetState.Hidden::class,
					FuelStationBottomSheetState.Loading::class,
					FuelStationBottomSheetState.RenderDistanceExceeded::class
			)
			// Must be in the same order as subclasses, because the two arrays are paired by index.
			// Every subclass is an object, so each uses an ObjectSerializer with no annotations.
			val subclassSerializers = arrayOf<KSerializer<out FuelStationBottomSheetState>>(
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Details",
							FuelStationBottomSheetState.Details,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Empty",
							FuelStationBottomSheetState.Empty,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Failed",
							FuelStationBottomSheetState.Failed,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.FuelStationList",
							FuelStationBottomSheetState.FuelStationList,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Hidden",
							FuelStationBottomSheetState.Hidden,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Loading",
							FuelStationBottomSheetState.Loading,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.RenderDistanceExceeded",
							FuelStationBottomSheetState.RenderDistanceExceeded,
							emptyArray()
					)
			)
			// The serial names are what gets encoded, so renaming one stops data written under the
			// old name from decoding. The last empty array holds the class annotations.
			SealedClassSerializer(
					"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState",
					baseClass,
					subclasses,
					subclassSerializers,
					emptyArray()
			)
		}
	}
}
