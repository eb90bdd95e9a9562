/*
 * Restart block that calls telveMexScreen again with every argument captured at creation,
 * including the navigation controller, product type, two flags and two callbacks, so Compose can
 * recompose that screen alone.
 */
package app.pricing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pro.ProType;

import kotlin.Unit;

public final class PricingNavComposable implements Function2 {
    public final Modifier modifier;
    public final boolean firstFlag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final NavController navController;
    public final ProType proType;
    public final boolean secondFlag;
    /**
     * Changed flags of the original call, forced and adjusted again on restart.
     */
    public final int changed;
    /**
     * Mask of parameters that took their default value in the original call, passed unchanged so
     * the restarted call applies the same defaults.
     */
    public final int defaults;

    public PricingNavComposable(Modifier modifier, boolean z, Function1 function1, Function1 function12, NavController navController, ProType proType, boolean z2, int i, int i2) {
        this.modifier = modifier;
        this.firstFlag = z;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.navController = navController;
        this.proType = proType;
        this.secondFlag = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Setting the lowest bit, Compose's force flag, makes the screen run rather than skip; the
        // defaults mask goes through as is.
        PricingScreenKt.telveMexScreen(this.modifier, this.firstFlag, this.firstCallback, this.secondCallback, this.navController, this.proType, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
