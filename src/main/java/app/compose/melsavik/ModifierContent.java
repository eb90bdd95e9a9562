/*
 * Function2 that, when invoked with a Composer as its first argument, calls
 * MelsaVikUi.LoadingContent again with the modifier and changed flags captured at construction,
 * then returns Unit.
 */
package app.compose.melsavik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final int flags;


    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags derives the mask
        // that LoadingContent receives.
        MelsaVikUi.LoadingContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }


    public ModifierContent(final Modifier modifier, final int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }
}
