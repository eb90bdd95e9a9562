/*
 * Restart callback for personalDataSection that keeps the arguments of one call. When the Compose
 * runtime invokes it with a Composer, it calls personalDataSection again with those arguments.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PersonalDataUpdateScope implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function1 onClick;
    public final PrivacyViewModel viewModel;

    public PersonalDataUpdateScope(Modifier modifier, PrivacyViewModel privacyViewModel, Function1 function1, int i) {
        this.modifier = modifier;
        this.viewModel = privacyViewModel;
        this.onClick = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the force bit of the saved changed mask before updateChangedFlags, so
        // the replay counts as forced. The Integer argument is only checked for null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsPrivacyKt.personalDataSection(this.modifier, this.viewModel, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
