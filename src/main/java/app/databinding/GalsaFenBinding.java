package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class GalsaFenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout galsaFenContainer;

  @NonNull
  public final View afterMeasured;

  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final View paddingLeft;

  @NonNull
  public final View paddingRight;

  @NonNull
  public final View paddingTop;

  public GalsaFenBinding(@NonNull View rootView,
      @NonNull FrameLayout layout,
      @NonNull LinearLayout galsaFenContainer,
      @NonNull View afterMeasured,
      @NonNull View background,
      @NonNull FrameLayout bottomSheetContainer,
      @NonNull View paddingLeft,
      @NonNull View paddingRight,
      @NonNull View paddingTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.galsaFenContainer = galsaFenContainer;
    this.afterMeasured = afterMeasured;
    this.background = background;
    this.bottomSheetContainer = bottomSheetContainer;
    this.paddingLeft = paddingLeft;
    this.paddingRight = paddingRight;
    this.paddingTop = paddingTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
