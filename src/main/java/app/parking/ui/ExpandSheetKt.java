/*
 * Sets the given flag state to true, then hands the sheet state's a field and
 * SheetHeight.Collapsed to l0_2.a.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import n9.k0_2;
import n9.l0_2;

public final class ExpandSheetKt {
    public static final Object expandSheet(k0_2 sheetState, MutableState<Boolean> mutableState, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        // The flag is set before the call, so it is already true even if that call suspends.
        mutableState.setValue(Boolean.TRUE);
        Object a = l0_2.a(sheetState.a, SheetHeight.Collapsed, continuation);
        // On suspension the COROUTINE_SUSPENDED marker is passed up unchanged so the caller's
        // coroutine also suspends; otherwise Unit is returned.
        if (a == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return a;
        }
        return Unit.INSTANCE;
    }
}
