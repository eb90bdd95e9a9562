/*
 * Acts as a zero-argument factory that builds a new value on each invoke. Kind 0 produces an
 * EventBus named "GPSConnection"; any other kind produces a sealed-class serializer for
 * FuelStationBottomSheetState, assembled by hand. The file-level suppression allows access to
 * internal kotlinx.serialization constructors such as ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fuel2

import app.fuel3.FuelStationBottomSheetState
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import app.eventbus.EventBus

/**
 * Lazily built values, selected by [kind]: the GPS connection value for 0,
 * otherwise the serializer of [FuelStationBottomSheetState].
 */
class FuelStateProvider(val kind: Int) : () -> Any {

	/**
	 * The opt-in is needed because SealedClassSerializer and ObjectSerializer are internal
	 * serialization APIs.
	 */
	@OptIn(InternalSerializationApi::class)
	override fun invoke(): Any = when (kind) {
		0 -> EventBus<Any>("GPSConnection", 0)
		else -> {
			val baseClass = FuelStationBottomSheetState::class
			// This array is paired by index with subclassSerializers, and both hold seven entries.
			// A new subclass must be added to both arrays at the same position.
			val subclasses = arrayOf<KClass<out FuelStationBottomSheetState>>(
					FuelStationBottomSheetState.Idle::class,
					FuelStationBottomSheetState.Loaded::class,
					FuelStationBottomSheetState.Failed::class,
					FuelStationBottomSheetState.FuelStationList::class,
					FuelStationBottomSheetState.Hidden::class,
					FuelStationBottomSheetState.Loading::class,
					FuelStationBottomSheetState.Dismissed::class
			)
			// Each object is registered under the serial name given here, not its class name.
			// Encoded data carries these strings, so changing one breaks decoding of data already
			// stored.
			val subclassSerializers = arrayOf<KSerializer<out FuelStationBottomSheetState>>(
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Details",
							FuelStationBottomSheetState.Idle.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Empty",
							FuelStationBottomSheetState.Loaded.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Failed.INSTANCE",
							FuelStationBottomSheetState.Failed.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.FuelStationList.INSTANCE",
							FuelStationBottomSheetState.FuelStationList.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Hidden.INSTANCE",
							FuelStationBottomSheetState.Hidden.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.Loading.INSTANCE",
							FuelStationBottomSheetState.Loading.INSTANCE,
							emptyArray()
					),
					ObjectSerializer(
							"nl.talririx.controllers.activities.fuel.FuelStationBottomSheetState.RenderDistanceExceeded",
							FuelStationBottomSheetState.Dismissed.INSTANCE,
							emptyArray()
					)
			)
			// The base serial name identifies the polymorphic type. The final empty array means no
			// class annotations are attached to the descriptor.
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
