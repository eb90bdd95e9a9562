/*
 * Binds the manual trip-logging layout. inflate creates the views from
 * R.layout.view_trip_logging_manual and hands the root to bind, which finds each required view by
 * id and builds the binding. Four included rows become TextOnlyBinding objects, and the kilometre
 * panel becomes an EditTextPanelBinding built from its own four children. Lookups run in a fixed
 * order and stop at the first missing view, which bind reports by its resource name. The finished
 * object holds only final references, so one is made for each inflated layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import nl.talririx.fmcore.views.button.MultiButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.EditTextPanelBinding;
import app.databinding.TextOnlyBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.nightmode.NightmodeEditText;
import rge.tech.usuarios.R;

/** View binding of layout view_trip_logging_manual: the root and the views its users read. */
public final class ViewTripLoggingManualBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The start and end rows are separate bindings of included layouts, each built by
   * TextOnlyBinding.bind from the view found under its include id.
   */
  @NonNull
  public final TextOnlyBinding startLocation;

  @NonNull
  public final TextOnlyBinding startTime;

  @NonNull
  public final TextOnlyBinding endLocation;

  @NonNull
  public final TextOnlyBinding endTime;

  /**
   * The extra-kilometres panel, assembled in bind from the ConstraintLayout under
   * extraKilometersField and the edit text, text view, divider and title inside it.
   */
  @NonNull
  public final EditTextPanelBinding extraKilometersField;

  @NonNull
  public final MultiButton privateTripButton;

  @NonNull
  public final MultiButton businessTripButton;

  @NonNull
  public final MultiButton addTripButton;

  public ViewTripLoggingManualBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextOnlyBinding startLocation, @NonNull TextOnlyBinding startTime,
      @NonNull TextOnlyBinding endLocation, @NonNull TextOnlyBinding endTime,
      @NonNull EditTextPanelBinding extraKilometersField, @NonNull MultiButton privateTripButton,
      @NonNull MultiButton businessTripButton, @NonNull MultiButton addTripButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.extraKilometersField = extraKilometersField;
    this.privateTripButton = privateTripButton;
    this.businessTripButton = businessTripButton;
    this.addTripButton = addTripButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripLoggingManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripLoggingManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and adding happens below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_trip_logging_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewTripLoggingManualBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break out of the block it names the view
    // that was missing.
    int id = R.id.closeIcon;
    missingId: {
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      id = R.id.startLocation;
      View startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) break missingId;
      id = R.id.startTime;
      View startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) break missingId;
      id = R.id.endLocation;
      View endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) break missingId;
      id = R.id.endTime;
      View endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) break missingId;
      id = R.id.extraKilometersField;
      ConstraintLayout extraKilometersField = ViewBindings.findChildViewById(rootView, id);
      if (extraKilometersField == null) break missingId;
      id = R.id.editText;
      // The panel's children are searched under extraKilometersField rather than rootView, so an
      // editText elsewhere in the layout does not count.
      NightmodeEditText editText = ViewBindings.findChildViewById(extraKilometersField, id);
      if (editText == null) break missingId;
      id = R.id.textView;
      NightmodeTextView extraText = ViewBindings.findChildViewById(extraKilometersField, id);
      if (extraText == null) break missingId;
      id = R.id.topDividerView;
      NightmodeView topDividerView = ViewBindings.findChildViewById(extraKilometersField, id);
      if (topDividerView == null) break missingId;
      id = R.id.titleText;
      NightmodeTextView titleText = ViewBindings.findChildViewById(extraKilometersField, id);
      if (titleText == null) break missingId;
      id = R.id.privateTripButton;
      MultiButton privateTripButton = ViewBindings.findChildViewById(rootView, id);
      if (privateTripButton == null) break missingId;
      id = R.id.businessTripButton;
      MultiButton businessTripButton = ViewBindings.findChildViewById(rootView, id);
      if (businessTripButton == null) break missingId;
      id = R.id.addTripButton;
      MultiButton addTripButton = ViewBindings.findChildViewById(rootView, id);
      if (addTripButton == null) break missingId;
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ViewTripLoggingManualBinding((LinearLayout) rootView, closeIcon,
          TextOnlyBinding.bind(startLocation), TextOnlyBinding.bind(startTime),
          TextOnlyBinding.bind(endLocation), TextOnlyBinding.bind(endTime),
          new EditTextPanelBinding(extraKilometersField, editText, extraText, topDividerView, titleText),
          privateTripButton, businessTripButton, addTripButton);
    }
    // Reached only through a break. For example, if endTime is absent the chain stops after id =
    // R.id.endTime, and getResourceName gives a name of the form package:id/endTime for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
