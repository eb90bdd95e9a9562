/*
 * Restart block that calls footer again with the modifier, two actions, product type and flag
 * captured at creation, so Compose can recompose the pricing footer on its own.
 */
package app.pricing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

public final class PricingScreenComposable implements Function2 {
    public final Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final ProType proType;
    public final boolean flag;
    public final int changed;
    /**
     * Defaults mask from the original call, passed unchanged so omitted parameters get the same
     * defaults.
     */
    public final int defaults;

    public PricingScreenComposable(Modifier modifier, Function0 function0, Function0 function02, ProType proType, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
        this.proType = proType;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The forced lowest bit stops the restarted footer from being skipped.
        PricingScreenKt.footer(this.modifier, this.firstAction, this.secondAction, this.proType, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
