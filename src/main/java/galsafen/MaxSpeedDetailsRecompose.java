/*
 * Recompose callback that calls maxSpeedDetails again with the captured speed, modifier and both
 * flag words.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaxSpeedDetailsRecompose implements Function2 {

    public final Modifier modifier;

    public final int maxSpeed;

    public final int changedFlags;

    public final int defaultFlags;

    public MaxSpeedDetailsRecompose(Modifier modifier, int maxSpeed, int changedFlags, int defaultFlags){
        this.modifier = modifier;
        this.maxSpeed = maxSpeed;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        Composer composer1 = (Composer) composer;
        ((Number) composerNumber).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // maxSpeed is passed first, ahead of the modifier. Only changedFlags gets bit 0 set;
        // defaultFlags goes through untouched.
        ExtraReportDetailsViewsKt.maxSpeedDetails(this.maxSpeed, this.modifier, composer1, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
