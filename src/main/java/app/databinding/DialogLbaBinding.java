/*
 * Holds the views of a dialog layout: a label, a title, a subtitle, body text, a link text, a logo
 * and a close button, all under a constraint-layout root. The constructor only stores what it is
 * given, so the caller must already have found each view. getRoot returns the constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout dialog_lba (the location-based ad dialog), built by LbaDialog.create. */
public final class DialogLbaBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeTextView lbaAdLabel;

  /**
   * lbaCloseButton and lbaTextContentUrl are typed as plain TextView, so callers get no
   * NightmodeTextView members on them.
   */
  @NonNull
  public final TextView lbaCloseButton;

  @NonNull
  public final ImageView lbaLogo;

  @NonNull
  public final NightmodeTextView lbaSubtitle;

  @NonNull
  public final NightmodeTextView lbaTextContentText;

  @NonNull
  public final TextView lbaTextContentUrl;

  @NonNull
  public final NightmodeTextView lbaTitle;

  public DialogLbaBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeTextView lbaAdLabel, @NonNull TextView lbaCloseButton,
      @NonNull ImageView lbaLogo, @NonNull NightmodeTextView lbaSubtitle,
      @NonNull NightmodeTextView lbaTextContentText, @NonNull TextView lbaTextContentUrl,
      @NonNull NightmodeTextView lbaTitle) {
    this.rootView = rootView;
    this.lbaAdLabel = lbaAdLabel;
    this.lbaCloseButton = lbaCloseButton;
    this.lbaLogo = lbaLogo;
    this.lbaSubtitle = lbaSubtitle;
    this.lbaTextContentText = lbaTextContentText;
    this.lbaTextContentUrl = lbaTextContentUrl;
    this.lbaTitle = lbaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
