/*
 * Binds one Destination to a DestinationRemoveHandler. Every click hands that saved destination to
 * the handler; the clicked view is ignored.
 */
package app.ui.keyboard;

import android.view.View;

import app.main.ui.DestinationRemoveHandler;

import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DestinationSelectListener implements View.OnClickListener {
  public final DestinationRemoveHandler callback;
  public final Destination destination;

  public DestinationSelectListener(DestinationRemoveHandler callback,
      Destination destination) {
    this.callback = callback;
    this.destination = destination;
  }

  @Override
  public final void onClick(View view) {
    callback.invoke(destination);
  }
}
