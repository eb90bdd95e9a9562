package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Utilities for BouncyCastle provider algorithm registration and path operations.
 */
public final class ProviderValsaZa {

    /**
     * Add an algorithm to the provider and return a new StringBuilder initialized
     * with the provided text.
     */
    public static StringBuilder registerAlgorithm(ConfigurableProvider provider, String name, String impl,
                                                  String prefix) {
        // The prefix is not joined to name or impl. The returned builder starts from prefix alone,
        // and only the provider keeps the registration.
        provider.addAlgorithm(name, impl);
        return new StringBuilder(prefix);
    }

    /**
     * Draw a line, a relative vertical line, close the path and return its nodes.
     */
    public static List buildClosedPath(PathBuilder builder, float x, float y, float dy) {
        // close() returns to the subpath start, so getNodes() also holds the closing segment after
        // the vertical line.
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }
}
