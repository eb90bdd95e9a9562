/*
 * Function0 that dispatches on $tag: tag 0 casts payload to ParkingDatabase_Impl and returns that
 * class's session-details lambda result, while any other tag casts payload to
 * TestMeisterViewModel, runs an accident incident test and returns Unit.
 */
package nl.talririx.parking.data.database;

import nl.talririx.fmcore.data.model.reports.IncidentType;

import app.reports.actions.TestMeisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Tag 0 delegates to ParkingDatabase_Impl. */
public final class DatabaseIncidentAction implements Function0 {
  public final int $tag;
  public final Object payload;

  public DatabaseIncidentAction(Object payload, int tag) {
    this.$tag = tag;
    this.payload = payload;
  }


  @Override public final Object invoke() {

    int tag = $tag; Object payload = this.payload;
    switch (tag) {
      case 0:
        return ParkingDatabase_Impl.sessionDetailsDaoImpl_getInstance$lambda$12((ParkingDatabase_Impl) payload);
    }

    // Every tag other than 0 reaches here; a payload of any other type fails with
    // ClassCastException.
    TestMeisterViewModel viewModel = (TestMeisterViewModel) payload;
    TestMeisterViewModel.runIncidentTest$default(viewModel, null, null, IncidentType.ACCIDENT, null, null, null, null, 1019);

    return Unit.INSTANCE;
  }
}
