package app.syderel;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The date range dialog's content slot (column scope, composer, changed flags): the picker itself,
 * DateRangePickerContentKt.DateRangePickerContent over the dialog's state.
 */
public final class DateRangePickerContent implements Function3 {
    public final DateRangePickerState state;

    public DateRangePickerContent(DateRangePickerState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DateRangePickerContentKt.DateRangePickerContent((ColumnScope) scope, this.state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
