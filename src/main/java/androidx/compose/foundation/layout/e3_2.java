/*
 * One-argument callback with two bodies chosen by kind. Kind 0 passes a WindowInsetsHolder, a View
 * and a DisposableEffectScope to WindowInsetsHolder.Companion.a. Other kinds pass a
 * MediatorLiveData, a mapping Function and the incoming value to Transformations.c.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

public final class e3_2 implements Function1 {
    // Selects which lambda body runs.
    public final int a;
    /**
     * Both captured values are cast according to the kind in invoke, so they must match the kind
     * given.
     */
    public final Object b;
    public final Object c;

    public e3_2(int kind, Object source, Object target) {
        this.a = kind;
        this.b = source;
        this.c = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                return WindowInsetsHolder.Companion.a((WindowInsetsHolder) this.b, (View) this.c, effectScope);
            default:
                return Transformations.c((MediatorLiveData) this.b, (Function) this.c, obj);
        }
    }
}
