/*
 * Inflates and binds the rounded_views layout, whose root is a rounded night-mode view that holds
 * another view, a nested rounded view and a text view. The one-argument inflate delegates with no
 * parent. The three-argument form inflates the tree detached, adds the root to the parent if
 * asked, then calls bind. bind looks up each view by id and throws as soon as one is missing.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.nightmode.NightmodeRoundedView;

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
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards lets the parent supply
    // layout params, while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.rounded_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views of layout rounded_views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static RoundedViewsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.viewOne;
    NightmodeView viewOne = ViewBindings.findChildViewById(rootView, id);
    if (viewOne == null) {
      throw missing(rootView, id);
    }
    // bind fails unless roundedRoot is present, even though the constructor does not keep it.
    id = R.id.roundedRoot;
    NightmodeRoundedView roundedRoot = ViewBindings.findChildViewById(rootView, id);
    if (roundedRoot == null) {
      throw missing(rootView, id);
    }
    id = R.id.textView;
    NightmodeTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw missing(rootView, id);
    }
    // The cast requires the root passed in to be a NightmodeRoundedView; any other root type
    // throws ClassCastException after all three lookups have passed.
    return new RoundedViewsBinding((NightmodeRoundedView) rootView, viewOne, roundedRoot, textView);
  }

  /**
   * This helper only builds the exception and does not throw it, so each caller writes throw
   * missing(...) and every failing branch visibly ends there.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
