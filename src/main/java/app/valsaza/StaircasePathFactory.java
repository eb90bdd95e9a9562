package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Factory for small staircase vector paths and provider algorithm registration.
 */
public final class StaircasePathFactory {

    /**
     * Create a PathBuilder for a basic staircase starting at (x,y) with delta.
     */
    public static PathBuilder createStaircasePath(float x, float y, float dx, float dy, float nextX) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        // horizontalLineTo is absolute, so the last run ends at nextX whatever dx was. For
        // example, x=0, dx=5, nextX=2 runs back left.
        builder.horizontalLineTo(nextX);
        return builder;
    }

    /**
     * Append an algorithm key fragment and register with the provider.
     */
    public static StringBuilder appendAndRegisterPair(String key, String implKey, String frag, StringBuilder builder, ConfigurableProvider provider) {
        // key stays appended in the caller's builder, and the whole text is registered under
        // implKey.
        builder.append(key);
        provider.addAlgorithm(implKey, builder.toString());
        return new StringBuilder().append(frag);
    }
}
