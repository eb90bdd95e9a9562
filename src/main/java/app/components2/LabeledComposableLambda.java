package app.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for SettingsRowComposable.SettingsRow that keeps the row's label, content
 * lambda and change flags. On each invoke it calls SettingsRow again with them, ignores the passed
 * change argument, and sets the lowest flag bit through updateChangedFlags.
 */
public final class LabeledComposableLambda implements Function2 {
    public final String label;
    public final Function2 content;
    public final int hypenChangedFlags;

    public LabeledComposableLambda(String str, Function2 function2, int i) {
        this.label = str;
        this.content = function2;
        this.hypenChangedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SettingsRowComposable.SettingsRow(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.hypenChangedFlags | 1));
        return Unit.INSTANCE;
    }
}
