/*
 * Click action that turns the picker's selected start and end epoch milliseconds into local dates,
 * passes both to the range callback and then dismisses the dialog. Either date is null when the
 * picker has no selection for it, so the callback must accept nulls.
 */
package app.syderel;

import androidx.compose.material3.DateRangePickerState;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DateRangeSelectionAction implements Function0 {
    public final Function2 onRangeSelected;
    public final DateRangePickerState dateRangeState;
    public final Function0 onDismiss;

    public DateRangeSelectionAction(DateRangePickerState dateRangeState, Function0 onDismiss, Function2 onRangeSelected) {
        this.onRangeSelected = onRangeSelected;
        this.dateRangeState = dateRangeState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        LocalDate startDate;
        LocalDate endDate;
        DateRangePickerState dateRangePickerState = this.dateRangeState;
        Long selectedStartDateMillis = dateRangePickerState.getSelectedStartDateMillis();
        if (selectedStartDateMillis != null) {
            // The picker reports UTC midnight, so converted in UTC to give the same date on every
            // device.
            startDate = Instant.ofEpochMilli(selectedStartDateMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
        } else {
            startDate = null;
        }
        Long selectedEndDateMillis = dateRangePickerState.getSelectedEndDateMillis();
        // Converted the same way as the start, so a half-selected range reaches the callback with
        // one date and one null.
        if (selectedEndDateMillis != null) {
            endDate = Instant.ofEpochMilli(selectedEndDateMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate();
        } else {
            endDate = null;
        }
        // The range is delivered before onDismiss runs; if onRangeSelected throws, onDismiss is
        // never called.
        this.onRangeSelected.invoke(startDate, endDate);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
