package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
  public final FrameLayout confettiLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View loader;

  public WhatsNewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout confettiLayout,
      @NonNull ImageView image,
      @NonNull View loader) {
    this.rootView = rootView;
    this.confettiLayout = confettiLayout;
    this.image = image;
    this.loader = loader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    id = R.id.confettiLayout;
    FrameLayout confettiLayout = ViewBindings.findChildViewById(rootView, id);
    if (confettiLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw missing(rootView, id);
    }
    id = R.id.loader;
    View loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw missing(rootView, id);
    }
    return new WhatsNewDialogBinding((LinearLayout) rootView, confettiLayout, image, loader);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
