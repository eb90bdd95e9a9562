/*
 * Holds the search header's views: the text field, a cancel text, an action icon, a bounds view
 * and two pulse images. Each is stored once by the constructor and never reassigned.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout bottom_sheet_search_header: the root and the views its users read. */
public final class BottomSheetSearchHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * As an EditText, the field's contents are read and watched through the platform's Editable and
   * TextWatcher APIs.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchAction;

  /**
   * The bounds view is typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View searchBounds;

  /**
   * The pulse background is split into two separate image fields, so each can be shown, hidden or
   * animated on its own.
   */
  @NonNull
  public final ImageView speechPulseBackground;

  @NonNull
  public final ImageView speechPulseBackground2;

  public BottomSheetSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull EditText search,
      @NonNull ImageView searchAction,
      @NonNull View searchBounds,
      @NonNull ImageView speechPulseBackground,
      @NonNull ImageView speechPulseBackground2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.search = search;
    this.searchAction = searchAction;
    this.searchBounds = searchBounds;
    this.speechPulseBackground = speechPulseBackground;
    this.speechPulseBackground2 = speechPulseBackground2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
