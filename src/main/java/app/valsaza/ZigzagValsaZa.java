package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Operations for zigzag-style path fragments and provider algorithm registration.
 */
public final class ZigzagValsaZa {

    /**
     * Append registration fragment to the key and register with the provider.
     */
    public static StringBuilder appendAndRegister(String key, String registrationKey, String initialBlock,
                                                  StringBuilder prefix, ConfigurableProvider provider) {
        // The caller's prefix builder keeps the appended key after this call. The returned builder
        // is a new one started from initialBlock.
        prefix.append(key);
        provider.addAlgorithm(prefix.toString(), registrationKey);
        return new StringBuilder(initialBlock);
    }

    /**
     * Zigzag path helper: append vertical step, line, and final vertical segment.
     */
    public static void appendZigzagSegments(PathBuilder builder, float dx, float horizontalDelta, float x2, float dy) {
        builder.verticalLineToRelative(dx);
        // lineTo is absolute, so this end point does not depend on the vertical step before it.
        builder.lineTo(horizontalDelta, x2);
        builder.verticalLineToRelative(dy);
    }
}
