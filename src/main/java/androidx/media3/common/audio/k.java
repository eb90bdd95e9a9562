/*
 * Pairs a path helper with a fade provider that forwards gain calls to DefaultGainProvider.a.
 */
package androidx.media3.common.audio;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class k implements DefaultGainProvider.FadeProvider {
    public static void a(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        // This helper ends with an absolute lineTo and leaves the path open, with no close call.
        pathBuilder.lineTo(f3, f4);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.a(j, j2);
    }
}
