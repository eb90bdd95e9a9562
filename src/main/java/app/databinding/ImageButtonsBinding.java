/*
 * Finds and holds a panel's two MultiButtons, an image and two NightmodeTextViews under a
 * NightmodeConstraintLayout root. bind looks up each view by id, stops at the first one absent,
 * and only after all succeed casts the root and calls the constructor; missing builds the
 * exception so every failure has the same message form.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ImageButtonsBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final MultiButton firstButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MultiButton secondButton;

  @NonNull
  public final NightmodeTextView textFirst;

  @NonNull
  public final NightmodeTextView textSecond;

  public ImageButtonsBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull MultiButton firstButton, @NonNull MultiButton secondButton, @NonNull
      ImageView imageView, @NonNull NightmodeTextView textFirst, @NonNull
      NightmodeTextView textSecond) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views of layout view_trip_logging_request_failed_dialog by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ImageButtonsBinding bind(@NonNull View rootView) {
    // Reused for every lookup so that, at any throw, it holds the id that was just searched for.
    int id;
    id = R.id.firstButton;
    // findChildViewById searches the children of rootView, not rootView itself, and returns null
    // when nothing matches; the check below turns that null into an exception.
    MultiButton firstButton = ViewBindings.findChildViewById(rootView, id);
    if (firstButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.secondButton;
    MultiButton secondButton = ViewBindings.findChildViewById(rootView, id);
    if (secondButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw missing(rootView, id);
    }
    id = R.id.textFirst;
    NightmodeTextView textFirst = ViewBindings.findChildViewById(rootView, id);
    if (textFirst == null) {
      throw missing(rootView, id);
    }
    id = R.id.textSecond;
    NightmodeTextView textSecond = ViewBindings.findChildViewById(rootView, id);
    if (textSecond == null) {
      throw missing(rootView, id);
    }
    // The cast runs only after every lookup has succeeded; a root of any other type throws
    // ClassCastException here.
    return new ImageButtonsBinding((NightmodeConstraintLayout) rootView, firstButton, secondButton, imageView, textFirst, textSecond);
  }

  /**
   * getResourceName turns the numeric id into its package:type/entry name, so a missing
   * secondButton gives a message ending in id/secondButton rather than a number.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
