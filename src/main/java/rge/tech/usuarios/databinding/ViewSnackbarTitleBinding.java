/*
 * Gives typed access to the inflated view_snackbar_title layout: its LinearLayout root with the
 * snackbarDesc and snackbarTitle text views. Every inflate path goes through bind, which looks
 * each child up by id and throws NullPointerException for the first one not found, so a finished
 * binding never holds a null view.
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

/** View binding of layout view_snackbar_title: the root and the views its users read. */
public final class ViewSnackbarTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView snackbarDesc;

  @NonNull
  public final TextView snackbarTitle;

  public ViewSnackbarTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView snackbarDesc,
      @NonNull TextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarDesc = snackbarDesc;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params for the root;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_snackbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static ViewSnackbarTitleBinding bind(@NonNull View rootView) {
    // A single id variable carries each lookup so the exception reports the view being searched;
    // snackbarDesc is checked before snackbarTitle.
    int id;
    id = R.id.snackbarDesc;
    TextView snackbarDesc = ViewBindings.findChildViewById(rootView, id);
    if (snackbarDesc == null) {
      throw missing(rootView, id);
    }
    id = R.id.snackbarTitle;
    TextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (snackbarTitle == null) {
      throw missing(rootView, id);
    }
    return new ViewSnackbarTitleBinding((LinearLayout) rootView, snackbarDesc, snackbarTitle);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName returns the package-qualified name, such as
    // rge.tech.usuarios:id/snackbarTitle, which reads better than the raw integer id.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
