/*
 * Restarts SettingsEntries for the captured navigation entry provider scope when Compose calls it
 * again with a composer.
 */
package settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation3.runtime.EntryProviderScope;

import nl.talririx.controllers.activities.settings.SettingsEntriesKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsEntryContent implements Function2 {
   public final EntryProviderScope scope;
   public final int changed;

   public SettingsEntryContent(EntryProviderScope scope, int changed) {
      this.scope = scope;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The captured flags get bit 0 set first, so 0 becomes 1 and 2 becomes 3, before
      // updateChangedFlags adjusts them; the incoming changed value is not used.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      SettingsEntriesKt.SettingsEntries(this.scope, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
