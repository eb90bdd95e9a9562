package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import flow.transform.FlowHolder;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart body for SelectLicensePlateScreen, used when the screen's own scope recomposes. It keeps
 * all nine arguments so the call repeats with identical inputs.
 */
public final class NorsavexScreenWrapper implements p {

    public final Modifier modifier;
    public final boolean enabled;

    public final l_2 onPlateSelected;
    public final FlowHolder state;
    public final a_2 onConfirm;

    public final boolean isLoading;
    public final l_2 onDismiss;
    public final l_2 onAddPlate;
    public final a_2 onBack;
    public final int changed;
    public final int defaultFlags;

    public NorsavexScreenWrapper(Modifier modifier,
                                boolean enabled,
                                l_2 onPlateSelected,
                                FlowHolder state,
                                a_2 onConfirm,
                                boolean isLoading,
                                l_2 onDismiss,
                                l_2 onAddPlate,
                                a_2 onBack,
                                int changed,
                                int defaultFlags){

        this.modifier = modifier;
        this.enabled = enabled;
        this.onPlateSelected = onPlateSelected;
        this.state = state;
        this.onConfirm = onConfirm;

        this.isLoading = isLoading;
        this.onDismiss = onDismiss;
        this.onAddPlate = onAddPlate;
        this.onBack = onBack;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // changed | 1 forces the replay instead of a skip. defaultFlags passes through, so
        // parameters left at defaults on the first call stay defaulted. Argument order must match
        // SelectLicensePlateScreen's.
        LicensePlateScreensKt.SelectLicensePlateScreen(
                modifier,
                enabled,
                onPlateSelected,
                state,
                onConfirm,

                isLoading,
                onDismiss,
                onAddPlate,
                onBack,
                    composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags
        );

        return b0_2.a;
    }
}
