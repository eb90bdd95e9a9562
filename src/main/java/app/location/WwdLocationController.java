package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import messages.GetIncidentsByIdsBody;

import logging.Logger;

/**
 * State machine that starts location updates while messages are pending and
 * stops them once all messages have expired.
 */
public final class WwdLocationController {
  public final static Logger LOG = Logger.INSTANCE;
  public final static String TAG = WwdLocationController.class.getSimpleName();

  public final WwdTracker tracker;
  public LocationForwarder locationListener;
  public final LocationManager locationManager;
  public HandlerThread evaluationThread;

  // 1: location updates stopped, 2: location updates running
  public int state = 1;

  public WwdLocationController(Context context) {
    locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    this.tracker = new WwdTracker();
  }

  /**
   * Advances the state machine, starting from the current state. It uses the
   * passed message or location if appropriate. This method is called by the
   * {@link #locationListener} with new locations and by callers with new messages.
   *
   * @param message the new message, or {@code null}
   * @param location the newest location, or {@code null}
   */
  public final synchronized void updateState(GetIncidentsByIdsBody message, Location location) {
    // Moves from 1 to 2 on a new message or on leftover messages, and from 2 to 1 when none
    // remain. A location is used only in state 2.
    if (state == 1) {
      // location updates stopped
      if (message != null) {
        // incoming message
        if (LOG.level <= Log.INFO) {
          LOG.info(TAG, "New incoming message. Starting location updates.");
        }
        tracker.onMessage(message);
        startLocationUpdates();
        if (locationListener != null) {
          state = 2;
        }
        return;
      } else {
        // no message
        boolean blnMessagesAvailable;
        synchronized (tracker.messages) {
          blnMessagesAvailable = !tracker.messages.isEmpty();
        }
        if (blnMessagesAvailable) {
          if (LOG.level <= Log.INFO) {
            LOG.info(TAG, "Remaining messages from last starting");
          }

          startLocationUpdates();
          if (locationListener != null) {
            state = 2;
          }
          return;
        }
      }
    } else if (state == 2) {
      // location updates running
      if (message != null) {
        // we just got a new message...
        if (LOG.level <= Log.INFO) {
          LOG.info(TAG, "New incoming message");
        }
        tracker.onMessage(message);
        state = 2;
        return;
      } else {
        // evaluate messages on stored messages
        boolean blnMessagesAvailable;
        synchronized (tracker.messages) {
          blnMessagesAvailable = !tracker.messages.isEmpty();
        }
        // Checked before the location, so an empty list stops updates even when a location
        // arrives. Expiry found inside onMessage therefore stops updates on the next call.
        if (!blnMessagesAvailable) {
          if (LOG.level <= Log.INFO) {
            LOG.info(TAG, "All messages expired. Stopping location updates.");
          }

          // Both are released so that startLocationUpdates creates new ones on the next start.
          if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationListener = null;
          }
          if (evaluationThread != null) {
            evaluationThread.quit();
            evaluationThread = null;
          }
          state = 1;
          return;
        } else if (location != null) { // no new message, evaluate with new
          // location
          if (LOG.level <= Log.INFO) {
            LOG.info(TAG, "Evaluating available messages with location: " + location);
          }
          // Set before onMessage so the evaluation uses this location.
          tracker.lastLocation = location;
          tracker.onMessage(null);
          state = 2;
          return;
        }
      }
    }
    return; // do nothing
  }

  public final void startLocationUpdates() {
    if (LOG.level <= Log.INFO) {
      LOG.info(TAG, "Waiting for first location fix.");
    }

    // Created lazily; the uptime suffix tells thread names of later restarts apart.
    if (evaluationThread == null) {
      evaluationThread = new HandlerThread(
          "WDW-Evaluation" + SystemClock.uptimeMillis());
      evaluationThread.start();
    }

    if (locationListener == null) {
      locationListener = new LocationForwarder(this);
      try {
        // GPS at intervals of at least 1000 ms, with no distance filter. Callbacks arrive on the
        // evaluation thread's looper, so the tracker runs there. After a SecurityException,
        // locationListener is cleared, so a later call requests again.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
            1000L,
            -1F,
            locationListener,
            evaluationThread.getLooper());
      } catch (SecurityException e) {
        LOG.error(TAG, "Failed to request location updates: " + e);
        locationListener = null;
      }
    }
  }
}
