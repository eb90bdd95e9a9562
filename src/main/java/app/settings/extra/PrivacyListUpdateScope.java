/*
 * Restart callback that calls privacyList again with the captured modifier and view model when the
 * Compose runtime invokes it.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PrivacyListUpdateScope implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final PrivacyViewModel viewModel;

    public PrivacyListUpdateScope(Modifier modifier, PrivacyViewModel privacyViewModel, int i) {
        this.modifier = modifier;
        this.viewModel = privacyViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the force bit in the saved changed mask. The Integer argument is only checked for
        // null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsPrivacyKt.privacyList(this.modifier, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
