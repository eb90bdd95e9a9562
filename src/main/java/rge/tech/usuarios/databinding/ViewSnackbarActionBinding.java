/*
 * Gives typed access to the inflated view_snackbar_action layout: its LinearLayout root plus the
 * snackbarAction and snackbarMessage text views. Both inflate overloads end in bind, which finds
 * each child by id and throws a NullPointerException naming the first one absent, so a constructed
 * binding has all three fields set.
 */
package rge.tech.usuarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout view_snackbar_action: the root and the views its users read. */
public final class ViewSnackbarActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView snackbarAction;

  @NonNull
  public final TextView snackbarMessage;

  public ViewSnackbarActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snackbarAction,
      @NonNull TextView snackbarMessage) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout params; addView attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_snackbar_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewSnackbarActionBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so the thrown message names whichever view was being searched;
    // snackbarAction is checked before snackbarMessage.
    int id;
    id = R.id.snackbarAction;
    TextView snackbarAction = ViewBindings.findChildViewById(rootView, id);
    if (snackbarAction == null) {
      throw missing(rootView, id);
    }
    id = R.id.snackbarMessage;
    TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
    if (snackbarMessage == null) {
      throw missing(rootView, id);
    }
    return new ViewSnackbarActionBinding((LinearLayout) rootView, snackbarAction, snackbarMessage);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName yields the package-qualified form, such as
    // rge.tech.usuarios:id/snackbarMessage, not the bare integer.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
