/*
 * Reads the theme's body text size, registers a provider entry named by a builder's text plus key
 * data, and restarts a path at a new point.
 */
package app.valsaza;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.crypto.KeyData;
import theme3.AppTheme;

public final class ThemeLongValsaZa {

    public static long getThemeLong(Composer composer, int i) {
        return AppTheme.getDimensions(composer, i).getTextSizes().getBodySize();
    }

    public static StringBuilder registerWithUnit(KeyData keyData, String s, String initial,
                                                 StringBuilder builder, ConfigurableProvider provider) {
        // append(Object) adds keyData's string form, and the caller's builder keeps this text
        // after the call.
        builder.append(keyData);
        provider.addAlgorithm(builder.toString(), s);
        return new StringBuilder().append(initial);
    }

    public static void closeAndMoveVertical(PathBuilder builder, float m, float x, float y) {
        builder.close();
        builder.moveTo(m, x);
        builder.verticalLineToRelative(y);
    }
}
