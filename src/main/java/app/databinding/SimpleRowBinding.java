package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.text.ColoredLabel;

/** View binding: the root and the views its users read. */
public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ColoredLabel listItemNewLabel;

  @NonNull
  public final NightmodeImageView listItemSimpleRowArrow;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final NightmodeTextView listItemSimpleRowText;

  @NonNull
  public final View arrow;

  @NonNull
  public final View gravity;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView text;

  public SimpleRowBinding(@NonNull View rootView,
      @NonNull ColoredLabel listItemNewLabel,
      @NonNull NightmodeImageView listItemSimpleRowArrow,
      @NonNull FrameLayout layout,
      @NonNull NightmodeTextView listItemSimpleRowText,
      @NonNull View arrow,
      @NonNull View gravity,
      @NonNull TextView newLabel,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.listItemNewLabel = listItemNewLabel;
    this.listItemSimpleRowArrow = listItemSimpleRowArrow;
    this.layout = layout;
    this.listItemSimpleRowText = listItemSimpleRowText;
    this.arrow = arrow;
    this.gravity = gravity;
    this.newLabel = newLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
