/*
 * Restart callback that replays SettingsAdvancedScreen with the captured modifier, view model and
 * two change handlers when the Compose runtime invokes it with a Composer.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsAdvancedScreenLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final SettingsAdvancedViewModel viewModel;

    /**
     * The first Function1 becomes onFirstChange and the second becomes onSecondChange, and they
     * are passed on in that order.
     */
    public SettingsAdvancedScreenLambda(Modifier modifier, SettingsAdvancedViewModel settingsAdvancedViewModel, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier;
        this.viewModel = settingsAdvancedViewModel;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The saved changed mask gets its force bit before updateChangedFlags. The Integer
        // argument is only null-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsAdvancedScreenKt.SettingsAdvancedScreen(this.modifier, this.viewModel, this.onFirstChange, this.onSecondChange, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
