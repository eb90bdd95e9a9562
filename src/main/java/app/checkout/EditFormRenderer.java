package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import ui.address.NawuiState;

/**
 * Restart block that replays EditNawScreen with all captured fields, callbacks and masks when its
 * scope recomposes.
 */
public final class EditFormRenderer implements nc.p {
    public final Modifier modifier;
    public final NawuiState formState;
    public final boolean enabled;
    public final ArrayList fields;
    public final nc.l_2 onFieldOne;
    public final nc.l_2 onFieldTwo;
    public final nc.l_2 onFieldThree;
    public final nc.l_2 onFieldFour;
    public final nc.l_2 onFieldFive;
    public final nc.l_2 onFieldSix;
    public final nc.a_2 onSubmit;
    public final int changedFlags;
    public final int changedFlagsTwo;
    public final int defaultFlags;

    public EditFormRenderer(Modifier modifier, NawuiState formState, boolean enabled, ArrayList fields, nc.l_2 onFieldOne, nc.l_2 onFieldTwo, nc.l_2 onFieldThree, nc.l_2 onFieldFour, nc.l_2 onFieldFive, nc.l_2 onFieldSix, nc.a_2 onSubmit, int changedFlags, int changedFlagsTwo, int defaultFlags) {
        this.modifier = modifier;
        this.formState = formState;
        this.enabled = enabled;
        this.fields = fields;
        this.onFieldOne = onFieldOne;
        this.onFieldTwo = onFieldTwo;
        this.onFieldThree = onFieldThree;
        this.onFieldFour = onFieldFour;
        this.onFieldFive = onFieldFive;
        this.onFieldSix = onFieldSix;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // Only the first mask gets bit 0 to force execution. The second goes through
        // updateChangedFlags unchanged, and defaultFlags is passed raw.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int l = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsTwo);
        // Argument order must match EditNawScreen exactly; the six field callbacks share one type,
        // so a swap would still compile.
        EditNawScreenKt.EditNawScreen(this.modifier, this.formState, this.enabled, this.fields, this.onFieldOne, this.onFieldTwo, this.onFieldThree, this.onFieldFour, this.onFieldFive, this.onFieldSix, this.onSubmit, composer, j, l, this.defaultFlags);
        return yb.b0_2.a;
    }
}
