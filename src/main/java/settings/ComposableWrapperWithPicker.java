/*
 * Stores one SettingsNavigationScreen call: the modifier, view model, UI state, three handlers, an
 * action and the change flags. invoke repeats that call on the composer the runtime supplies, so a
 * recomposition of that screen uses exactly the values captured when this object was made.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperWithPicker implements Function2 {
    public final Modifier modifier;
    public final SettingsNavigationViewModel navigationViewModel;
    public final SettingsNavigationViewModel.NavigationUIState uiState;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function0 action;
    public final Function1 thirdHandler;
    public final int changed;

    public ComposableWrapperWithPicker(Modifier modifier, SettingsNavigationViewModel navigationViewModel, SettingsNavigationViewModel.NavigationUIState uiState, Function1 firstHandler, Function1 secondHandler, Function0 action, Function1 thirdHandler, int changed) {
        this.modifier = modifier;
        this.navigationViewModel = navigationViewModel;
        this.uiState = uiState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.action = action;
        this.thirdHandler = thirdHandler;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        // The integer argument is ignored. Only the stored flags matter, with the lowest bit set
        // so the screen body is run again rather than skipped.
        SettingsNavigationKt.SettingsNavigationScreen(modifier, navigationViewModel, uiState, firstHandler, secondHandler, action, thirdHandler, ((Composer) object), RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
