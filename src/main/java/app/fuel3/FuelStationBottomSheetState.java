/*
 * Defines the serializable states of a fuel station bottom sheet as an abstract base with seven
 * singleton subclasses: Dismissed, Failed, FuelStationList, Hidden, Idle, Loaded and Loading. The
 * base and each subclass keep their serializer in a lazily built static value and return it, cast
 * to KSerializer, from serializer(). The providers for Failed, FuelStationList, Hidden and Loading
 * build an ObjectSerializer bound to the shared INSTANCE, so decoding one of those states yields
 * that same object.
 */
package app.fuel3;

import androidx.compose.runtime.internal.StabilityInferred;

import app.devicesettings.FuelStationSheetStateProvider;
import app.fuel2.FuelStateProvider;
import app.fuel2.FuelWarningFactory;
import app.navigation3.LicensePlateManagementRoute;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public abstract class FuelStationBottomSheetState {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION lets several threads run the initializer at once, but only the first finished
     * serializer is stored and returned to every caller; each subclass below uses the same mode.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FuelStateProvider(1));

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Dismissed extends FuelStationBottomSheetState {
        public static final Dismissed INSTANCE = new Dismissed();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LicensePlateManagementRoute(2));

        /**
         * The static field is typed Object, so the value is cast to Lazy and then to KSerializer;
         * a provider returning another type would fail here with ClassCastException.
         */
        public final KSerializer<Dismissed> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Failed extends FuelStationBottomSheetState {
        /**
         * Initialized before serializerLazy in declaration order, so INSTANCE is already set when
         * the provider reads it.
         */
        public static final Failed INSTANCE = new Failed();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FailedStateSerializerProvider());

        public final KSerializer<Failed> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class FuelStationList extends FuelStationBottomSheetState {
        public static final FuelStationList INSTANCE = new FuelStationList();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FuelStationListSerializerProvider());

        public final KSerializer<FuelStationList> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Hidden extends FuelStationBottomSheetState {
        public static final Hidden INSTANCE = new Hidden();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new HiddenStateSerializerProvider());

        public final KSerializer<Hidden> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Idle extends FuelStationBottomSheetState {
        public static final Idle INSTANCE = new Idle();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FuelWarningFactory(1));

        public final KSerializer<Idle> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Loaded extends FuelStationBottomSheetState {
        public static final Loaded INSTANCE = new Loaded();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FuelStationSheetStateProvider(1));

        public final KSerializer<Loaded> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class Loading extends FuelStationBottomSheetState {
        public static final Loading INSTANCE = new Loading();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LoadingStateSerializerProvider());

        public final KSerializer<Loading> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    public static final class Companion {
        /**
         * Returns the base class's own lazy serializer, built by FuelStateProvider(1) on first
         * call, not the serializer of any subclass.
         */
        public final KSerializer<FuelStationBottomSheetState> serializer() {
            return (KSerializer) ((Lazy) FuelStationBottomSheetState.serializerLazy).getValue();
        }
    }
}
