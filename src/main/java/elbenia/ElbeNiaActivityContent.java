/*
 * Wraps one ElbeNiaDialog call so Compose can run it again. Each invoke receives only the composer
 * and forwards the stored modifier, view model, activity and flags, ignoring the changed value
 * passed in.
 */
package elbenia;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ElbeNiaDialog again with the captured view model and activity.
 */
public final class ElbeNiaActivityContent implements Function2 {
    public final Modifier modifier;
    public final ElbeNiaViewModel viewModel;
    public final Activity activity;
    public final int changedFlags;
    /**
     * Passed to ElbeNiaDialog unchanged, while changedFlags is rewritten on every invoke.
     */
    public final int extraFlags;

    public ElbeNiaActivityContent(Modifier modifier, ElbeNiaViewModel viewModel, Activity activity, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.activity = activity;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags | 1 sets bit 0, the bit that the composable bodies shown here pass to
        // shouldExecute, and updateChangedFlags then adjusts the stored bits for the restarted
        // call.
        ElbeNiaDialogKt.ElbeNiaDialog(
                modifier,
                viewModel,
                activity,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                extraFlags
        );
        // Function2 must return an Object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
