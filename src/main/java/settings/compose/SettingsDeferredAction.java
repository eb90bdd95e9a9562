/*
 * Defers one of two actions until invoked, selected by type: 0 sends SettingsAction.Back to a
 * Function1 target and returns Unit, while any other value builds a new CommuteInformationDao over
 * a CommuteInformationDatabase_Impl target and returns that DAO.
 */
package settings.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import commute.storage.CommuteInformationDao;

import nl.talririx.controllers.activities.settings.SettingsAction;
import nl.talririx.features.navigate_automatically.data.database.CommuteInformationDatabase_Impl;

import kotlin.Unit;

public final class SettingsDeferredAction implements Function0 {
   public final int type;
   public final Object target;

   /**
    * The target must match the class its type expects, or invoke throws ClassCastException.
    */
   public SettingsDeferredAction(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0: {
         ((Function1)target).invoke(SettingsAction.Back.INSTANCE);
         return Unit.INSTANCE;
      }
      default: {
         CommuteInformationDatabase_Impl database = (CommuteInformationDatabase_Impl)target;
         int stable = CommuteInformationDatabase_Impl.$stable;
         return new CommuteInformationDao(database);
      }
      }
   }
}
