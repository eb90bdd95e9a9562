/*
 * Zero-argument callback with three behaviours chosen by kind. Kind 0 passes a ComposerImpl to
 * ComposerImpl.a. Kind 1 runs a stored action. Any other kind switches a settings view model's
 * alerts state on.
 */
package androidx.compose.runtime;

import app.settings.alerts.SettingsAlertsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class k implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public k(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerImpl.a((ComposerImpl) this.target);
            // The target must be non-null here; unlike a null check, this call throws on null.
            case 1:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                MutableStateFlow alertsState = ((SettingsAlertsViewModel) this.target).alertsState;
                Boolean enabled = Boolean.TRUE;
                // Collectors see alerts enabled. Setting TRUE again changes nothing, because a
                // state flow ignores equal values.
                alertsState.setValue(enabled);
                return Unit.INSTANCE;
        }
    }
}
