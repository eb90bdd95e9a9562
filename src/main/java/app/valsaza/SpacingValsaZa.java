/*
 * Holds three helpers that share no state: one turns the theme's gap into Compose arrangement
 * spacing, one appends segments to a path, and one registers a provider entry under an object
 * identifier.
 */
package app.valsaza;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import theme3.AppTheme;

public final class SpacingValsaZa {

    public static Arrangement.HorizontalOrVertical getThemeSpacing(Composer composer, int i, Arrangement arrangement) {
        return arrangement.spacedBy_0680j_4(AppTheme.getDimensions(composer, i).getSpacing().getGap());
    }

    public static void lineStepSegments(PathBuilder builder, float dx, float dy, float dz, float dw) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineToRelative(dz);
        builder.horizontalLineTo(dw);
    }

    public static void registerKeyed(ConfigurableProvider provider, String s, String sb, String builder, ASN1ObjectIdentifier keyData) {
        // s and sb are joined with + to form the third argument, so a null part becomes the text
        // null.
        provider.addAlgorithm(builder, keyData, s + sb);
    }
}
