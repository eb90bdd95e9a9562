package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.ProgressButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * rootView is typed as plain View, so callers of getRoot get no layout-specific API.
 */
public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NightmodeTextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressButton progressButton;

  /**
   * Nested binding for an included row; its views are reached through it, not through this class.
   */
  @NonNull
  public final IncludedRowBinding includedRow;

  @NonNull
  public final NightmodeTextView subtitleText;

  public ProgressItemBinding(@NonNull final View rootView,
      @NonNull final NightmodeTextView statusText, @NonNull final ImageView iconImage,
      @NonNull final ProgressButton progressButton, @NonNull final IncludedRowBinding includedRow,
      @NonNull final NightmodeTextView subtitleText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.progressButton = progressButton;
    this.includedRow = includedRow;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
