/*
 * Wraps one bound object and a case index as a no-argument function. It can read draggable state,
 * obtain a location DAO, run an obstacle incident test, or invoke a wrapped callback.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.parking.data.database.ParkingDatabase_Impl;

import reports.TestReportViewModel;

import kotlin.Unit;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class n implements Function0 {
  public final int a;
  public final Object b;

  public n(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return AnchoredDraggableState.f((AnchoredDraggableState<?>)this.b);
      }

      case 1: {
        return ParkingDatabase_Impl.locationDaoImpl((ParkingDatabase_Impl) b);
      }

      case 2: {
        // Only the view model and IncidentType.OBSTACLE are supplied. The other slots get null,
        // and the last one gets the fixed int 1019.
        TestReportViewModel.runIncidentTest((TestReportViewModel) b, null, null, IncidentType.OBSTACLE, null, null, null, null, 1019);
        return Unit.INSTANCE;
      }

      default: {
        ((Function0)b).invoke();
        return Unit.INSTANCE;
      }
    }
  }
}
