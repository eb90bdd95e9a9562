/*
 * Wraps four small no-argument actions behind one Function0, selected by kind and run against the
 * single stored target. Kind 0 pops the navigation back stack and returns Unit, and kind 1 returns
 * TimePickerKt.j of a TimePickerState. Kind 2 reports whether a scroll is near its end, and any
 * other kind builds a database helper from a translations object's context.
 */
package app.ui.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.navigation.NavHostController;

import app.dao.AlertCTranslations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import localdb.AlertCodesDbHelper;

public final class ZeroArgLambda implements Function0 {
    public final int kind;
    /**
     * Its type must match kind: NavHostController, TimePickerState, ScrollState, or
     * AlertCTranslations for any other value.
     */
    public final Object target;

    public ZeroArgLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((NavHostController) target).popBackStack();
                return Unit.INSTANCE;
            case 1:
                return TimePickerKt.j((TimePickerState) target);
            case 2:
                ScrollState scrollState = (ScrollState) target;
                // True once the position is within 25 pixels of the maximum: for example, a
                // maximum of 1000 gives true from 975 on. When the maximum is below 25 the
                // threshold is negative, so every position counts.
                return Boolean.valueOf(scrollState.getValue() >= scrollState.getMaxValue() - 25);
            default:
                // A new helper is created on every call; nothing is cached here.
                return new AlertCodesDbHelper(((AlertCTranslations) target).context);
        }
    }
}
