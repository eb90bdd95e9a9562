/*
 * Routes the argument to one of three static calls by tag a: as AnimationVector1D for tag 0,
 * uncast for tag 1, and as DotData for any other tag.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.text.SaversKt;

import ble.DotData;

import nl.talririx.features.bledevices.models.data.dot.TalririxDot;

public final class i1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public i1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.j((AnimationVector1D) obj);
            case 1:
                return SaversKt.z(obj);
            default:
                return TalririxDot.l((DotData) obj);
        }
    }
}
