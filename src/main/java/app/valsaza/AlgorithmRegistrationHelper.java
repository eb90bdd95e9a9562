/*
 * Holds two small helpers: one registers an algorithm with a Bouncy Castle provider under a key
 * built in a string builder, the other ends a vector path with a triangle.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import keys.KeyData;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmRegistrationHelper {
    /**
     * Mutates sb by appending key, registers the resulting text for algorithmName, and returns a
     * fresh builder seeded with prefix for the next key.
     */
    public static StringBuilder registerAlgorithm(KeyData key, String algorithmName, String prefix, StringBuilder sb, ConfigurableProvider provider) {
        sb.append(key);
        provider.addAlgorithm(sb.toString(), algorithmName);
        return new StringBuilder(prefix);
    }

    public static void appendLineVerticalTriangle(PathBuilder pathBuilder, float lineX, float lineY, float dy) {
        pathBuilder.lineTo(lineX, lineY);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }
}
