package theme3;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.icons.SheetHolder;
import app.listeners.FeatureFlags;
import app.ui.dimens.Dimensions;

import functions2.p;

import theme2.FmxColors;

import yb.b0_2;

/**
 * Restarts ProvideFMXTheme with every captured theme part; the constructor's parameter order is
 * the order the call expects.
 */
public final class ThemedContentLambda implements p {
    public final FmxColors colors;
    public final Dimensions shapes;
    public final Typography typography;
    public final SheetHolder spacing;
    public final FeatureFlags elevation;
    public final p content;
    public final int changedFlags;

    public ThemedContentLambda(FmxColors colorScheme, Dimensions shapeScheme, Typography typography,
                               SheetHolder spacing, FeatureFlags elevation, p content, int changedFlags ) {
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
        // The incoming changed value is discarded; changedFlags is re-sent with its lowest bit set
        // through updateChangedFlags.
        ThemeKt.ProvideFMXTheme( this.colors, this.shapes, this.typography, this.spacing, this.elevation, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ) );
        return b0_2.a;
    }
}
