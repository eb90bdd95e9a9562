/*
 * Holds a triangle-closing path helper and a helper that registers a caller's grown StringBuilder
 * text under key with a provider.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Helpers for horizontal triangle path commands.
 */
public final class HorizontalTriangleOps {

    public static void drawHorizontalTriangle(PathBuilder builder, float dx, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.close();
    }

    public static void appendAndRegisterKey(StringBuilder builder, String appendValue, ConfigurableProvider provider, String key) {
        // The caller's builder keeps the appended text after the call.
        builder.append(appendValue);
        provider.addAlgorithm(key, builder.toString());
    }
}
