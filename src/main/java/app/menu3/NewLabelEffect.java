package app.menu3;

import app.preferences.ext.Preference;

/**
 * Coroutine body for the new-label effect; it returns without ever suspending.
 */
@ec.e_2(c = "nl.talririx.menu.presentation.components.MenuItemBaseKt$NewLabel$1$1", f = "MenuItemBase.kt", l = {351}, m = "invokeSuspend", v = 2)
public final class NewLabelEffect extends ec.i_2 implements nc.p {

    public final Preference<Boolean> preference;


    public NewLabelEffect(Preference preference, cc.e_2 continuation) {
        super(2, continuation);
        this.preference = preference;
    }


    @Override
    public final cc.e_2<yb.b0_2> create(Object value, cc.e_2<?> completion) {
        // Each call builds a fresh instance sharing the same preference; value is ignored.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new NewLabelEffect(this.preference, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the fresh copy, so this instance's own state is never reused.
        return ((NewLabelEffect) (Object) create((zc.e0_2) p1, (cc.e_2) p2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(result);
        return yb.b0_2.a;
    }
}
