/*
 * Static helpers with no shared state: one passes a name, key data and prefix to a BouncyCastle
 * provider and returns a new builder holding key; the other appends a closed bracket outline to a
 * path.
 */
package app.valsaza;

import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.crypto.KeyData;

public final class BracketValsaZa {

    public static StringBuilder registerAndWrap(ConfigurableProvider provider, String s, String prefix, String key, KeyData keyData) {
        provider.addAlgorithm(s, keyData, prefix);
        return new StringBuilder().append(key);
    }

    public static void drawBracketSegments(PathBuilder builder, float dy, float h, float total) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(h);
        builder.verticalLineTo(total);
        builder.close();
    }
}
