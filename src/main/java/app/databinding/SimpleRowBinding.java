/*
 * Holds a list row's night-mode root and its four children, a coloured new-label, an arrow icon,
 * an inner layout and the row text, as final fields. The caller supplies every view; getRoot is
 * typed as the row's own NightmodeConstraintLayout, so callers get that type without a cast.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.text.ColoredLabel;

/** View binding of list_item_simple_row: the root and the views its holder reads. */
public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final ColoredLabel newLabel;

  @NonNull
  public final NightmodeImageView arrow;

  @NonNull
  public final NightmodeConstraintLayout layout;

  @NonNull
  public final NightmodeTextView text;

  public SimpleRowBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull ColoredLabel newLabel,
      @NonNull NightmodeImageView arrow,
      @NonNull NightmodeConstraintLayout layout,
      @NonNull NightmodeTextView text) {
    this.rootView = rootView;
    this.newLabel = newLabel;
    this.arrow = arrow;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public NightmodeConstraintLayout getRoot() {
    return rootView;
  }
}
