/*
 * Re-invokes AdditionalText with the captured modifier and content callback against a supplied
 * Composer.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final int $$changed;
    public final Function0 $content;
    public final Modifier $modifier;

    /**
     * The int parameter, whatever its name, is the changed-flags word stored for the repeated
     * call.
     */
    public ModifiedContentLambda(int theLevel, Modifier modifier, Function0 interactionType) {
        this.$modifier = modifier;
        this.$content = interactionType;
        this.$$changed = theLevel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        Function0 function0 = this.$content;
        // Flags come first and the composer second, ahead of the modifier and content; bit 0 is
        // set before normalizing.
        AdditionalTextComposable.AdditionalText(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, modifier, function0);
        return Unit.INSTANCE;
    }
}
