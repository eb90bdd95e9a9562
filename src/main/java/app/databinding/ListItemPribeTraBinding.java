/*
 * Covers a ListItemPribeTra row with a plain View root, begin time and place texts, and the views
 * named root, hmpView and road.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ListItemPribeTraBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView beginTimeText;

  /**
   * root is a field separate from rootView. getRoot returns rootView, not this one, unless the
   * caller passed the same view for both.
   */
  @NonNull
  public final View root;

  @NonNull
  public final View hmpView;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final View road;

  public ListItemPribeTraBinding(@NonNull View rootView,
      @NonNull TextView beginTimeText,
      @NonNull View root,
      @NonNull View hmpView,
      @NonNull TextView placeText,
      @NonNull View road) {
    this.rootView = rootView;
    this.beginTimeText = beginTimeText;
    this.root = root;
    this.hmpView = hmpView;
    this.placeText = placeText;
    this.road = road;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
