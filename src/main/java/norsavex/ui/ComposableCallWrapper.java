package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart lambda for ActivateCompleteScreen; it keeps all six arguments so recomposition can
 * replay the call.
 */
public final class ComposableCallWrapper implements p {
    public final int changed;
    public final int changedForce;
    public final Modifier modifier;
    public final a_2 onAction;
    public final NorsavexState state;
    public final l_2 content;

    public ComposableCallWrapper(Modifier modifier, a_2 function0, l_2 function1, NorsavexState norsavexState, int i, int i2) {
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
        // Bit 0 goes on changed only; changedForce is forwarded unchanged, as in the other restart
        // lambdas.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ActivateCompleteScreenKt.ActivateCompleteScreen(modifier, onAction, content, state, composer, updateChangedFlags, changedForce);
        return b0_2.a;
    }
}
