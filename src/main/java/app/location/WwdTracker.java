/*
 * Keeps received incident messages, drops stale trips and expired messages, and turns the
 * remaining messages plus the last known location into one warning kind that listeners are told
 * about when it changes. The entry point is onMessage, which is called with a new message, or with
 * null for a pass that only re-evaluates. It prunes trips, appends the message, removes expired or
 * undatable messages, then runs evaluateMessage on each survivor and merges the results into
 * wwdState and currentWwd. The trips and messages lists serve as their own locks. Without
 * lastLocation, evaluation can only yield IAmWWD (from a tracked trip id) or NoWWD.
 */
package app.location;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import messages.GetIncidentsByIdsBody;
import messages.MessagePosition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import push.core.WarningInfo;

import logging.Logger;

import area.Geofence;

/**
 * Manages received Messages, cleanup, and state evaluation regarding the
 * Wrong-Way-Detection.
 *
 */
public final class WwdTracker {

    public final static Logger LOG = Logger.INSTANCE;
    public static final String TAG = WwdTracker.class.getSimpleName();

    /**
     * Used to memorize the TripIds for the currently tracked Trips.
     */
    public final ArrayList<Geofence> trips =
            new ArrayList<Geofence>();

    /**
     * Contains all messages that are properly received and not yet expired.
     */
    public final ArrayList<GetIncidentsByIdsBody> messages =
            new ArrayList<GetIncidentsByIdsBody>();

    /**
     * Currently registered WwdListeners.
     */
    public final HashSet<WwdStateListener> listeners = new HashSet<WwdStateListener>();

    /**
     * Both patterns read UTC timestamps that end in a literal Z. parseTime tries the millisecond
     * form first and falls back to whole seconds.
     */
    public static final SimpleDateFormat isoFormatMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        // The quoted 'Z' is matched as plain text, so without this zone the times would be read in
        // the device's default zone.
        isoFormatMillis
                .setTimeZone(TimeZone.getTimeZone("UTC"));
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The last known location.
     */
    public Location lastLocation = null;

    /**
     * The current WwdState, as computed at the time the last Message/Location was
     * received, or as the last time was received an updated WwdState that
     * differs from the last.
     */
    public WarningInfo.Kind wwdState = WarningInfo.Kind.NoWWD;

    /**
     * The Message that was the base to calculate the last WwdState.
     */
    public GetIncidentsByIdsBody currentWwd;

    /**
     * Set by any change of wwdState inside onMessage and cleared once listeners are called, so one
     * onMessage call sends at most one notification, carrying the final state.
     */
    public boolean notifyPending;


    /**
     * Removes Trips that are obsolete. A Trip is obsolete when its
     * last update is more than ten minutes before {@code now}.
     *
     */
    public final void removeObsoleteTrips(long now) {
        // A timestamp of 0 is never treated as obsolete. Example: now 1,000,000 and timestamp
        // 300,000 give an age of 700,000 ms, which is more than 600,000, so the trip is removed.
        synchronized (trips) {

            for (int i = 0; i < trips.size(); i++) {
                if (0 != trips.get(i).timestamp
                    && now
                    - trips.get(i).timestamp > 600000L) {
                    // trip is obsolete
                    if (LOG.level <= Log.INFO) {
                        LOG.info(TAG,
                            "TripId " + trips.get(i).toString() + " obsolete, removed.");
                    }
                    trips.remove(i);
                    // Steps back after a removal so the element that shifted into slot i is not
                    // skipped.
                    i--;
                }
            }
        }
    }


    /**
     * Adds a new message, removes obsolete trips and expired messages. Establishes the
     * resulting WwdState and if needed notifies Listeners regarding
     * the state change.
     *
     */

    public final void onMessage(GetIncidentsByIdsBody message) {
        // This clock value is used only for trip pruning; message expiry below reads the clock
        // again for each message.
        long now = System.currentTimeMillis();
        removeObsoleteTrips(now);

        if (null != message) {
            if (LOG.level <= Log.INFO) {
                LOG.info(TAG, "Servermessage: " + message);
            }
            synchronized (messages) {
                messages.add(message);
            }
        }

        synchronized (messages) {

            for (int i = 0; i < messages.size(); i++) {
                // Expiry test: a message is dropped once the time elapsed since its header
                // sendTime, in ms, reaches validitySeconds*1000. Example: validitySeconds 60 and a
                // message sent 61,000 ms ago gives 61,000 >= 60,000, so it is removed.
                Date sendTime = parseTime(messages.get(i).header.sendTime);

                if (sendTime != null) {
                    long localReceiveTime = System.currentTimeMillis();

                    long drivenSeconds = (localReceiveTime - sendTime.getTime());

                    if (drivenSeconds >= messages.get(i).settings.validitySeconds.intValue() * 1000) {

                        // If the expiring message is the one that set the current state, the state
                        // falls back to NoWWD and a notification is queued.
                        if (currentWwd != null && currentWwd.equals(messages.get(i))) {
                            currentWwd = null;
                            wwdState = WarningInfo.Kind.NoWWD;
                            notifyPending = true;
                        }
                        messages.remove(messages.get(i));
                        i--;
                    }
                } else {
                    // A message whose sendTime fits neither format is dropped at once.
                    messages.remove(i);
                    i--;
                }
            }
        }

        // Merges the results of all messages, in list order. The message that set the current
        // state may move it to any other kind, unless the state is IAmWWD. Any other message can
        // only escalate: NoWWD or WWDInFront to IAmWWD, or NoWWD to WWDInFront. Once at IAmWWD,
        // only expiry of currentWwd resets it. Between two messages that both give WWDInFront, the
        // one earlier in the list stays currentWwd.
        synchronized (messages) {
            Iterator<GetIncidentsByIdsBody> iter = messages.iterator();
            while (iter.hasNext()) {
                GetIncidentsByIdsBody doc = iter.next();
                WarningInfo state = evaluateMessage(doc);

                if (doc.equals(currentWwd)
                    && !state.status.equals(wwdState)
                    && !wwdState.equals(WarningInfo.Kind.IAmWWD)) {
                    wwdState = state.status;
                    currentWwd = doc;
                    notifyPending = true;
                } else if (state.status.equals(wwdState)) {
                    // state unchanged
                } else if ((wwdState.equals(WarningInfo.Kind.NoWWD) || wwdState
                    .equals(WarningInfo.Kind.WWDInFront))
                    && state.status.equals(WarningInfo.Kind.IAmWWD)) {
                    // accuse
                    wwdState = state.status;
                    currentWwd = doc;
                    notifyPending = true;
                } else if (wwdState.equals(WarningInfo.Kind.NoWWD)
                    && state.status.equals(WarningInfo.Kind.WWDInFront)) {
                    // warn
                    wwdState = state.status;
                    currentWwd = doc;
                    notifyPending = true;
                }
            }
        }

        // Listeners get a new WarningInfo built from the kind alone, after the messages lock has
        // been released.
        if (notifyPending) {
            WarningInfo state = new WarningInfo(wwdState);
            for (WwdStateListener l : listeners) {
                l.onWwdStateChanged(state);
            }
            notifyPending = false;
        }
    }

    /**
     * Checks whether a tracked trip has the given tripId.
     *
     * @return {@code true} if the tripId exists, {@code false} otherwise.
     */
    public final boolean containsTripId(String tripId) {
        // With no trip id a message can never produce IAmWWD. Otherwise the string form of each
        // tracked Geofence id is compared.
        if (tripId == null || TextUtils.isEmpty(tripId)) {
            return false;
        } else {
            synchronized (trips) {
                for (Geofence trip : trips) {
                    if (trip.id.toString().equals(tripId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Returns null when neither format parses; onMessage then discards the message. A failure of
     * the millisecond format is logged as a warning even when the second format succeeds.
     */
    public final synchronized Date parseTime(String timeString) {
        Date parsed = null;

        try {
            parsed = isoFormatMillis.parse(timeString);
        } catch (ParseException e) {
            LOG.warn(TAG, "Message contains invalid time: " + e.getMessage());
        }

        if (parsed == null) {
            try {
                parsed = isoFormat.parse(timeString);
            } catch (ParseException e) {
                LOG.error(TAG, "Message contains invalid time: " + e.getMessage());
            }
        }

        return parsed;
    }
    public final WarningInfo evaluateMessage(GetIncidentsByIdsBody doc) {
        WarningInfo state = new WarningInfo(WarningInfo.Kind.NoWWD);

        // Distance in metres from the message position to the device, recorded on the result
        // whenever a location is known.
        if (this.lastLocation != null) {
            double latitude = doc.location.position.latitude;
            double longitude = doc.location.position.longitude;
            double latitudeDev = lastLocation.getLatitude();
            double longitudeDev = lastLocation.getLongitude();
            float distance[] = new float[1];
            Location.distanceBetween(latitude, longitude, latitudeDev, longitudeDev, distance);
            state.distance = distance[0];
        }

        boolean iAmWWD = false;
        synchronized (trips) {
            // A tracked trip id takes precedence; when it matches, the location checks below are
            // skipped.
            if (!trips.isEmpty()) {
                iAmWWD = containsTripId(doc.header.tripId);
                if (iAmWWD) {
                    state.status = WarningInfo.Kind.IAmWWD;
                }
            }
        }

        if (!iAmWWD) {

            boolean isWWD = false;
            MessagePosition wwdLoc = doc.location.position;
            int wrongWayOffseRangeDegree = doc.settings.headingRange;
            int wwdRadius = doc.settings.radius;
            double wwdHeading = wwdLoc.heading;

            // Radius test. Example: radius 500 and a computed distance of 320 m puts the device
            // inside.
            if (lastLocation != null) {
                double latitude = wwdLoc.latitude;
                double longitude = wwdLoc.longitude;
                double latitudeDev = lastLocation.getLatitude();
                double longitudeDev = lastLocation.getLongitude();
                float distance[] = new float[1];
                Location.distanceBetween(latitude, longitude, latitudeDev, longitudeDev, distance);
                if (distance[0] <= wwdRadius) {
                    isWWD = true;
                }
            }

            if (isWWD) {
                // Heading test against the reverse of the message heading. Example: heading 90
                // gives 270; a device bearing of 260 differs by 10, which passes a headingRange of
                // 30. The differences wrap, so 350 against 10 gives 340, folded to 20. The
                // comparison is strict, so a difference equal to headingRange fails.
                double tempOppositHeading = ((int) Math.abs(wwdHeading + 180)) % 360;
                int tempHeadingOff = ((int) Math.abs(lastLocation.getBearing() - tempOppositHeading))
                    % 360;
                if (tempHeadingOff > 180) {
                    tempHeadingOff = 360 - tempHeadingOff;
                }
                if (tempHeadingOff < wrongWayOffseRangeDegree) {
                    isWWD = true;
                } else {
                    isWWD = false;
                }
            }

            if (isWWD) {
                // Ahead test: the bearing from the message position to the device must be within
                // 90 degrees of the message heading. Example: heading 0 with the device due north
                // gives an offset of 0 and passes; due south gives 180 and fails.
                double bearing = bearingTo(wwdLoc);
                int offset = ((int) Math.abs(bearing - wwdHeading)) % 360;

                if (offset > 180) {
                    offset = 360 - offset;
                }

                if (offset < 90) {
                    isWWD = true;
                } else {
                    isWWD = false;
                }
            }

            if (isWWD) {
                state.status = WarningInfo.Kind.WWDInFront;
            }
        }

        // IAmWWD and WWDInFront results are returned with their distance. Every other status
        // becomes a new NoWWD object that does not carry the computed distance.
        WarningInfo modifiedState = null;
        if (state.status != null
            && state.status == WarningInfo.Kind.IAmWWD) {
            modifiedState = state;
        }

        if (modifiedState == null) {
            modifiedState = new WarningInfo(WarningInfo.Kind.NoWWD);
            if (state.status != null) {
                if (state.status == WarningInfo.Kind.WWDInFront) {
                    modifiedState = state;
                }
            }
        }

        return modifiedState;
    }


    /**
     * Calculates the initial bearing in degrees from the given position to the last known location.
     */
    private double bearingTo(MessagePosition from) {
        double bearing = 0.0;
        double latitude1 = Math.toRadians(from.latitude);
        double latitude2 = Math.toRadians(lastLocation.getLatitude());
        double longitudeDiff = Math.toRadians(lastLocation.getLongitude()) - Math.toRadians(from.longitude);
        double y = Math.sin(longitudeDiff) * Math.cos(latitude2);
        double x = Math.sin(latitude2) * Math.cos(latitude1)
            - Math.cos(longitudeDiff) * (Math.cos(latitude2) * Math.sin(latitude1));

        // atan2 yields -180..180 degrees. Adding 360 and then subtracting it again when above 360
        // maps the result into (0, 360]. Example: -90 becomes 270, while 0 (due north) becomes
        // 360, which the modulo in evaluateMessage treats as 0.
        bearing = Math.toDegrees(Math.atan2(y, x)) + 360;
        if (bearing > 360) {
            bearing = bearing - 360;
        }
        return bearing;
    }


}
