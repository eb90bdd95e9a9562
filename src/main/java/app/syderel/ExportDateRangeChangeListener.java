/*
 * Turns the two dates picked in the date range picker into a Calendar range on the export view
 * model. The start date snaps to the first second of its day and the end date to the last second
 * of its day, both in the system time zone. A missing side falls back to the view model's default
 * range bound.
 */
package app.syderel;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;
import java.util.Calendar;

import kotlin.Pair;

import kotlin.Unit;

public final class ExportDateRangeChangeListener implements kotlin.jvm.functions.Function2 {
    public final ExportTripsFragment fragment;

    public ExportDateRangeChangeListener(ExportTripsFragment exportTripsFragment) {
        this.fragment = exportTripsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Calendar calendar;
        Calendar calendar2;
        long startMillis;
        long endMillis;
        LocalDate localDate = (LocalDate) obj;
        LocalDate localDate2 = (LocalDate) obj2;
        // The start date begins at 00:00:00, the end date ends at 23:59:59
        if (localDate != null) {
            calendar = Calendar.getInstance();
            ChronoZonedDateTime atStartOfDay = localDate.atStartOfDay(ZoneId.systemDefault());
            Instant instant;
            if (atStartOfDay == null || (instant = atStartOfDay.toInstant()) == null) {
                startMillis = -1L;
            } else {
                startMillis = instant.toEpochMilli();
            }
            // The calendar starts from the epoch millis of local midnight and then forces
            // HOUR_OF_DAY, MINUTE and SECOND to 0, so the range begins at the start of the picked
            // day.
            calendar.setTimeInMillis(startMillis);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
        } else {
            calendar = null;
        }
        if (localDate2 != null) {
            calendar2 = Calendar.getInstance();
            ChronoZonedDateTime atStartOfDay2 = localDate2.atStartOfDay(ZoneId.systemDefault());
            Instant instant2;
            if (atStartOfDay2 == null || (instant2 = atStartOfDay2.toInstant()) == null) {
                endMillis = -1L;
            } else {
                endMillis = instant2.toEpochMilli();
            }
            calendar2.setTimeInMillis(endMillis);
            // HOUR_OF_DAY 23, MINUTE 59 and SECOND 59 move midnight of the end day to its last
            // second, so trips on that day fall inside the range. Picking the same day twice gives
            // a range from 00:00:00 to 23:59:59.
            calendar2.set(11, 23);
            calendar2.set(12, 59);
            calendar2.set(13, 59);
        } else {
            calendar2 = null;
        }
        SydeRelViewModel viewModel = this.fragment.getExportViewModel();
        Pair<Calendar, Calendar> pair = new Pair<>(calendar, calendar2);
        Calendar calendar4 = pair.getFirst();
        // A null start, when no start date was picked, is replaced by the first day of the
        // previous month. A null end is replaced by that month's last day. The LiveData therefore
        // never holds a null bound.
        if (calendar4 == null) {
            calendar4 = SydeRelViewModel.defaultStartDate();
        }
        Calendar calendar5 = pair.getSecond();
        if (calendar5 == null) {
            calendar5 = SydeRelViewModel.defaultEndDate();
        }
        viewModel.dateRange.setValue(new Pair<>(calendar4, calendar5));
        return Unit.INSTANCE;
    }
}
