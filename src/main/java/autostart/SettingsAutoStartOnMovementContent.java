/*
 * Captures every argument of SettingsAutoStartOnMovement so the composition runtime can call it
 * again with a fresh composer. The constructor and invoke must keep the same parameter order,
 * since values pass through by position. Swapping two Function1 fields would hand callbacks to the
 * wrong slots without any compile error.
 */
package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

public final class SettingsAutoStartOnMovementContent implements kotlin.jvm.functions.Function2 {
    public final AutoStartViewModel.AutoStartOnMovementUIState $dialogState;
    public final ConfirmationDialogViewModel $dialogViewModel;
    public final int $limitNumberOfDecimals;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onPrimaryBouncedAction;
    public final kotlin.jvm.functions.Function2 $onPrimaryExitAction;
    public final kotlin.jvm.functions.Function1 $onPrimaryOpenClosureSettings;
    public final int $onPrimaryOpenClosureSettings12;
    public final androidx.compose.foundation.text.a0_2 $onPrimaryOpenDashboardAction;
    public final kotlin.jvm.functions.Function1 $onPrimaryOpenSearchSettings;
    public final kotlin.jvm.functions.Function1 $onPrimarySettingsScrollAction;
    public final kotlin.jvm.functions.Function1 $onPrimarySettingsSelectedAction;
    /**
     * Holds the questionType argument, passed as the sixth argument of the call.
     */
    public final kotlin.jvm.functions.Function1 question_type;
    /**
     * Holds the yellowShadow argument, passed tenth, between the selected and closure callbacks.
     */
    public final kotlin.jvm.functions.Function1 yellow_shadow;

    public SettingsAutoStartOnMovementContent(Modifier modifier, ConfirmationDialogViewModel dialogViewModel, androidx.compose.foundation.text.a0_2 onPrimaryOpenDashboardAction, AutoStartViewModel.AutoStartOnMovementUIState dialogState, kotlin.jvm.functions.Function1 onPrimarySettingsScrollAction, kotlin.jvm.functions.Function1 questionType, kotlin.jvm.functions.Function0 onPrimaryBouncedAction, kotlin.jvm.functions.Function2 onPrimaryExitAction, kotlin.jvm.functions.Function1 onPrimarySettingsSelectedAction, kotlin.jvm.functions.Function1 yellowShadow, kotlin.jvm.functions.Function1 onPrimaryOpenClosureSettings, kotlin.jvm.functions.Function1 onPrimaryOpenSearchSettings, int changed, int changed1) {
        this.$modifier = modifier;
        this.$dialogViewModel = dialogViewModel;
        this.$onPrimaryOpenDashboardAction = onPrimaryOpenDashboardAction;
        this.$dialogState = dialogState;
        this.$onPrimarySettingsScrollAction = onPrimarySettingsScrollAction;
        this.question_type = questionType;
        this.$onPrimaryBouncedAction = onPrimaryBouncedAction;
        this.$onPrimaryExitAction = onPrimaryExitAction;
        this.$onPrimarySettingsSelectedAction = onPrimarySettingsSelectedAction;
        this.yellow_shadow = yellowShadow;
        this.$onPrimaryOpenClosureSettings = onPrimaryOpenClosureSettings;
        this.$onPrimaryOpenSearchSettings = onPrimaryOpenSearchSettings;
        // Holds the first changed-flags int from the constructor; invoke ORs 1 into it, setting
        // the force bit so the restarted call is not skipped.
        this.$limitNumberOfDecimals = changed;
        // Holds the second changed-flags int, which invoke passes through updateChangedFlags
        // without the force bit. Compose puts the force bit only in the first int when parameter
        // flags span more than one.
        this.$onPrimaryOpenClosureSettings12 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument from the runtime is not read; both flag ints come from the fields
        // captured at construction.
        SettingsAutoStartOnMovementKt.SettingsAutoStartOnMovement(this.$modifier, this.$dialogViewModel, this.$onPrimaryOpenDashboardAction, this.$dialogState, this.$onPrimarySettingsScrollAction, this.question_type, this.$onPrimaryBouncedAction, this.$onPrimaryExitAction, this.$onPrimarySettingsSelectedAction, this.yellow_shadow, this.$onPrimaryOpenClosureSettings, this.$onPrimaryOpenSearchSettings, composer, RecomposeScopeImplKt.updateChangedFlags(this.$limitNumberOfDecimals | 1), RecomposeScopeImplKt.updateChangedFlags(this.$onPrimaryOpenClosureSettings12));
        return kotlin.Unit.INSTANCE;
    }
}
