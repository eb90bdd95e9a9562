/*
 * Stores the full argument list of a SelectLicensePlateScreen call and repeats the call with the
 * composer passed to invoke. The fields mirror the screen's parameters in order, including the
 * state flow the screen reads, and invoke does not use its changedArg. NorsavexComposableLambda
 * and ScreenComposableLambda call the same screen directly with constant flags; this class replays
 * whatever flags it was built with.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NorsavexScreenWrapper implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;

    public final Function1 onPlateSelected;
    /**
     * The same StateFlow reference is handed back on every replay, so the screen keeps reading one
     * flow.
     */
    public final StateFlow state;
    public final Function0 onConfirm;

    public final boolean isLoading;
    public final Function1 onDismiss;
    public final Function1 onAddPlate;
    public final Function0 onBack;
    public final int changed;
    public final int defaultFlags;

    public NorsavexScreenWrapper(Modifier modifier,
                                boolean enabled,
                                Function1 onPlateSelected,
                                StateFlow state,
                                Function0 onConfirm,
                                boolean isLoading,
                                Function1 onDismiss,
                                Function1 onAddPlate,
                                Function0 onBack,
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

        // changed | 1 sets bit 0, so a stored mask of 0 replays as 1 before updateChangedFlags and
        // the body runs instead of being skipped.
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

        return Unit.INSTANCE;
    }
}
