/*
 * Defines a serializable event type: an abstract base and seventeen subclasses without instance
 * fields, each with a shared INSTANCE and a lazily built kotlinx serializer. The base serializer
 * is reached through Companion.serializer(). Each subclass exposes serializer() as an instance
 * method, so callers go through INSTANCE. Every factory object is created when its class loads but
 * runs only on the first serializer() request. All caches use PUBLICATION mode, so concurrent
 * first calls may run a factory more than once, but every caller then gets the first value stored.
 */
package norsavex.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.window.embedding.TripHistoryRouteLambda;
import androidx.window.embedding.i0;
import androidx.window.embedding.k0_2;
import androidx.window.embedding.l0_2;
import androidx.window.embedding.m0_2;
import androidx.window.embedding.n0;
import androidx.window.embedding.LookAheadRouteLambda;
import androidx.window.embedding.MapviewRouteLambda;
import androidx.window.embedding.q0;
import androidx.window.embedding.s0_2;
import androidx.window.embedding.u0_2;
import app.checkout.NavigationDestinationProvider;
import app.parking.ui.ActivateAddLicensePlateRouteSupplier;
import app.parking.ui.EditNawRouteSupplier;
import app.parking.ui.NavigationRouteProvider;
import app.parking.ui.NavigationRouteSupplier;
import app.parking.ui.NorsavexRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * No equals is overridden, so two events are equal only when they are the same object; compare
 * against the INSTANCE singletons rather than new instances.
 */
@Serializable
@StabilityInferred(parameters = 1)
public abstract class NorsavexEvent {
    /**
     * The base type's serializer accessor, reached from Java as NorsavexEvent.Companion.
     */
    public static final NorsavexEvent.Companion Companion = new NorsavexEvent.Companion();
    /**
     * Typed as Object, so the accessor casts it to Lazy and its value to KSerializer. If a factory
     * returns something else, the first serializer() call throws ClassCastException; class loading
     * does not.
     */
    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TripHistoryRouteLambda(1));


    public static final class Companion {
        public Companion() {
        }

        /**
         * The first call runs the factory, and later calls return the cached serializer.
         */
        public final KSerializer<NorsavexEvent> serializer() {
            return (KSerializer) ((Lazy) NorsavexEvent.serializer$delegate).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class ErrorEvent extends NorsavexEvent {
        /**
         * Shared singleton. Because serializer() is not static, callers write
         * ErrorEvent.INSTANCE.serializer().
         */
        public static final NorsavexEvent.ErrorEvent INSTANCE = new NorsavexEvent.ErrorEvent();
        /**
         * The NavigationRouteProvider factory is created with argument 2 when ErrorEvent loads,
         * but is invoked only by the first serializer() call.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteProvider(2));

        public final KSerializer<NorsavexEvent.ErrorEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class SkipEvent extends NorsavexEvent {
        public static final NorsavexEvent.SkipEvent INSTANCE = new NorsavexEvent.SkipEvent();
        /**
         * Each subclass keeps its own Lazy, so building one event's serializer never builds
         * another's.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationRouteSupplier(2));

        public final KSerializer<NorsavexEvent.SkipEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class NextEvent extends NorsavexEvent {
        public static final NorsavexEvent.NextEvent INSTANCE = new NorsavexEvent.NextEvent();
        /**
         * Same pattern; the cast in serializer() assumes the u0_2 factory yields a KSerializer for
         * NextEvent.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new u0_2(2));

        public final KSerializer<NorsavexEvent.NextEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class BackEvent extends NorsavexEvent {
        public static final NorsavexEvent.BackEvent INSTANCE = new NorsavexEvent.BackEvent();
        /**
         * SettingsBackCallback needs no import because it comes from this package. It is the only
         * factory here created with argument 0.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SettingsBackCallback(0));

        public final KSerializer<NorsavexEvent.BackEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class SubmitEvent extends NorsavexEvent {
        public static final NorsavexEvent.SubmitEvent INSTANCE = new NorsavexEvent.SubmitEvent();
        /**
         * Created at class load and invoked on the first serializer() request, like its siblings.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new s0_2(2));

        public final KSerializer<NorsavexEvent.SubmitEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class CloseEvent extends NorsavexEvent {
        public static final NorsavexEvent.CloseEvent INSTANCE = new NorsavexEvent.CloseEvent();
        /**
         * This field is named $cachedSerializer$delegate rather than serializerLazy, as in
         * PayEvent and RetryEvent. Code that looks these fields up by name must use the matching
         * name.
         */
        public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NorsavexRouteSupplier(1));

        public final KSerializer<NorsavexEvent.CloseEvent> serializer() {
            return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class OpenEvent extends NorsavexEvent {
        public static final NorsavexEvent.OpenEvent INSTANCE = new NorsavexEvent.OpenEvent();
        /**
         * The cached value is kept for the process lifetime once set, so the factory does not run
         * again after it succeeds.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new q0(1));

        public final KSerializer<NorsavexEvent.OpenEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class HideEvent extends NorsavexEvent {
        public static final NorsavexEvent.HideEvent INSTANCE = new NorsavexEvent.HideEvent();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MapviewRouteLambda(2));

        public final KSerializer<NorsavexEvent.HideEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class ShowEvent extends NorsavexEvent {
        public static final NorsavexEvent.ShowEvent INSTANCE = new NorsavexEvent.ShowEvent();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LookAheadRouteLambda(3));

        public final KSerializer<NorsavexEvent.ShowEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class PayEvent extends NorsavexEvent {
        public static final NorsavexEvent.PayEvent INSTANCE = new NorsavexEvent.PayEvent();
        /**
         * Another field under the $cachedSerializer$delegate name. A rename must also change the
         * accessor below, which reads it directly.
         */
        public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new n0(3));

        public final KSerializer<NorsavexEvent.PayEvent> serializer() {
            return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class RefreshEvent extends NorsavexEvent {
        public static final NorsavexEvent.RefreshEvent INSTANCE = new NorsavexEvent.RefreshEvent();
        /**
         * PUBLICATION mode lets two threads race through the first call, and both then receive the
         * same stored serializer.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new m0_2(3));

        public final KSerializer<NorsavexEvent.RefreshEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class ResetEvent extends NorsavexEvent {
        public static final NorsavexEvent.ResetEvent INSTANCE = new NorsavexEvent.ResetEvent();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new l0_2(3));

        public final KSerializer<NorsavexEvent.ResetEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class SelectEvent extends NorsavexEvent {
        public static final NorsavexEvent.SelectEvent INSTANCE = new NorsavexEvent.SelectEvent();
        /**
         * Same pattern, with the factory k0_2 created with argument 4, the largest used here.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new k0_2(4));

        public final KSerializer<NorsavexEvent.SelectEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class DismissEvent extends NorsavexEvent {
        public static final NorsavexEvent.DismissEvent INSTANCE = new NorsavexEvent.DismissEvent();
        /**
         * Created when DismissEvent loads; the serializer itself exists only after the first call.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EditNawRouteSupplier(1));

        public final KSerializer<NorsavexEvent.DismissEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class CancelEvent extends NorsavexEvent {
        public static final NorsavexEvent.CancelEvent INSTANCE = new NorsavexEvent.CancelEvent();
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new i0(3));

        public final KSerializer<NorsavexEvent.CancelEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class RetryEvent extends NorsavexEvent {
        public static final NorsavexEvent.RetryEvent INSTANCE = new NorsavexEvent.RetryEvent();
        /**
         * The third field using the $cachedSerializer$delegate name, alongside CloseEvent and
         * PayEvent.
         */
        public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ActivateAddLicensePlateRouteSupplier(1));

        public final KSerializer<NorsavexEvent.RetryEvent> serializer() {
            return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class ConfirmEvent extends NorsavexEvent {
        public static final NorsavexEvent.ConfirmEvent INSTANCE = new NorsavexEvent.ConfirmEvent();
        /**
         * The last subclass; its cast to KSerializer holds the same assumption as every sibling.
         */
        public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new NavigationDestinationProvider(1));

        public final KSerializer<NorsavexEvent.ConfirmEvent> serializer() {
            return (KSerializer) ((Lazy) serializerLazy).getValue();
        }
    }
}
