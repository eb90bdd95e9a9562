package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.nightmode.NightmodeRoundedView;

/**
 * Holds a plain night mode view and a text view under a rounded root.
 */
public final class RoundedViewsBinding implements ViewBinding {
  @NonNull
  public final NightmodeRoundedView rootView;

  @NonNull
  public final NightmodeView viewOne;

  @NonNull
  public final NightmodeTextView textView;

  // roundedRoot is accepted but not stored.
  public RoundedViewsBinding(@NonNull final NightmodeRoundedView rootView,
      @NonNull final NightmodeView viewOne, @NonNull final NightmodeRoundedView roundedRoot,
      @NonNull final NightmodeTextView textView) {
    // getRoot therefore always returns the first argument, never roundedRoot.
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
