/*
 * A zero-argument callback that asks the stored WarningsSettingsViewModel to refresh its state and
 * returns Unit, so it fits wherever a Kotlin Function0 is expected.
 */
package app.settings.navigation;

import kotlin.jvm.functions.Function0;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class RefreshAction implements Function0 {
    public final WarningsSettingsViewModel viewModel;

    public RefreshAction(WarningsSettingsViewModel warningsSettingsViewModel) {
        this.viewModel = warningsSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.refreshState();
        return Unit.INSTANCE;
    }
}
