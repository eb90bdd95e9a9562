/*
 * Zero-argument function whose behaviour is chosen by tag a. Tag 0 returns
 * NavigationEventHandlerKt.f(), tag 1 builds a serializer for the singleton SignInType.Standard
 * object, and any other tag returns Unit.
 */
package androidx.navigationevent.compose;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

import onboarding2.SignInType;

import kotlin.Unit;

public final class f_2 implements kotlin.jvm.functions.Function0 {
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.f();
            case 1:
                // A new ObjectSerializer is built on every call, with an empty annotation array.
                return new ObjectSerializer<>("nl.talririx.onboarding.presentation.model.SignInType.Standard", SignInType.Standard.INSTANCE, new Annotation[0]);
            default:
                return Unit.INSTANCE;
        }
    }
}
