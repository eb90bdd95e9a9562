/*
 * Restart callback for ActivateCompleteContent. It holds a modifier, a content function, four
 * ints, a nullable Integer, a click callback and two change masks, and reruns the call with the
 * supplied Composer. The second invoke argument must be an Integer and is otherwise unused.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableInvoker implements Function2 {
    public final int changed;
    public final int changedForce;
    public final Modifier modifier;
    public final Function1 content;
    public final int value1;
    public final int value2;
    public final int value3;
    /**
     * May be null; it is passed through as is.
     */
    public final Integer optionalValue;
    public final int value4;
    public final Function0 onClick;

    public ComposableInvoker(Modifier modifier, Function1 function1, int i, int i2, int i3, Integer num, int i4, Function0 function0, int i5, int i6) {
        this.modifier = modifier;
        this.content = function1;
        this.value1 = i;
        this.value2 = i2;
        this.value3 = i3;
        this.optionalValue = num;
        this.value4 = i4;
        this.onClick = function0;
        this.changed = i5;
        this.changedForce = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composition = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first mask gets bit 0 set and is run through updateChangedFlags, while changedForce
        // goes through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ActivateCompleteScreenKt.ActivateCompleteContent(modifier, content, value1, value2, value3, optionalValue, value4, onClick, composition, updateChangedFlags, changedForce);
        return Unit.INSTANCE;
    }
}
