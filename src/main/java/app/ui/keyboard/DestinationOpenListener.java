/*
 * Binds one Destination to a DestinationDialogCallback. Every click passes that same destination,
 * regardless of which view fired it.
 */
package app.ui.keyboard;

import android.view.View;

import app.main.ui.DestinationDialogCallback;

import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DestinationOpenListener implements View.OnClickListener {
  public final DestinationDialogCallback callback;
  public final Destination destination;

  public DestinationOpenListener(DestinationDialogCallback callback,
      Destination destination) {
    this.callback = callback;
    this.destination = destination;
  }

  @Override
  public final void onClick(View view) {
    callback.invoke(destination);
  }
}
