/*
 * Defines the about section's navigation destinations as a sealed hierarchy of three singleton
 * objects that kotlinx.serialization can encode. The base serializer is a SealedClassSerializer
 * that lists each subtype's class beside its object serializer, in matching order, so a new
 * destination must go into both arrays at the same index. Each subtype exposes its own lazily
 * built ObjectSerializer, and the companion exposes the base one.
 */
package app.about;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public abstract class AboutDestination {
    public static final AboutDestinationCompanion Companion = new AboutDestinationCompanion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the builder, but only the first stored
     * result is returned afterwards; nothing is built until Companion.serializer() is first
     * called.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer<>("app.about.AboutDestination", Reflection.getOrCreateKotlinClass(AboutDestination.class),
            new KClass[]{Reflection.getOrCreateKotlinClass(AboutAndroidAuto.class), Reflection.getOrCreateKotlinClass(AboutCitsEnvironment.class), Reflection.getOrCreateKotlinClass(AboutHome.class)},
            new KSerializer[]{AboutAndroidAuto.INSTANCE.serializer(), AboutCitsEnvironment.INSTANCE.serializer(), AboutHome.INSTANCE.serializer()}, new Annotation[0]));

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class AboutAndroidAuto extends AboutDestination {
        /**
         * This instance is what its ObjectSerializer returns when decoding, so every decoded
         * AboutAndroidAuto is this object.
         */
        public static final AboutAndroidAuto INSTANCE = new AboutAndroidAuto();
        public static final Object cachedSerializer2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.about.AboutDestination.AboutAndroidAuto", INSTANCE, new Annotation[0]));

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality is by type, not identity, so any AboutAndroidAuto equals any other, and the
            // constant hash code keeps hashCode consistent with that.
            return other instanceof AboutAndroidAuto;
        }

        @Override
        public final int hashCode() {
            return 1119338228;
        }

        /**
         * Reads the lazy holder, which builds the serializer on the first call and returns the
         * same one after that.
         */
        public final KSerializer<AboutAndroidAuto> serializer() {
            return (KSerializer) ((Lazy) cachedSerializer2).getValue();
        }

        @Override
        public final String toString() {
            return "AboutAndroidAuto";
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class AboutCitsEnvironment extends AboutDestination {
        public static final AboutCitsEnvironment INSTANCE = new AboutCitsEnvironment();
        public static final Object cachedSerializer3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.about.AboutDestination.AboutCitsEnvironment", INSTANCE, new Annotation[0]));

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // As with the other destinations, equality depends on the subtype alone and the hash
            // code is a fixed constant.
            return other instanceof AboutCitsEnvironment;
        }

        @Override
        public final int hashCode() {
            return 623762084;
        }

        public final KSerializer<AboutCitsEnvironment> serializer() {
            return (KSerializer) ((Lazy) cachedSerializer3).getValue();
        }

        @Override
        public final String toString() {
            return "AboutCitsEnvironment";
        }
    }

    @Serializable
    @StabilityInferred(parameters = 1)
    public static final class AboutHome extends AboutDestination {
        public static final AboutHome INSTANCE = new AboutHome();
        public static final Object cachedSerializer4 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.about.AboutDestination.AboutHome", INSTANCE, new Annotation[0]));

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof AboutHome;
        }

        @Override
        public final int hashCode() {
            return 1842929513;
        }

        public final KSerializer<AboutHome> serializer() {
            return (KSerializer) ((Lazy) cachedSerializer4).getValue();
        }

        @Override
        public final String toString() {
            return "AboutHome";
        }
    }

    /**
     * Mirrors a Kotlin companion object, so callers reach the sealed serializer as
     * AboutDestination.Companion.serializer().
     */
    public static final class AboutDestinationCompanion {
        public final KSerializer<AboutDestination> serializer() {
            return (KSerializer) ((Lazy) AboutDestination.cachedSerializer).getValue();
        }
    }
}
