/*
 * Reads the theme padding, builds a string with key data between two parts, and closes a path
 * after a vertical edge and a straight edge.
 */
package app.valsaza;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import app.crypto.KeyData;
import theme3.AppTheme;

public final class ThemeValsaZa {

    public static float getThemeFloat(Composer composer, int i) {
        return AppTheme.getDimensions(composer, i).getSpacing().getPadding();
    }

    public static String concatenateWithValue(String prefix, KeyData keyData, String suffix) {
        // keyData enters through its string form, so a null keyData adds the text null between
        // prefix and suffix.
        return new StringBuilder(prefix).append(keyData).append(suffix).toString();
    }

    public static List lineAndClosePath(PathBuilder builder,
                                        float verticalLine1, float lineTo2, float verticalLine3) {
        builder.verticalLineToRelative(verticalLine1);
        builder.lineTo(lineTo2, verticalLine3);
        builder.close();
        return builder.getNodes();
    }
}
