/*
 * Builds a Modifier sized to the medium size token of the given Dimensions, starting from the
 * empty Modifier.Companion chain.
 */
package fuel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.dimens.Dimensions;

public final class DimensionModifiers {
    public static Modifier sizeModifier(Dimensions dimensions, Modifier.Companion companion) {
        return SizeKt.size_3ABfNKs(companion, dimensions.getSizes().getMedium());
    }
}
