/*
 * Inflates the rounded_progressbar merge layout into a caller's parent and binds three views: two
 * CardViews and a FrameLayout holder. inflate attaches the children to the parent, then bind finds
 * each one by id under it. The parent becomes the root returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of the merge layout rounded_progressbar: the parent it is inflated into and its views. */
public final class RoundedProgressbarBinding implements ViewBinding {
  /**
   * Private, so callers get the parent only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView progressbar;

  @NonNull
  public final FrameLayout progressHolder;

  @NonNull
  public final CardView progressbarBackground;

  public RoundedProgressbarBinding(@NonNull View rootView,
      @NonNull CardView progressbar,
      @NonNull FrameLayout progressHolder,
      @NonNull CardView progressbarBackground) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.progressHolder = progressHolder;
    this.progressbarBackground = progressbarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedProgressbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with a message naming parent. A merge layout has
    // nowhere to attach its children without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children first. Calling bind on a parent without them would fail at the first
    // lookup, progressbar.
    inflater.inflate(R.layout.rounded_progressbar, parent);
    return bind(parent);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static RoundedProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressbar, progressHolder, progressbarBackground, and the first
    // null ends bind. If progressbar is present and progressHolder is missing, the message names
    // progressHolder and progressbarBackground is never searched.
    id = R.id.progressbar;
    CardView progressbar = ViewBindings.findChildViewById(rootView, id);
    if (progressbar == null) {
      throw missing(rootView, id);
    }
    id = R.id.progressHolder;
    FrameLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
    if (progressHolder == null) {
      throw missing(rootView, id);
    }
    id = R.id.progressbarBackground;
    // progressbar and progressbarBackground share the CardView type, so only their ids keep them
    // apart. Swapping them in the constructor call would still compile.
    CardView progressbarBackground = ViewBindings.findChildViewById(rootView, id);
    if (progressbarBackground == null) {
      throw missing(rootView, id);
    }
    return new RoundedProgressbarBinding(rootView, progressbar, progressHolder, progressbarBackground);
  }

  /**
   * Returns the exception instead of throwing it, so each call site reads as throw missing(...).
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
