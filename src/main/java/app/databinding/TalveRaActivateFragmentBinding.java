/*
 * Keeps one activation page's root and its inner night-mode layout, icon, title and description as
 * final fields, so the page code can set them directly. It has no factory: the constructor only
 * stores views found elsewhere, and getRoot returns the outer root rather than the inner layout
 * field.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding: the root and the views its users read. */
public final class TalveRaActivateFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * layout is typed as NightmodeConstraintLayout while getRoot gives a plain View, so code that
   * needs the night-mode type reads this field.
   */
  @NonNull
  public final NightmodeConstraintLayout layout;

  @NonNull
  public final NightmodeTextView activateTalveRaDescription;

  @NonNull
  public final NightmodeImageView activateTalveRaIcon;

  @NonNull
  public final NightmodeTextView activateTalveRaTitle;

  public TalveRaActivateFragmentBinding(@NonNull View rootView,
      @NonNull NightmodeConstraintLayout layout,
      @NonNull NightmodeTextView activateTalveRaDescription,
      @NonNull NightmodeImageView activateTalveRaIcon,
      @NonNull NightmodeTextView activateTalveRaTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.activateTalveRaDescription = activateTalveRaDescription;
    this.activateTalveRaIcon = activateTalveRaIcon;
    this.activateTalveRaTitle = activateTalveRaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
