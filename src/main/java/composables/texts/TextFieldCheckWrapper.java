/*
 * Restart block for SmsCodeTextField. It captures the modifier, text, checked state and change
 * callback, and replays the call with the force bit set whenever the composer restarts that scope.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextFieldCheckWrapper implements kotlin.jvm.functions.Function2 {

    public final boolean $checked;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function1 $onCheckedChange;
    public final String $text;
    public final int $$changed;

    public TextFieldCheckWrapper(Modifier modifier, String text, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // OR-ing in 1 sets bit 0, so the replay executes instead of skipping. The changed argument
        // passed by the runtime is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SmsCodeFieldKt.SmsCodeTextField(this.$modifier, this.$text, this.$checked, this.$onCheckedChange, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
