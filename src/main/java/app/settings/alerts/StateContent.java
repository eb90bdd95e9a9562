/*
 * Captures the modifier, TalveRaViewModel, callback and changed flags of an AboutHomeSections.a
 * call so Compose can replay it with the Composer it passes to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link AboutHomeSections#a}.
 */
public final class StateContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;

    public final TalveRaViewModel viewModel;

    public final kotlin.jvm.functions.Function1 onAction;

    public final int changed;

    public StateContent(Modifier modifier, TalveRaViewModel talveRaViewModel, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = talveRaViewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The int argument to invoke is only cast; the low bit set on the captured flags forces
        // the replayed body to run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AboutHomeSections.a(this.modifier, this.viewModel, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
