/*
 * Pairs a NightmodeRelativeLayout root with the DraggableDialogViewContainer inside it. The
 * constructor stores both references, and getRoot returns the outer layout, not the dialog
 * container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.controllers.dialogs.draggable.DraggableDialogViewContainer;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;

public final class DraggableDialogBinding implements ViewBinding {
  @NonNull
  public final NightmodeRelativeLayout rootView;

  @NonNull
  public final DraggableDialogViewContainer dialogContainer;

  public DraggableDialogBinding(@NonNull NightmodeRelativeLayout rootView,
      @NonNull DraggableDialogViewContainer dialogContainer) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
