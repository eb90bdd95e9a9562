/*
 * Holds the views of a login screen under a root view: a title, an image, Google and e-mail
 * sign-in controls, a progress bar and a ComposeView named toastView. All are final fields set
 * once by the constructor, and nothing here changes their state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.BlueGradientButton;

/** View binding: the root and the views its users read. */
public final class ProLoginBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeButtonBackground;

  /**
   * A NightmodeTextView, not a Button, so its clicks are handled through View listener methods.
   */
  @NonNull
  public final NightmodeTextView googleButton;

  /**
   * A separate view from googleButton. Showing one does not hide the other, so callers set the
   * visibility of both.
   */
  @NonNull
  public final ProgressBar googleProgress;

  @NonNull
  public final BlueGradientButton openEmailButton;

  @NonNull
  public final ImageView proAccountImage;

  @NonNull
  public final TextView title;

  /**
   * Compose content is set on this view like on any other ComposeView.
   */
  @NonNull
  public final ComposeView toastView;

  /**
   * Stores eight views without checking them. Passing an unrelated view in a slot of the same type
   * compiles and goes unnoticed.
   */
  public ProLoginBinding(@NonNull View rootView,
      @NonNull ImageView closeButtonBackground,
      @NonNull NightmodeTextView googleButton,
      @NonNull ProgressBar googleProgress,
      @NonNull BlueGradientButton openEmailButton,
      @NonNull ImageView proAccountImage,
      @NonNull TextView title,
      @NonNull ComposeView toastView) {
    this.rootView = rootView;
    this.closeButtonBackground = closeButtonBackground;
    this.googleButton = googleButton;
    this.googleProgress = googleProgress;
    this.openEmailButton = openEmailButton;
    this.proAccountImage = proAccountImage;
    this.title = title;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
