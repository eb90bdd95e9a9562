/*
 * Two actions in one Function0, chosen by kind. Kind 0 passes the screen type of a captured state
 * to a one-argument callback and returns Unit. Any other kind treats first as a String and second
 * as an ObjectSerializer, and returns the result of md.j.e.
 */
package app.incident.screens;

import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState;

public final class ScreenActionHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are untyped; the type each must have depends on kind, and a mismatch throws
     * ClassCastException in invoke.
     */
    public ScreenActionHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.first).invoke(((BasicWarningUIState) this.second).screenType);
                return kotlin.Unit.INSTANCE;
            default:
                String str = (String) this.first;
                return md.j.e(str, md.l_2.d_2.a, new kotlinx.serialization.descriptors.SerialDescriptor[0], new WarningActionHandler((kotlinx.serialization.internal.ObjectSerializer) this.second, 2));
        }
    }
}
