/*
 * Three unrelated static helpers: one reads the primary text color from the current FMXTheme, one
 * registers an algorithm with a Bouncy Castle provider, and one finishes a vector path with a
 * vertical line, a horizontal line and a close.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import theme3.FMXTheme;

public final class ThemeHelper {
    public static long currentTextColor(Composer composer, int changed) {
        return FMXTheme.getColors(composer, changed).getText().getPrimary().getColor();
    }

    // Registers the algorithm under the accumulated class name and hands back a fresh builder
    public static StringBuilder addAlgorithmToProvider(f40.u oid, String suffix, String key, StringBuilder builder, ConfigurableProvider provider) {
        builder.append(suffix);
        // The class name is the builder's existing text plus the suffix; text "Ab" with suffix
        // "Cd" registers "AbCd" under key and oid.
        provider.addAlgorithm(key, oid, builder.toString());
        return new StringBuilder();
    }

    public static List buildClosedPath(PathBuilder pathBuilder, float y, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
