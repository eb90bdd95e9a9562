/*
 * Closed set of four content kinds. Each kind is a final subclass with a single shared instance,
 * so callers tell kinds apart by identity or by type rather than by any stored data.
 */
package composables.texts;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class SurfaceContentType {

    @StabilityInferred(parameters = 1)
    public static final class FirstContentType extends SurfaceContentType{
        /**
         * Created once, when the nested class initializes. Code should use this field instead of
         * constructing new instances, so that == comparisons stay valid.
         */
        public static final FirstContentType instance = new FirstContentType();
    }

    @StabilityInferred(parameters = 1)
    public static final class SecondContentType extends SurfaceContentType {
        public static final SecondContentType instance = new SecondContentType();
    }

    @StabilityInferred(parameters = 1)
    public static final class ThirdContentType extends SurfaceContentType{
        public static final ThirdContentType instance = new ThirdContentType();
    }

    @StabilityInferred(parameters = 1)
    public static final class FourthContentType extends SurfaceContentType{
        public static final FourthContentType instance = new FourthContentType();
    }
}
