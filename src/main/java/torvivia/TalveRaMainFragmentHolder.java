package torvivia;

import nl.talririx.features.talvera.main.TalveRaMainFragment;

public final class TalveRaMainFragmentHolder {
   /**
    * Keeps only a reference to the fragment and no other state.
    */
   public final TalveRaMainFragment fragment;

   public TalveRaMainFragmentHolder(TalveRaMainFragment fragment) {
      this.fragment = fragment;
   }
}
