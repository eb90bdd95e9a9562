/*
 * Captures the modifier, AlertsViewModel, callback and changed flags of one
 * PermissionDeniedAction.a call so Compose can replay it; invoke casts the supplied Composer and
 * calls a again with the captured values.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link PermissionDeniedAction#a}.
 */
public final class ActionContainer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final AlertsViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;

    public ActionContainer(Modifier modifier, AlertsViewModel alertsViewModel, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = alertsViewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The int passed to invoke is only cast; the flags come from the captured value with the
        // low bit set, which marks the replay as forced.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PermissionDeniedAction.a(this.modifier, this.viewModel, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
