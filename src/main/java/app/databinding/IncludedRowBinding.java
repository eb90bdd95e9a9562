package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the row included in dialog_batterylow; its users only show or hide the row. */
public final class IncludedRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludedRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRowBinding bind(@NonNull View rootView) {
    return new IncludedRowBinding(rootView);
  }
}
