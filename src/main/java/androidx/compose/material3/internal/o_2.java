/*
 * Wraps one bound object and a case index as a no-argument function. Cases forward to a
 * draggable-state helper, dismiss a sheet, create a parking-location DAO, run a road-closure
 * incident test, or reset a calendar link state.
 */
package androidx.compose.material3.internal;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.parking.data.database.location.ParkingLocationDatabase_Impl;

import reports.TestReportViewModel;

import settings.CalendarSettingsViewModel;

import app.dialog2.ButtonSheet;

import kotlin.Unit;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class o_2 implements Function0 {
  /**
   * 0 through 3 pick specific cases, and any other value runs the calendar-reset case.
   */
  public final int a;
  /**
   * Its expected type depends on a, so a mismatched pairing throws ClassCastException.
   */
  public final Object b_4;

  public o_2(final Object target, final int kind) {
    this.a = kind;
    this.b_4 = target;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return AnchoredDraggableState.c((AnchoredDraggableState<?>)this.b_4);
      }

      case 1: {
        ((ButtonSheet) this.b_4).dismiss();
        return Unit.INSTANCE;
      }

      case 2: {
        return ParkingLocationDatabase_Impl.createParkingLocationDao((ParkingLocationDatabase_Impl) b_4);
      }

      case 3: {
        // As with the obstacle test, only the type differs here, set to IncidentType.ROAD_CLOSURE.
        // Null fills the other slots, and the last gets 1019.
        TestReportViewModel.runIncidentTest((TestReportViewModel) b_4, null, null, IncidentType.ROAD_CLOSURE, null, null, null, null, 1019);
        return Unit.INSTANCE;
      }

      default: {
        final MutableStateFlow flow = ((CalendarSettingsViewModel) b_4).calendarState;
        // The current value is read only for the null check below. The new state is built from the
        // link state alone.
        final CalendarSettingsViewModel.CalendarUIState current = (CalendarSettingsViewModel.CalendarUIState) flow.getValue();
        final Object state = CalendarSettingsViewModel.CalendarLinkState.Unknown.instance;
        // Dereferences current, so a flow holding null throws NullPointerException before anything
        // is written.
        current.getClass();
        final CalendarSettingsViewModel.CalendarUIState viewState = CalendarSettingsViewModel.CalendarUIState.of((CalendarSettingsViewModel.CalendarLinkState) state);
        // Replaces the whole UI state with one whose link state is Unknown.
        flow.setValue(viewState);
        return Unit.INSTANCE;
      }
    }
  }
}
