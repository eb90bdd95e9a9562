/*
 * Restart callback that replays SettingsPrivacyScreen with the captured modifier, PrivacyViewModel
 * and two toggle handlers when the Compose runtime invokes it.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsPrivacyUpdateScope implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function1 onFirstToggle;
    public final Function1 onSecondToggle;
    public final PrivacyViewModel viewModel;

    /**
     * The handlers keep their order: the first Function1 is onFirstToggle and the second is
     * onSecondToggle.
     */
    public SettingsPrivacyUpdateScope(Modifier modifier, PrivacyViewModel privacyViewModel, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier;
        this.viewModel = privacyViewModel;
        this.onFirstToggle = function1;
        this.onSecondToggle = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved mask gets its force bit before updateChangedFlags. The Integer argument is
        // only checked for null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
        SettingsPrivacyKt.SettingsPrivacyScreen(this.modifier, this.viewModel, this.onFirstToggle, this.onSecondToggle, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
