/*
 * Replays one EditNawScreen call: it captures all eleven arguments of that call plus its flag
 * words, and each invoke repeats the call with the given composer. The incoming changed value is
 * only cast-checked; the captured words are used instead, with bit 0 forced on the first word so
 * the replay is not skipped.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import ui.address.NawuiState;

public final class EditFormRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final NawuiState formState;
    public final boolean enabled;
    public final ArrayList fields;
    public final kotlin.jvm.functions.Function1 onFieldOne;
    public final kotlin.jvm.functions.Function1 onFieldTwo;
    public final kotlin.jvm.functions.Function1 onFieldThree;
    public final kotlin.jvm.functions.Function1 onFieldFour;
    public final kotlin.jvm.functions.Function1 onFieldFive;
    public final kotlin.jvm.functions.Function1 onFieldSix;
    public final kotlin.jvm.functions.Function0 onSubmit;
    /**
     * changedFlags and changedFlagsTwo are the two change words of the captured call, and
     * defaultFlags is its default mask.
     */
    public final int changedFlags;
    public final int changedFlagsTwo;
    public final int defaultFlags;

    public EditFormRenderer(Modifier modifier, NawuiState formState, boolean enabled, ArrayList fields, kotlin.jvm.functions.Function1 onFieldOne, kotlin.jvm.functions.Function1 onFieldTwo, kotlin.jvm.functions.Function1 onFieldThree, kotlin.jvm.functions.Function1 onFieldFour, kotlin.jvm.functions.Function1 onFieldFive, kotlin.jvm.functions.Function1 onFieldSix, kotlin.jvm.functions.Function0 onSubmit, int changedFlags, int changedFlagsTwo, int defaultFlags) {
        this.modifier = modifier;
        this.formState = formState;
        this.enabled = enabled;
        this.fields = fields;
        this.onFieldOne = onFieldOne;
        this.onFieldTwo = onFieldTwo;
        this.onFieldThree = onFieldThree;
        this.onFieldFour = onFieldFour;
        this.onFieldFive = onFieldFive;
        this.onFieldSix = onFieldSix;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).getClass();
        // ORing with 1 sets the force bit; for example, captured flags 0 become 1.
        // updateChangedFlags then rewrites the word for reuse outside the original call.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word gets no force bit, because that bit is read from the first word only.
        int l = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsTwo);
        // defaultFlags is passed unchanged because which parameters took defaults does not differ
        // between the original call and its replay.
        EditNawScreenKt.EditNawScreen(this.modifier, this.formState, this.enabled, this.fields, this.onFieldOne, this.onFieldTwo, this.onFieldThree, this.onFieldFour, this.onFieldFive, this.onFieldSix, this.onSubmit, composer, j, l, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
