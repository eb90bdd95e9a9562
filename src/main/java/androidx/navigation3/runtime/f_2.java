/*
 * One-argument function keyed by tag a. Tag 0 passes the EntryProviderScope held in b and the raw
 * argument to EntryProviderScope.a and returns its result. Other tags give the IntSize argument
 * and the MutableState b to c0_2.b, then return Unit.
 */
package androidx.navigation3.runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.core.view.c0_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class f_2 implements Function1 {
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return EntryProviderScope.a((EntryProviderScope) this.b, obj);
            default:
                c0_2.b((IntSize) obj, (MutableState) this.b);
                return Unit.INSTANCE;
        }
    }
}
