/*
 * Stores one ElbeNiaLoader call's modifier, width and changed bits so the call can be replayed.
 * Each invoke ignores the incoming changed value and derives new bits from the stored ones.
 */
package elbenia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ElbeNiaLoader again with the captured modifier and width.
 */
public final class ElbeNiaDialogContent implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final int changedFlags;

    public ElbeNiaDialogContent(Modifier modifier, float width, int changedFlags) {
        this.modifier = modifier;
        this.width = width;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The last argument is always 0 because this lambda stores no extra flags.
        ElbeNiaDialogKt.ElbeNiaLoader(
                modifier,
                width,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                0
        );
        return Unit.INSTANCE;
    }
}
