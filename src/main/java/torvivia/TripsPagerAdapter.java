/*
 * ViewPager2 adapter that serves three pages (trips, export and settings) or, when exportOnly is
 * true, a single export page. getTabIds gives the title ids, getItemCount takes their size, and
 * createFragment builds a new fragment for each position. All three read the same flag, so titles,
 * count and pages always agree.
 */
package torvivia;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import rge.tech.usuarios.R;

import app.syderel.ExportTripsFragment;
import app.drararex.ui.TripOverviewFragment;
import app.talvera.settings.TalveRaSettingsFragment;

@StabilityInferred(
   parameters = 0
)
public final class TripsPagerAdapter extends FragmentStateAdapter {
   // When set, only the export tab is shown.
   public boolean exportOnly;

   public TripsPagerAdapter(Fragment fragment) {
      super(fragment);
   }

   public final List<Integer> getTabIds() {
      List<Integer> tabIds;
      if (this.exportOnly) {
         tabIds = kotlin.collections.CollectionsKt.listOf(TabType.EXPORT.getTextId());
      } else {
         Integer[] textIds = new Integer[3];
         textIds[0] = TabType.TRIPS.getTextId();
         textIds[1] = TabType.EXPORT.getTextId();
         textIds[2] = TabType.SETTINGS.getTextId();
         tabIds = kotlin.collections.CollectionsKt.listOf(textIds);
      }

      return tabIds;
   }

   @Override
   public final Fragment createFragment(int position) {
      Fragment fragment;
      // In export-only mode the count is 1, so position 0 gives an export page.
      if (this.exportOnly) {
         fragment = new ExportTripsFragment();
      } else if (position == TabType.TRIPS.ordinal()) {
         fragment = new TripOverviewFragment();
      } else if (position == TabType.EXPORT.ordinal()) {
         fragment = new ExportTripsFragment();
      } else {
         fragment = new TalveRaSettingsFragment();
      }

      return fragment;
   }

   @Override
   public final int getItemCount() {
      return this.getTabIds().size();
   }

   /**
    * Declaration order sets the ordinals TRIPS=0, EXPORT=1 and SETTINGS=2, which createFragment
    * depends on.
    */
   public enum TabType {
      TRIPS(R.string.trip_logging_trips),
      EXPORT(R.string.trip_logging_export),
      SETTINGS(R.string.trip_logging_settings);

      private final int textId;

      TabType(@StringRes int textId) {
         this.textId = textId;
      }

      public final int getTextId() {
         return textId;
      }
   }
}
