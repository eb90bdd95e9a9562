package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout rounded_progressbar: the root and the views its users read. */
public final class RoundedProgressbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backgroundCard;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final View progressbarBackground;

  public RoundedProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundCard,
      @NonNull ProgressBar progressbar,
      @NonNull View progressbarBackground) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.progressbar = progressbar;
    this.progressbarBackground = progressbarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedProgressbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounded_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static RoundedProgressbarBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.backgroundCard;
    View backgroundCard = ViewBindings.findChildViewById(rootView, id);
    if (backgroundCard == null) {
      throw missing(rootView, id);
    }
    id = R.id.progressbar;
    ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
    if (progressbar == null) {
      throw missing(rootView, id);
    }
    id = R.id.progressbarBackground;
    View progressbarBackground = ViewBindings.findChildViewById(rootView, id);
    if (progressbarBackground == null) {
      throw missing(rootView, id);
    }
    return new RoundedProgressbarBinding((LinearLayout) rootView, backgroundCard, progressbar, progressbarBackground);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
