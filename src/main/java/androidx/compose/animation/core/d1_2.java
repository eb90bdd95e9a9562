/*
 * Selects one of three static calls by tag a. The argument is cast to AnimationVector2D for 0,
 * passed uncast for 1, and cast to a Context for any other tag.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.ui.text.SaversKt;

public final class d1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public d1_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return VectorConvertersKt.m((AnimationVector2D) obj);
            case 1:
                return SaversKt.o(obj);
            default:
                return ProcessTextApi23Impl.a((Context) obj);
        }
    }
}
