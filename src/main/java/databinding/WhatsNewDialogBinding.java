/*
 * Binds the what's-new dialog layout. inflate creates the views from R.layout.whats_new_dialog and
 * passes the root to bind, which looks up eight required views in turn and builds the binding from
 * them. A missing view stops bind at once with a NullPointerException built by missing, so callers
 * get either a complete binding or none. Each field is final and set only by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout whats_new_dialog: the root and the views its users read. */
public final class WhatsNewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout confettiLayout;

  @NonNull
  public final NightmodeImageView image;

  /**
   * Typed only as View, so callers can show or hide it but use nothing specific to its class.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button continueBottom;

  public WhatsNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull FrameLayout confettiLayout,
      @NonNull NightmodeImageView image,
      @NonNull View loader,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull TextView description,
      @NonNull Button continueBottom) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confettiLayout = confettiLayout;
    this.image = image;
    this.loader = loader;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.continueBottom = continueBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The root is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.whats_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static WhatsNewDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a failed check passes the right id to missing.
    id = R.id.closeButton;
    ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.confettiLayout;
    FrameLayout confettiLayout = ViewBindings.findChildViewById(rootView, id);
    if (confettiLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.image;
    NightmodeImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw missing(rootView, id);
    }
    id = R.id.loader;
    View loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw missing(rootView, id);
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw missing(rootView, id);
    }
    id = R.id.subtitle;
    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
    if (subtitle == null) {
      throw missing(rootView, id);
    }
    id = R.id.description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      throw missing(rootView, id);
    }
    id = R.id.continueBottom;
    Button continueBottom = ViewBindings.findChildViewById(rootView, id);
    if (continueBottom == null) {
      throw missing(rootView, id);
    }
    // The root must be a LinearLayout; another root type throws ClassCastException here.
    return new WhatsNewDialogBinding((LinearLayout) rootView, closeButton, confettiLayout, image, loader, title, subtitle, description, continueBottom);
  }

  /**
   * Builds the exception but does not throw it. Callers write throw missing(...), so each branch
   * ends at the call site and the variable after it is known to be non-null. For a missing title,
   * the message ends with a resource name such as package:id/title.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
