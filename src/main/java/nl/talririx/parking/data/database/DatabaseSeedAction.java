/*
 * Function0 that dispatches on $tag: tag 0 casts payload to ParkingDatabase_Impl and returns its
 * customer-notifications lambda result; other tags cast payload to TestMeisterViewModel and may
 * start a speed camera test.
 */
package nl.talririx.parking.data.database;

import com.google.android.gms.maps.model.LatLng;

import app.reports.actions.TestMeisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Tag 0 delegates to ParkingDatabase_Impl. */
public final class DatabaseSeedAction implements Function0 {
  public final int $tag;
  public final Object payload;

  public DatabaseSeedAction(Object payload, int tag) {
    this.$tag = tag;
    this.payload = payload;
  }


  @Override public final Object invoke() {
    int tag = $tag; Object payload = this.payload;
    switch (tag) {
      case 0:
        return ParkingDatabase_Impl.customerNotificationsDaoImpl_getInstance$lambda$6((ParkingDatabase_Impl) payload);
    }

    TestMeisterViewModel viewModel = (TestMeisterViewModel) payload;
    // The test runs only while the test region flag is unset, between two fixed coordinates; Unit
    // is returned either way.
    if (!viewModel.isTestRegionFlagSet()) {
      viewModel.runSpeedCamTest(new LatLng(52.215964, 4.893023), new LatLng(52.217898101202955, 4.872219809331));
    }

    return Unit.INSTANCE;
  }
}
