package androidx.navigationevent.compose;

import java.lang.annotation.Annotation;

import app.serialization.unsigned.r1_2;

import onboarding2.SignInType;

import yb.b0_2;

public final class f_2 implements nc.a_2 {
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Tag 1 builds a new object on each call from the full type name and an empty annotation
        // array; tags above 1 return a shared constant.
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.f();
            case 1:
                return new r1_2<>("nl.talririx.onboarding.presentation.model.SignInType.Standard", SignInType.Standard.INSTANCE, new Annotation[0]);
            default:
                return b0_2.a;
        }
    }
}
