/*
 * Dispatches on tag a. Tag 0 treats b as a string and passes it, with the string argument, to
 * NavControllerImpl.c. Any other tag sets night mode on the radio button held in b.
 */
package androidx.navigation.internal;

import nl.talririx.views.nightmode.NightmodeRadioButton;

import kotlin.Unit;

public final class m implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public m(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavControllerImpl.c((String) this.b, (String) obj);
            default:
                ((NightmodeRadioButton) this.b).setNightmode(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
