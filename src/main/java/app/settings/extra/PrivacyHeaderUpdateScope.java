/*
 * Restart callback shared by two composables. Variant 0 re-runs privacyHeader and any other value
 * re-runs AppRootScreen.Content, both with the captured modifier and a changed mask with its force
 * bit set.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import account3.AppRootScreen;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PrivacyHeaderUpdateScope implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int variant;
    public final Modifier modifier;
    public final int changed;

    /**
     * The argument order is modifier, changed mask, then variant; swapping the two ints would pick
     * the wrong composable and mask.
     */
    public PrivacyHeaderUpdateScope(Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsPrivacyKt.privacyHeader(this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // This branch uses the same flag handling as the first; only the target composable
                // differs.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppRootScreen.Content(this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
