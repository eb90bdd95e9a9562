package torvivia;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import nl.talririx.features.talvera.main.TalveRaMainFragment;

public final class TalveRaMainFragmentHolder implements TabLayoutMediator.TabConfigurationStrategy {
   /**
    * Keeps only a reference to the fragment and no other state.
    */
   public final TalveRaMainFragment fragment;

   public TalveRaMainFragmentHolder(TalveRaMainFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Each tab is titled with the adapter's text id at its position, so titles follow the pages in
    * either mode.
    */
   @Override
   public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
      tab.setText(this.fragment.getFragmentPagerAdapter().getTabIds().get(position));
   }
}
