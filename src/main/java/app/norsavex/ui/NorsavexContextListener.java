/*
 * Runs the activity's one-time injection step once the activity's context becomes available. The
 * activity's injected flag gates the body, so repeat callbacks do nothing. The activity must be
 * able to return its generated component when the callback fires.
 */
package app.norsavex.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.common4411.norsavex.Hilt_NorsavexActivity;
import nl.talririx.features.common4411.norsavex.NorsavexActivity;

public final class NorsavexContextListener implements OnContextAvailableListener {
  public final Hilt_NorsavexActivity activity;

  public NorsavexContextListener(Hilt_NorsavexActivity hilt_NorsavexActivity) {
    this.activity = hilt_NorsavexActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    hilt_inject();
  }

  private void hilt_inject() {
    if (!activity.injected) {
      // The flag is set before the component is fetched, so it stays true even if the cast on the
      // next line throws.
      activity.injected = true;
      NorsavexActivity_GeneratedInjector component = (NorsavexActivity_GeneratedInjector) activity.generatedComponent();
      NorsavexActivity norsavexActivity = (NorsavexActivity) activity;
      // The component injects nothing; only the casts and the null check are left.
      component.getClass();
    }
  }
}
