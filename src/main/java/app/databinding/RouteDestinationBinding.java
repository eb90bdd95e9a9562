/*
 * Holds a root view with a description text and a remaining-time text, set at construction. Unlike
 * most bindings here, the class is not final, so it can be subclassed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public class RouteDestinationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView remainingTimeText;

  /**
   * Both texts are TextViews passed one after the other, so only the argument order matches each
   * one to its field.
   */
  public RouteDestinationBinding(@NonNull View rootView,
      @NonNull TextView descriptionText,
      @NonNull TextView remainingTimeText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.remainingTimeText = remainingTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
