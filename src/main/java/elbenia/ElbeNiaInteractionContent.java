/*
 * One restart lambda serves two composables and picks its target by mode. Mode 0 calls
 * ElbeNiaErrorText with the content cast to String, and any other mode calls ShowIfNotPro with the
 * content cast to Function2. Both branches pass the stored changedFlags with bit 0 set through
 * updateChangedFlags.
 */
package elbenia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.prostatus.ProStatusKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElbeNiaInteractionContent implements Function2 {
    // 0 shows the error text, any other value wraps the content for non-pro users.
    public final int mode;
    public final Modifier modifier;
    /**
     * Typed as Object so either branch can hold it; the value must match the mode, or the cast in
     * invoke throws ClassCastException, for example a Function2 stored with mode 0.
     */
    public final Object content;
    public final int changedFlags;

    /**
     * mode comes last in the constructor even though it is the first field.
     */
    public ElbeNiaInteractionContent(Modifier modifier, Object content, int changedFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ElbeNiaDialogKt.ElbeNiaErrorText(
                        modifier,
                        (String) content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProStatusKt.ShowIfNotPro(
                        modifier,
                        (Function2) content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
