package androidx.compose.material3.internal;

import functions2.a_2;

import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.parking.data.database.ParkingDatabase_Impl;

import reports.TestReportViewModel;

import yb.b0_2;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class n implements a_2 {
  public final int a;
  public final Object b;

  public n(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 2 each cast b differently; any other value treats b as a no-argument function.
    switch (a) {
      case 0: {
        return AnchoredDraggableState.f((AnchoredDraggableState<?>)this.b);
      }

      case 1: {
        return ParkingDatabase_Impl.locationDaoImpl((ParkingDatabase_Impl) b);
      }

      case 2: {
        // Only the incident type is set; the other arguments are null and 1019 is passed as given.
        TestReportViewModel.runIncidentTest((TestReportViewModel) b, null, null, IncidentType.OBSTACLE, null, null, null, null, 1019);
        return b0_2.a;
      }

      default: {
        ((a_2)b).invoke();
        return b0_2.a;
      }
    }
  }
}
