/*
 * Replays one AcceptTermsScreen call from stored arguments whenever invoke runs, using the
 * composer passed in and ignoring the second argument. The constructor assigns fields in a
 * different order from its parameter list, but each field takes the parameter of the same name.
 * invoke passes them in parameter order.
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

public final class PlateScreenWrapper implements Function2 {

    public final Modifier modifier;
    public final Function1 onAction;
    public final int padding1;
    public final int padding2;
    public final int padding3;
    /**
     * The four ints go to positions three to six of AcceptTermsScreen exactly as given; nothing
     * here checks or converts them.
     */
    public final int padding4;

    public final StateFlow stateFlow;
    public final boolean enabled;
    public final Function0 onConfirm;

    public final int changed;
    public final int defaultFlags;

    public PlateScreenWrapper(Modifier modifier,
                              Function1 onAction,
                              int padding1,
                              int padding2,
                              int padding3,
                              int padding4,
                              StateFlow stateFlow,
                              boolean enabled,
                              Function0 onConfirm,
                              int changed,
                              int defaultFlags){

        this.modifier = modifier;
        this.stateFlow = stateFlow;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.padding1 = padding1;
        this.enabled = enabled;
        this.padding2 = padding2;
        this.padding3 = padding3;
        this.padding4 = padding4;

        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

       Composer composer = (Composer) composerArg;

       // Only the changed mask is altered on replay: bit 0 is set, so 4 becomes 5, before
       // updateChangedFlags runs. defaultFlags is passed as stored.
       AcceptTermsScreenKt.AcceptTermsScreen(
                modifier,
                onAction,
                padding1,
                padding2,
                padding3,
                padding4,
               stateFlow,
                enabled,
                onConfirm,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
