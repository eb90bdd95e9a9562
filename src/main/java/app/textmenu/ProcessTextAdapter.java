/*
 * Adapts the five-argument function interface to ProcessTextApi23Impl.b by casting each argument
 * in order to Context, ResolveInfo, Boolean, CharSequence and TextRange. An argument of the wrong
 * type throws ClassCastException.
 */
package app.textmenu;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.ui.text.TextRange;

import kotlin.jvm.functions.Function5;

public final class ProcessTextAdapter implements Function5 {
    @Override // nc.s
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return ProcessTextApi23Impl.b((Context) obj, (ResolveInfo) obj2, (Boolean) obj3, (CharSequence) obj4, (TextRange) obj5);
    }
}
