/*
 * Wraps one bound object and a case index as a no-argument function. It can fetch a
 * draggable-state value, obtain a session DAO, start a stationary-vehicle test, or clear a
 * TTS-install flag.
 */
package androidx.compose.material3.internal;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.data.database.ParkingDatabase_Impl;

import reports.TestReportViewModel;

import composables.settings.sound.SoundViewModel;

import kotlin.Unit;

// Runs one of several no-argument bodies, chosen by the index in field a.
public final class m implements Function0 {
  /**
   * 0, 1 and 2 pick specific cases, and any other value runs the SoundViewModel case.
   */
  public final int a;
  /**
   * Its expected type depends on a: AnchoredDraggableState, ParkingDatabase_Impl,
   * TestReportViewModel or SoundViewModel.
   */
  public final Object b;

  public m(final Object target, final int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public final Object invoke() {
    switch (a) {
      case 0: {
        return AnchoredDraggableState.a((AnchoredDraggableState<?>)this.b);
      }

      case 1: {
        return ParkingDatabase_Impl.norsavexSessionDaoImpl((ParkingDatabase_Impl) this.b);
      }

      case 2:  {
        ((TestReportViewModel) this.b).runStationaryVehicleTest();
        return Unit.INSTANCE;
      }

      default: {
        final MutableStateFlow flow = ((SoundViewModel) this.b).getTtsInstallNeededState();
        final Boolean value = false;
        // getClass() dereferences the flow, so a null flow fails here before any value is
        // published.
        flow.getClass();
        // Publishes false to ttsInstallNeededState.
        flow.setValue(value);
        return Unit.INSTANCE;
      }
    }
  }
}
