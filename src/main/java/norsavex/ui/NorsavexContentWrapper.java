/*
 * Records a full NorsavexHomeScreen call so that invoking it with a Composer reruns the screen
 * with the same inputs. The recorded inputs are the modifier, the enabled flag, six callbacks and
 * two StateFlows. The flows themselves are stored, not their current values.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Restart lambda for NorsavexHomeScreen; it holds all ten screen arguments plus the caller's
 * changed mask.
 */
public final class NorsavexContentWrapper implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onBack;
    public final Function1 onAction2;
    /**
     * primaryFlow and secondaryFlow are passed in the fifth and sixth positions; swapping them
     * would hand each flow to the other parameter.
     */
    public final StateFlow primaryFlow;
    public final StateFlow secondaryFlow;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;

    /**
     * Constructor order matches the NorsavexHomeScreen parameter order, so the replay passes the
     * fields straight through.
     */
    public NorsavexContentWrapper(Modifier modifier, boolean z, Function0 function0, Function1 function1, StateFlow flowHolder, StateFlow flowHolder2, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.onBack = function0;
        this.onAction2 = function1;
        this.primaryFlow = flowHolder;
        this.secondaryFlow = flowHolder2;
        this.onAction3 = function02;
        this.onAction4 = function03;
        this.onAction5 = function04;
        this.onAction6 = function05;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved mask gets bit 0 set before updateChangedFlags normalises it; e.g. a saved 0
        // becomes 1 first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NorsavexHomeScreenKt.NorsavexHomeScreen(modifier, enabled, onBack, onAction2, primaryFlow, secondaryFlow, onAction3, onAction4, onAction5, onAction6, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
