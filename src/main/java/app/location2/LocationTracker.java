/*
 * Contract for a location source: a service is attached with setListener, and stop is called to
 * halt it.
 */
package app.location2;

public interface LocationTracker  {
   void setListener(AppLocationService serviceListener);
   void stop();
}
