/*
 * Holds a NightmodeConstraintLayout panel with a title, a subtitle and three MultiButtons named
 * primary, secondary and tertiary. The constructor stores the six views as given, and getRoot
 * returns the panel root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class MultiButtonPanelBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView title;

  @NonNull
  public final NightmodeTextView subtitle;

  @NonNull
  public final MultiButton primaryButton;

  @NonNull
  public final MultiButton secondaryButton;

  @NonNull
  public final MultiButton tertiaryButton;

  /**
   * title and subtitle share a type, as do the three buttons. The caller must pass them in the
   * declared order, or views end up in the wrong fields without a compile error.
   */
  public MultiButtonPanelBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeTextView title, @NonNull NightmodeTextView subtitle,
      @NonNull MultiButton primaryButton, @NonNull MultiButton secondaryButton,
      @NonNull MultiButton tertiaryButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
