/*
 * Replays a ProvideFMXTheme call when Compose restarts its scope. It feeds back the captured
 * colors, dimensions, typography, sheet holder, feature flags and content in the order the
 * constructor takes them. Only the changed mask differs from the original call: bit 1 is set, so
 * the rerun is forced.
 */
package theme3;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.icons.SheetHolder;
import app.listeners.FeatureFlags;
import app.ui.dimens.Dimensions;

import kotlin.jvm.functions.Function2;

import theme2.FmxColors;

import kotlin.Unit;

public final class ThemedContentLambda implements Function2 {
    public final FmxColors colors;
    public final Dimensions shapes;
    public final Typography typography;
    public final SheetHolder spacing;
    public final FeatureFlags elevation;
    public final Function2 content;
    public final int changedFlags;

    public ThemedContentLambda(FmxColors colorScheme, Dimensions shapeScheme, Typography typography,
                               SheetHolder spacing, FeatureFlags elevation, Function2 content, int changedFlags ) {
        this.colors = colorScheme;
        this.shapes = shapeScheme;
        this.typography = typography;
        this.spacing = spacing;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // shapes carries the Dimensions value, spacing the SheetHolder and elevation the
        // FeatureFlags, each in the slot for that type.
        ThemeKt.ProvideFMXTheme( this.colors, this.shapes, this.typography, this.spacing, this.elevation, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ) );
        return Unit.INSTANCE;
    }
}
