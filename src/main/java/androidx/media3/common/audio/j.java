/*
 * Combines a path-drawing helper with two callbacks that forward to static methods. One supplies a
 * constructor for DefaultExtractorsFactory's extension loader, and the other supplies fade gain
 * factors from DefaultGainProvider.c.
 */
package androidx.media3.common.audio;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class j implements DefaultGainProvider.FadeProvider, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public static void a(PathBuilder pathBuilder, float f, float f2, float f3) {
        // The relative line starts from the point reached by the vertical move, and close then
        // joins back to the start of the subpath.
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.close();
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reflection exceptions raised by DefaultExtractorsFactory.b are not caught here and reach
        // the caller.
        return DefaultExtractorsFactory.b();
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.c(j, j2);
    }
}
