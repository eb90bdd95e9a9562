/*
 * Binds the trip-time edit dialog: start and end time inputs, each with a separate frame view, an
 * error text, a cancel Button and a MultiButton for the action. bind finds all seven children by
 * id in field order, throws on the first absent one, and casts the root to LinearLayout before
 * storing everything; the constructor can also be called directly with views found elsewhere.
 */
package app.databinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.nightmode.NightmodeFMTextInput;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_trip_logging_edit_triptime_dialog: the root and the views its users read. */
public final class TripTimeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MultiButton actionButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout endTimeClickView;

  @NonNull
  public final NightmodeFMTextInput endTimeText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout startTimeClickView;

  @NonNull
  public final NightmodeFMTextInput startTimeText;

  public TripTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MultiButton actionButton,
      @NonNull Button cancelButton,
      @NonNull FrameLayout endTimeClickView,
      @NonNull NightmodeFMTextInput endTimeText,
      @NonNull TextView errorText,
      @NonNull FrameLayout startTimeClickView,
      @NonNull NightmodeFMTextInput startTimeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.endTimeClickView = endTimeClickView;
    this.endTimeText = endTimeText;
    this.errorText = errorText;
    this.startTimeClickView = startTimeClickView;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static TripTimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id the error names: if both actionButton and errorText were absent, the
    // message would name actionButton.
    id = R.id.actionButton;
    MultiButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.cancelButton;
    Button cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.endTimeClickView;
    FrameLayout endTimeClickView = ViewBindings.findChildViewById(rootView, id);
    if (endTimeClickView == null) {
      throw missing(rootView, id);
    }
    id = R.id.endTimeText;
    // The generic lookup returns whatever view has this id, so a view of another type there fails
    // with ClassCastException at this assignment rather than in the null check.
    NightmodeFMTextInput endTimeText = ViewBindings.findChildViewById(rootView, id);
    if (endTimeText == null) {
      throw missing(rootView, id);
    }
    id = R.id.errorText;
    TextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText == null) {
      throw missing(rootView, id);
    }
    id = R.id.startTimeClickView;
    FrameLayout startTimeClickView = ViewBindings.findChildViewById(rootView, id);
    if (startTimeClickView == null) {
      throw missing(rootView, id);
    }
    id = R.id.startTimeText;
    NightmodeFMTextInput startTimeText = ViewBindings.findChildViewById(rootView, id);
    if (startTimeText == null) {
      throw missing(rootView, id);
    }
    // Reached only when all seven lookups succeeded; the root cast is the last check, so a wrong
    // root type fails after every child was found.
    return new TripTimeDialogBinding((LinearLayout) rootView, actionButton, cancelButton, endTimeClickView, endTimeText, errorText, startTimeClickView, startTimeText);
  }

  /**
   * Returns the exception for the caller to throw; the message ends with the id's full resource
   * name in package:type/entry form, e.g. ending id/startTimeText.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
