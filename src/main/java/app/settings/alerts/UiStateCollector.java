/*
 * Suspend lambda handed to combine in SettingsAlertsViewModel. Each invoke unboxes the five
 * Boolean arguments into a fresh instance's fields and runs invokeSuspend there, which builds the
 * AlertUIState without suspending.
 */
package app.settings.alerts;

/**
 * Maps the five combined state values to a {@link SettingsAlertsViewModel.AlertUIState}.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.settings.alerts.SettingsAlertsViewModel$uiState$1", f = "SettingsAlertsViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UiStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    // Comes from the first combined value, the notification permission, and ends up in
    // showAlertContentScreen.
    public boolean notificationsGranted;
    // Comes from the second value, the dialog flag, and becomes showAlertDialog.
    public boolean showDialog;
    public boolean hasAccount;
    public boolean parkingEnabled;
    public boolean hasTalveRa;

    public UiStateCollector(kotlin.coroutines.Continuation<? super UiStateCollector> continuation) {
        // Arity 6 covers the five state values plus the continuation.
        super(6, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object grantedArg, Object dialogArg, Object accountArg, Object parkingArg, Object talveRaArg, Object continuationArg) {
        boolean granted = ((Boolean) grantedArg).booleanValue();
        boolean dialog = ((Boolean) dialogArg).booleanValue();
        boolean account = ((Boolean) accountArg).booleanValue();
        boolean parking = ((Boolean) parkingArg).booleanValue();
        boolean talveRa = ((Boolean) talveRaArg).booleanValue();
        // A new instance per call keeps repeated emissions from sharing the five fields; the
        // instance given to combine serves only to create these.
        UiStateCollector uiStateCollector = new UiStateCollector((kotlin.coroutines.Continuation) continuationArg);
        uiStateCollector.notificationsGranted = granted;
        uiStateCollector.showDialog = dialog;
        uiStateCollector.hasAccount = account;
        uiStateCollector.parkingEnabled = parking;
        uiStateCollector.hasTalveRa = talveRa;
        return uiStateCollector.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean granted = this.notificationsGranted;
        boolean dialog = this.showDialog;
        boolean account = this.hasAccount;
        boolean parking = this.parkingEnabled;
        boolean talveRa = this.hasTalveRa;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any state is built.
        kotlin.ResultKt.throwOnFailure(result);
        // The first two arguments cross over relative to the field order: dialog goes to
        // showAlertDialog and granted goes to showAlertContentScreen.
        return new SettingsAlertsViewModel.AlertUIState(dialog, granted, account, parking, talveRa);
    }
}
