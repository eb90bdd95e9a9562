package app.drararex.ui;

/**
 * Injector of TripOverviewFragment, which has no injected fields.
 */
public interface DraraRexEntryPoint {
}
