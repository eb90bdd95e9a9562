/*
 * Covers a search destination row. It has a constraint layout root with title and secondary texts,
 * a second constraint layout named actionContainer, and the views arrow, autoComplete, divider,
 * dots and point. It stores all nine views as passed, without lookups, and getRoot returns
 * rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemSearchDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actionContainer is a field distinct from rootView; getRoot returns rootView, never this
   * container.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final View arrow;

  @NonNull
  public final View autoComplete;

  @NonNull
  public final View divider;

  @NonNull
  public final View dots;

  @NonNull
  public final View point;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Five consecutive View parameters, arrow through point, share one type, so swapping two of them
   * compiles silently and binds the wrong views.
   */
  public ListItemSearchDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer,
      @NonNull View arrow,
      @NonNull View autoComplete,
      @NonNull View divider,
      @NonNull View dots,
      @NonNull View point,
      @NonNull TextView secondaryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.arrow = arrow;
    this.autoComplete = autoComplete;
    this.divider = divider;
    this.dots = dots;
    this.point = point;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
