/*
 * Holds the image crop screen's views as final fields: a CropImageView from the simplecropview
 * library, an AppCompatButton, an ImageButton and a ComposeView. The constructor stores these four
 * views together with the root, and getRoot returns that root typed as View for ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.isseiaoki.simplecropview.CropImageView;

/**
 * The crop screen's views (view_image_crop): the cropper, the save and rotate buttons and the
 * toast host.
 */
public final class SheetEffect implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatButton cropSaveBtn;

  @NonNull
  public final ImageButton rotateBtn;

  /**
   * Being a ComposeView, its content is set from Compose code by callers, not by layout inflation.
   */
  @NonNull
  public final ComposeView toastView;

  public SheetEffect(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropImageView,
      @NonNull AppCompatButton cropSaveBtn, @NonNull ImageButton rotateBtn,
      @NonNull ComposeView toastView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cropSaveBtn = cropSaveBtn;
    this.rotateBtn = rotateBtn;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
