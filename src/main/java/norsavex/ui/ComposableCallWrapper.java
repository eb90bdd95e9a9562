/*
 * Restart callback for ActivateCompleteScreen. It stores the screen's modifier, action, content
 * function, NorsavexState and two change masks. It then replays the call with the Composer it is
 * invoked with; the Integer argument is only type-checked by the cast.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableCallWrapper implements Function2 {
    public final int changed;
    public final int changedForce;
    public final Modifier modifier;
    public final Function0 onAction;
    public final NorsavexState state;
    public final Function1 content;

    public ComposableCallWrapper(Modifier modifier, Function0 function0, Function1 function1, NorsavexState norsavexState, int i, int i2) {
        this.modifier = modifier;
        this.onAction = function0;
        this.content = function1;
        this.state = norsavexState;
        this.changed = i;
        this.changedForce = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set and is normalised by updateChangedFlags; changedForce
        // is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ActivateCompleteScreenKt.ActivateCompleteScreen(modifier, onAction, content, state, composer, updateChangedFlags, changedForce);
        return Unit.INSTANCE;
    }
}
