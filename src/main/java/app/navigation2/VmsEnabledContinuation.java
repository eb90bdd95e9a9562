package app.navigation2;

@ec.e_2(c = "nl.talririx.fmx.composables.navigation.AppTopContentViewModel$vmsEnabled$2", f = "AppTopContentViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class VmsEnabledContinuation extends ec.i_2 implements nc.q {
    public boolean first;
    public boolean second;

    // The int is passed straight to the superclass; invoke always passes 3.
    public VmsEnabledContinuation(int i, cc.e_2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        cc.e_2 continuation = (cc.e_2) obj3;
        // Each call gets a fresh instance, so the two stored flags are never shared between calls.
        VmsEnabledContinuation continuation2 = new VmsEnabledContinuation(3, continuation);
        continuation2.first = booleanValue;
        continuation2.second = booleanValue2;
        return continuation2.invokeSuspend(yb.b0_2.a);
    }

    /** Both flags must be set. */
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.first;
        boolean z2 = this.second;
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // The result is computed without suspending, so it is returned directly.
        return Boolean.valueOf(z && z2);
    }
}
