/*
 * Covers a date header row: a constraint layout root with the header text and a bottom separator
 * view. Both children are stored as given, with no lookup or check, and getRoot returns the root
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemHeaderDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView headerTextView;

  public ListItemHeaderDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
