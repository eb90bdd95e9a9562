package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout rounded_button: the root and the views its users read. */
public final class RoundedButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout roundedView;

  @NonNull
  public final FrameLayout textView;

  public RoundedButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label,
      @NonNull FrameLayout roundedView,
      @NonNull FrameLayout textView) {
    this.rootView = rootView;
    this.label = label;
    this.roundedView = roundedView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounded_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static RoundedButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      throw missing(rootView, id);
    }
    id = R.id.roundedView;
    FrameLayout roundedView = ViewBindings.findChildViewById(rootView, id);
    if (roundedView == null) {
      throw missing(rootView, id);
    }
    id = R.id.textView;
    FrameLayout textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw missing(rootView, id);
    }
    return new RoundedButtonBinding((LinearLayout) rootView, label, roundedView, textView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
