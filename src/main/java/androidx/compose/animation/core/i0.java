/*
 * Packs four no-argument actions into one Function0 keyed by tag a: a Transition helper, setting a
 * MutableState flag to false, a call built from a descriptor and its own k field, and reading a
 * footer height dimension from Resources.
 */
package androidx.compose.animation.core;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.serialization.unsigned.a2_2;

public final class i0 implements Function0 {
    public final int a;
    public final Object b;

    public i0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return Transition.d((Transition) obj);
            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                md.g_2 descriptor = (md.g_2) obj;
                return a2_2.a(descriptor, descriptor.k);
            default:
                // getDimension returns a float scaled by the current display metrics, which is
                // boxed to Float here.
                return ((Resources) obj).getDimension(rge.tech.usuarios.R.dimen.footer_height_without_border);
        }
    }
}
