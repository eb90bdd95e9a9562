/*
 * Forwards any click to a DismissDialogAction, ignoring which view was clicked.
 */
package app.ui.keyboard;

import android.view.View;

import app.main.ui.DismissDialogAction;

public final class ActionClickListener implements View.OnClickListener {
  public final DismissDialogAction action;

  public ActionClickListener(DismissDialogAction action) {
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    action.invoke();
  }
}
