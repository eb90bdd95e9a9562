/*
 * Function2 restart body that uses kind to pick one of two composables, casting four generic
 * Object slots to the types that composable needs. Kind 0 reads the slots as an Integer icon and
 * title, subtitle and detail Strings for MelsaVikUi.RouteContent. Any other kind reads them as a
 * NavigationUiState, a SettingsNavigationViewModel, a back Function0 and a navigate Function1 for
 * SettingsNavigationContent. Both branches set the lowest bit on the captured flags and pass them
 * through updateChangedFlags.
 */
package app.compose.melsavik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import settings.SettingsNavigationKt;
import settings.SettingsNavigationViewModel;

import kotlin.Unit;

public final class VariantContent implements Function2 {
    /**
     * Only 0 selects RouteContent; every other value, such as 1 or -3, takes the default branch.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * The slot types must match kind: a wrong type fails with ClassCastException at the cast in
     * invoke, while null passes the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;


    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                Integer icon = (Integer)this.first;
                String title = (String)this.second;
                String subtitle = (String)this.third;
                String detail = (String)this.fourth;
                Composer composer = (Composer)composerObject;
                ((Number)changed).intValue();
                // RouteContent takes the flags first and the modifier after the composer, unlike
                // SettingsNavigationContent, which takes flags last.
                MelsaVikUi.RouteContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, this.modifier, icon, title, subtitle, detail);
                break;
            }
            default: {
                SettingsNavigationViewModel.NavigationUiState state = (SettingsNavigationViewModel.NavigationUiState)first;
                SettingsNavigationViewModel viewModel = (SettingsNavigationViewModel)second;
                Function0 onBack = (Function0)third;
                Function1 onNavigate = (Function1)fourth;
                Composer composer = (Composer)composerObject;
                ((Number)changed).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SettingsNavigationKt.SettingsNavigationContent(modifier, state, viewModel, onBack, onNavigate, composer, changedFlags);
            }
        }

        return Unit.INSTANCE;
    }

    public VariantContent(final Modifier modifier, final Object first, final Object second, final Object third, final Object fourth, final int flags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;

        this.flags = flags;
    }
}
