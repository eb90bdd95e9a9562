/*
 * Single-argument function whose kind picks the path: kind 0 forwards the argument to SaversKt.j0,
 * and any other kind casts it to ComposeScope and returns TalririxOne.f of it.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.bledevices.models.data.TalririxOne;

import scopes.ComposeScope;

public final class q implements Function1 {
    // 0: saver restore; any other value: TalririxOne callback
    public final int kind;

    public q(int i) {
        this.kind = i;
    }

    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            return TalririxOne.f((ComposeScope) obj);
        }
        return SaversKt.j0(obj);
    }
}
