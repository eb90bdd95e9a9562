/*
 * Binds a layout that holds a status text, an icon, a progress button, a subtitle and an included
 * row. inflate builds the view tree from the dialog_batterylow layout and passes it to bind. bind
 * finds each child by id in a fixed order and wraps the included row in its own
 * IncludedRowBinding. The lookups stop at the first missing view and throw with that id's resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rge.tech.usuarios.R;

import nl.talririx.fmcore.views.ProgressButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ProgressItemBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NightmodeTextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressButton progressButton;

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

  /** Inflates R.layout.dialog_batterylow without a parent. */
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_batterylow, null, false));
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, which is the missing one when the nested
    // checks fall through to the throw.
    int id = R.id.statusText;
    NightmodeTextView statusText = ViewBindings.findChildViewById(rootView, id);
    if (statusText != null) {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
        id = R.id.progressButton;
        ProgressButton progressButton = ViewBindings.findChildViewById(rootView, id);
        if (progressButton != null) {
          id = R.id.includedRow;
          // The included row is first found as a plain View, and it becomes an IncludedRowBinding
          // only after all five lookups have succeeded.
          View includedRow = ViewBindings.findChildViewById(rootView, id);
          if (includedRow != null) {
            id = R.id.subtitleText;
            NightmodeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
              return new ProgressItemBinding(rootView, statusText, iconImage, progressButton,
                  IncludedRowBinding.bind(includedRow), subtitleText);
            }
          }
        }
      }
    }
    // Example: if progressButton is absent, id still holds R.id.progressButton, so the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
